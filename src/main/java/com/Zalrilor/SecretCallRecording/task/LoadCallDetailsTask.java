package com.Zalrilor.SecretCallRecording.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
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
  
  private boolean loadName = false;
  
  private String name = null;
  
  private TextView nameView;
  
  private String link;
  
  private String number;
  
  public LoadCallDetailsTask(Context paramContext, CallRecord paramCallRecord, ImageView paramImageView, TextView paramTextView, String paramString1, String paramString2, boolean paramBoolean1, boolean paramBoolean2) {
    this.context = paramContext;
    this.call = paramCallRecord;
    this.avatar = paramImageView;
    this.nameView = paramTextView;
    this.link = paramString1;
    this.number = paramString2;
    this.loadImage = paramBoolean1;
    this.loadName = paramBoolean2;
  }
  
  private Bitmap fetchCallDetails() {
    try {
      if (this.loadName) {
        this.name = CallUtils.getContactName(this.number);
        this.call.setSortKey(this.name);
      } 
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    Bitmap bitmap = null;
    try {
      if (this.loadImage) {
        bitmap = CallUtils.loadAvatar(this.context, this.link);
        if (bitmap != null) {
          bitmap = CallUtils.roundBitmap(this.context, bitmap);
          this.call.setContactKey("1");
        } else {
          this.call.setContactKey("0");
        } 
      } else {
        bitmap = null;
      } 
    } catch (Exception exception) {}
    try {
      CallRecorderApplication.getInstance();
      CallRecorderApplication.getDatabase().updateCall(this.call);
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    return bitmap;
  }
  
  @Override
  protected final Object doInBackground(Object... paramVarArgs) {
    return fetchCallDetails();
  }
  
  @Override
  protected final void onPostExecute(Object paramObject) {
    Bitmap bitmap = (Bitmap) paramObject;
    if (this.loadImage && bitmap != null && this.avatar != null && this.avatar.getTag() == this.call) {
      this.avatar.setVisibility(0);
      this.avatar.setImageBitmap(bitmap);
    } 
    if (this.loadName && this.name != null && this.nameView != null && this.nameView.getTag() == this.call)
      this.nameView.setText(this.name); 
  }
}
