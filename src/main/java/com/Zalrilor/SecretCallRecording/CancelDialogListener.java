package com.Zalrilor.SecretCallRecording;

import android.content.DialogInterface;

/**
 * Closes the delete dialog without changing anything.
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {
    final DeleteRecordClickListener listener;

    CancelDialogListener(DeleteRecordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
