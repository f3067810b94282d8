package com.Zalrilor.SecretCallRecording;

import android.widget.CompoundButton;

import com.Zalrilor.SecretCallRecording.util.RecordNotifier;

/**
 * Saves the notification setting, then cancels any current recording notification.
 */
final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    NotificationToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPreferences.setShowNotification(activity, isChecked);
        try {
            // Any error from cancelling is ignored, so the setting stays saved even if there is no
            // notification to cancel.
            RecordNotifier.cancelNotification(activity.appContext, true);
        } catch (Exception e) {
        }
    }
}
