/*
 * Lets the hardware back key end the incoming call list's selection mode. On key release it turns
 * selection mode off and restores the app name title and the normal menu items; in every other
 * case it leaves the key to default handling.
 */
package com.Zalrilor.SecretCallRecording.calllist2;

import android.view.KeyEvent;
import android.view.View;

import com.Zalrilor.SecretCallRecording.R;

final class IncomingBackKeyListener implements View.OnKeyListener {
	final IncomingCallListFragment owner;

	IncomingBackKeyListener(IncomingCallListFragment fragment) {
		owner = fragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only the release is handled, so the matching ACTION_DOWN event returns false.
		if (event.getAction() == KeyEvent.ACTION_UP) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				// Relies on adapter and optionsMenu, which the fragment sets in onCreateView and
				// onCreateOptionsMenu.
				if (owner.adapter.isSelectionMode()) {
					owner.adapter.toggleSelectionMode();
					owner.activity.getActionBar().setTitle(
							owner.getString(R.string.app_name));
					owner.optionsMenu.findItem(R.id.setting).setVisible(true);
					owner.optionsMenu.findItem(R.id.search).setVisible(true);
					owner.optionsMenu.findItem(R.id.back).setVisible(false);
					owner.optionsMenu.findItem(R.id.share).setVisible(false);
					owner.optionsMenu.findItem(R.id.delete).setVisible(false);
					owner.optionsMenu.findItem(R.id.select_all).setVisible(false);
					// Returning true consumes the key, so default back handling does not also run.
					return true;
				}

			}
		}
		// Outside selection mode, the key is left for the activity's default back handling.
		return false;
	}
}
