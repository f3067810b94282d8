package com.Zalrilor.SecretCallRecording;

import android.content.DialogInterface;

/**
 * Closes the dialog and does nothing else.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {
    final FilePlayActivity activity;

    DismissDialogListener(FilePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
