package com.Zalrilor.SecretCallRecording.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zalrilor.SecretCallRecording.CallRecorderApplication;
import com.Zalrilor.SecretCallRecording.model.CallRecord;
import com.Zalrilor.SecretCallRecording.util.CallUtils;

public final class LoadCallDetailsTask extends AsyncTask {
  private ImageView avatar;
  
  private CallRecord call;
  
  private Context context;
  
  private boolean loadImage = false;
  
  private boolean loadDuration = false;
  
  private String duration = null;
  
  private TextView durationView;
  
  private String number;
  
  private String path;
  
  public LoadCallDetailsTask(Context context, CallRecord call, ImageView avatar, TextView durationView, String number, String path, boolean loadImage, boolean loadDuration) {
    this.context = context;
    this.call = call;
    this.avatar = avatar;
    this.durationView = durationView;
    this.number = number;
    this.path = path;
    this.loadImage = loadImage;
    this.loadDuration = loadDuration;
  }
  
  private Bitmap fetchCallDetails() {
    try {
      if (this.loadDuration) {
        this.duration = CallUtils.getDuration(this.path);
        this.call.setDuration(this.duration);
      } 
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    Bitmap bitmap = null;
    try {
      if (this.loadImage) {
        bitmap = CallUtils.loadAvatar(this.context, this.number);
        if (bitmap != null) {
          bitmap = CallUtils.roundBitmap(this.context, bitmap);
          this.call.setAvatar("1");
        } else {
          this.call.setAvatar("0");
        } 
      } else {
        bitmap = null;
      } 
    } catch (Exception exception) {}
    try {
      CallRecorderApplication.getDatabase().updateCall(this.call);
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    return bitmap;
  }
  
  @Override
  protected final Object doInBackground(Object... params) {
    return fetchCallDetails();
  }
  
  @Override
  protected final void onPostExecute(Object result) {
    Bitmap bitmap = (Bitmap) result;
    if (this.loadImage && bitmap != null && this.avatar != null && this.avatar.getTag() == this.call) {
      this.avatar.setVisibility(View.VISIBLE);
      this.avatar.setImageBitmap(bitmap);
    } 
    if (this.loadDuration && this.duration != null && this.durationView != null && this.durationView.getTag() == this.call)
      this.durationView.setText(this.duration); 
  }
}
