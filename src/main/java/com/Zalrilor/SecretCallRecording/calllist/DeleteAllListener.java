package com.Zalrilor.SecretCallRecording.calllist;

import android.content.DialogInterface;

import com.Zalrilor.SecretCallRecording.model.CallRecord;

final class DeleteAllListener implements DialogInterface.OnClickListener {
  final CallListAdapter owner;
  
  DeleteAllListener(CallListAdapter adapter) {
    this.owner = adapter;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    for (int i = 0; i < this.owner.selectedCalls.size(); i++) {
      CallRecord callRecord = (CallRecord) this.owner.selectedCalls.get(i);
      this.owner.deleteRecord(callRecord);
    } 
    this.owner.clearSelection();
    dialog.dismiss();
  }
}
