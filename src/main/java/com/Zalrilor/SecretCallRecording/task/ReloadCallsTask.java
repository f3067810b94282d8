package com.Zalrilor.SecretCallRecording.task;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;

import com.Zalrilor.SecretCallRecording.CallRecorderApplication;
import com.Zalrilor.SecretCallRecording.MainActivity;
import com.Zalrilor.SecretCallRecording.database.CallDatabase;

import java.util.ArrayList;

public final class ReloadCallsTask extends AsyncTask {
  private static String lock = "lock";
  
  Context context;
  
  public ReloadCallsTask(Context context) {
    this.context = context;
  }
  
  private static String refreshList() {
    synchronized (lock) {
      CallDatabase callDatabase = CallRecorderApplication.getDatabase();
      ArrayList<String> arrayList = callDatabase.getCallDates();
      callDatabase.loadCalls(arrayList.toArray(new String[arrayList.size()]));
      return null;
    } 
  }
  
  @Override
  protected final Object doInBackground(Object... params) {
    return refreshList();
  }
  
  @Override
  protected final void onPostExecute(Object result) {
    LocalBroadcastManager.getInstance(this.context).sendBroadcast(new Intent(MainActivity.updateViewEvent));
  }
}
