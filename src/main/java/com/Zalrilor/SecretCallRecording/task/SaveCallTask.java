package com.Zalrilor.SecretCallRecording.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.Zalrilor.SecretCallRecording.CallRecorderApplication;
import com.Zalrilor.SecretCallRecording.database.CallDatabase;
import com.Zalrilor.SecretCallRecording.model.CallRecord;
import com.Zalrilor.SecretCallRecording.util.CallUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SaveCallTask extends AsyncTask {
  CallRecord call = new CallRecord();
  
  private Context context;
  
  public SaveCallTask(Context context, String number, String path, String fileName, boolean outgoing) {
    this.context = context;
    CallDatabase callDatabase = CallRecorderApplication.getDatabase();
    this.call.setContactName(number);
    this.call.setPhoneNumber(CallUtils.formatNumber(number));
    this.call.setDirection(outgoing ? 0 : 1);
    this.call.setPhoneState(1);
    this.call.setDate((new SimpleDateFormat("dd MM yyyy", Locale.US)).format(new Date()));
    this.call.setTime((new SimpleDateFormat("HH:mm", Locale.US)).format(new Date()));
    this.call.setTimestamp(System.currentTimeMillis());
    this.call.setFilePath(path);
    this.call.setFileName(fileName);
    callDatabase.insertCall(this.call);
  }
  
  private Bitmap saveCall() {
    try {
      if (this.call.getCallId() > 0L) {
        String number = this.call.getPhoneNumber();
        if (number != null && !number.equalsIgnoreCase("")) {
          CallDatabase callDatabase = CallRecorderApplication.getDatabase();
          this.call.setContactName(CallUtils.lookupContactName(this.context, this.call.getPhoneNumber()));
          Bitmap bitmap;
          try {
            bitmap = CallUtils.loadAvatar(this.context, this.call.getPhoneNumber());
          } catch (Exception exception) {
            exception.printStackTrace();
            bitmap = null;
          } 
          if (bitmap == null) {
            this.call.setAvatar("0");
          } else {
            this.call.setAvatar("1");
          } 
          callDatabase.updateCall(this.call);
        } 
      } 
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    return null;
  }
  
  @Override
  protected final Object doInBackground(Object... params) {
    return saveCall();
  }
  
  @Override
  protected final void onPostExecute(Object result) {}
}
