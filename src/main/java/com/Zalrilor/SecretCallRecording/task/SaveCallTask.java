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
  
  public SaveCallTask(Context paramContext, String paramString1, String paramString2, String paramString3, boolean paramBoolean) {
    this.context = paramContext;
    CallRecorderApplication.getInstance();
    CallDatabase callDatabase = CallRecorderApplication.getDatabase();
    this.call.setContactName(paramString1);
    this.call.setPhoneNumber(CallUtils.formatNumber(paramString1));
    byte b = 1;
    if (paramBoolean)
      b = 0; 
    this.call.setDirection(b);
    this.call.setPhoneState(1);
    paramString1 = (new SimpleDateFormat("dd MM yyyy", Locale.US)).format(new Date());
    this.call.setDate(paramString1);
    paramString1 = (new SimpleDateFormat("HH:mm", Locale.US)).format(new Date());
    this.call.setTime(paramString1);
    this.call.setTimestamp(System.currentTimeMillis());
    this.call.setFilePath(paramString2);
    this.call.setFileName(paramString3);
    callDatabase.insertCall(this.call);
  }
  
  private Bitmap saveCall() {
    try {
      if (this.call.getCallId() > 0L) {
        String str = this.call.getPhoneNumber();
        if (str != null && !str.equalsIgnoreCase("")) {
          CallRecorderApplication.getInstance();
          CallDatabase callDatabase = CallRecorderApplication.getDatabase();
          str = CallUtils.lookupContactName(this.context, this.call.getPhoneNumber());
          this.call.setContactName(str);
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
  protected final Object doInBackground(Object... paramVarArgs) {
    return saveCall();
  }
  
  @Override
  protected final void onPostExecute(Object paramObject) {}
}
