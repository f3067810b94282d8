package com.Zalrilor.SecretCallRecording.calllist;

import android.content.DialogInterface;

/**
 * Cancel button on the delete dialog. It closes the dialog, then shows the owner's interstitial
 * only if one has finished loading.
 */
final class RecordDeleteCancelListener implements DialogInterface.OnClickListener {
  final CallListAdapter owner;
  
  RecordDeleteCancelListener(CallListAdapter adapter) {
    this.owner = adapter;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    if (this.owner.interstitialAd != null && this.owner.interstitialAd.isLoaded())
      this.owner.interstitialAd.show(); 
  }
}
