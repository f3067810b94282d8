package com.Zalrilor.SecretCallRecording;

import android.content.Intent;
import android.view.View;

/**
 * Opens a system chooser that shares a store link for this app, built from the app's package name.
 */
final class ShareAppClickListener implements View.OnClickListener {
    final SettingActivity activity;

    ShareAppClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The link uses the runtime package name, so every build variant shares a link to its own
        // listing.
        String text = "The best app for call recorder https://play.google.com/store/apps/details?id=" + activity.appContext.getApplicationContext().getPackageName();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, activity.appContext.getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the user pick a share target each time rather than being sent to a
        // default app.
        activity.startActivity(Intent.createChooser(share, activity.getResources().getString(R.string.app_name)));
    }
}
