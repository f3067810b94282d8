package com.Zalrilor.SecretCallRecording.calllist;

import android.content.DialogInterface;

final class RecordDeleteCancelListener implements DialogInterface.OnClickListener {
  final CallListAdapter owner;
  
  RecordDeleteCancelListener(CallListAdapter paramCallListAdapter) {
    this.owner = paramCallListAdapter;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    paramDialogInterface.dismiss();
    if (this.owner.interstitialAd != null && this.owner.interstitialAd.isLoaded())
      this.owner.interstitialAd.show(); 
  }
}
