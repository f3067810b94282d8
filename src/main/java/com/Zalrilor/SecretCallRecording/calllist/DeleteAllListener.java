package com.Zalrilor.SecretCallRecording.calllist;

import android.content.DialogInterface;

import com.Zalrilor.SecretCallRecording.model.CallRecord;

final class DeleteAllListener implements DialogInterface.OnClickListener {
  final CallListAdapter owner;
  
  DeleteAllListener(CallListAdapter paramCallListAdapter) {
    this.owner = paramCallListAdapter;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    for (paramInt = 0; paramInt < this.owner.selectedCalls.size(); paramInt++) {
      CallRecord callRecord = (CallRecord) this.owner.selectedCalls.get(paramInt);
      this.owner.deleteRecord(callRecord);
    } 
    this.owner.clearSelection();
    paramDialogInterface.dismiss();
  }
}
