package com.Zalrilor.SecretCallRecording;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

//the excluded numbers, whose calls are not recorded; each can be removed from the list
public class IgnoreCallActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ignore_call);
		ListView listView = (ListView) findViewById(R.id.list_excluded);
		listView.setEmptyView(findViewById(R.id.tv_empty));
		listView.setAdapter(new ExcludedNumberAdapter(this, CallRecorderApplication.getDatabase().fetchExcludedNumbers()));
	}
}
