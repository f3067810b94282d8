package com.Zalrilor.SecretCallRecording.calllist;

import android.content.DialogInterface;

//class implement OnClickListener to handle the negative action in the dialog confirms
final class DialogDismissListener implements
		DialogInterface.OnClickListener {
	
	final CallListAdapter owner;

	DialogDismissListener(CallListAdapter adapter) {
		this.owner = adapter;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
