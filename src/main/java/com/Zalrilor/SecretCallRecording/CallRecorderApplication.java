package com.Zalrilor.SecretCallRecording;

import android.app.Application;

import com.Zalrilor.SecretCallRecording.database.CallDatabase;

//the application keeps the one database that every screen and task uses
public final class CallRecorderApplication extends Application {
	private static CallRecorderApplication instance;
	private static CallDatabase database;

	@Override
	public final void onCreate() {
		super.onCreate();
		instance = this;
		database = new CallDatabase(this);
	}

	public static CallRecorderApplication getInstance() {
		return instance;
	}

	public static CallDatabase getDatabase() {
		return database;
	}
}
