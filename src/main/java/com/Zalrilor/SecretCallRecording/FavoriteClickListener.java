package com.Zalrilor.SecretCallRecording;

import android.view.View;

/**
 * Flips the favorite flag between 0 and 1, updates the icon, and saves the change to the database.
 */
final class FavoriteClickListener implements View.OnClickListener {
    final FilePlayActivity activity;

    FavoriteClickListener(FilePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.record.setImportant(activity.record.getImportant() == 0 ? 1 : 0);
        // The icon follows the new value: 0 shows the disabled icon, 1 the enabled one.
        int res = activity.record.getImportant() == 0 ? R.drawable.ic_favor_white_disable : R.drawable.ic_favor_white_enable;
        activity.favoriteButton.setImageResource(res);
        CallRecorderApplication.getDatabase().updateImportant(activity.record);
    }
}
