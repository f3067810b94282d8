package com.Zalrilor.SecretCallRecording;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;

/**
 * Asks the user to confirm before a recording is deleted.
 */
final class DeleteRecordClickListener implements View.OnClickListener {
    final FilePlayActivity activity;

    DeleteRecordClickListener(FilePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The dialog uses a light theme through a themed context wrapper.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.KDialogLight));
        builder.setTitle(activity.getString(R.string.delete_record_title));
        builder.setMessage(activity.getString(R.string.delete_record_content));
        // OK deletes the recording, and Cancel only closes the dialog.
        builder.setPositiveButton(activity.getString(android.R.string.ok), new ConfirmDeleteListener(this));
        builder.setNegativeButton(activity.getString(android.R.string.cancel), new CancelDialogListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
