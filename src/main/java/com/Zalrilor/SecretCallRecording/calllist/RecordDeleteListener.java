package com.Zalrilor.SecretCallRecording.calllist;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.Zalrilor.SecretCallRecording.MainActivity;
import com.Zalrilor.SecretCallRecording.model.CallRecord;
import com.Zalrilor.SecretCallRecording.util.CallUtils;

final class RecordDeleteListener implements DialogInterface.OnClickListener {
  final CallListAdapter owner;
  
  private final CallRecord call;
  
  RecordDeleteListener(CallListAdapter adapter, CallRecord call) {
    this.owner = adapter;
    this.call = call;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.owner.callDatabase.deleteCall(this.call);
    LocalBroadcastManager.getInstance(this.owner.context).sendBroadcast(new Intent(MainActivity.reloadDataEvent));
    CallUtils.deleteFile(this.call.getFilePath());
    dialog.dismiss();
    if (this.owner.interstitialAd != null && this.owner.interstitialAd.isLoaded())
      this.owner.interstitialAd.show(); 
  }
}
