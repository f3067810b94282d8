package com.Zalrilor.SecretCallRecording;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.Zalrilor.SecretCallRecording.util.CallUtils;

/**
 * Deletes the database row, then the audio file, then tells the main list to reload and closes the
 * player.
 */
final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteRecordClickListener listener;

    ConfirmDeleteListener(DeleteRecordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CallRecorderApplication.getDatabase().deleteCall(listener.activity.record);
        CallUtils.deleteFile(listener.activity.record.getFilePath());
        // The broadcast is local, so only this app's receivers reload their data.
        LocalBroadcastManager.getInstance(listener.activity.context).sendBroadcast(new Intent(MainActivity.reloadDataEvent));
        dialog.dismiss();
        // The screen closes because the record it shows no longer exists.
        listener.activity.finish();
    }
}
