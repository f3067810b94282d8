package com.Zalrilor.SecretCallRecording;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the homepage in a browser, but only if some app can handle the view intent.
 */
final class OpenWebsiteClickListener implements View.OnClickListener {
    final AboutActivity activity;

    OpenWebsiteClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            Uri webpage = Uri.parse("https://app-homepage.example/");
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            // Without this check, startActivity would throw ActivityNotFoundException on devices
            // with no browser.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
