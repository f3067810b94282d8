/*
 * Handles taps on the action bar title. A tap toggles the fragment's selection mode and sets the
 * menu to match, the same way the fragment's back item does.
 */
package com.Zalrilor.SecretCallRecording.calllist2;

import android.view.View;

import com.Zalrilor.SecretCallRecording.R;

final class IncomingTitleClickListener implements View.OnClickListener {
	final IncomingSelectionModeListener owner;

	IncomingTitleClickListener(IncomingSelectionModeListener listener) {
		owner = listener;
	}

	@Override
	public void onClick(View v) {
		// owner.owner is the fragment. optionsMenu is non-null here, because this listener is only
		// created after onChanged has checked it.
		owner.owner.adapter.toggleSelectionMode();
		// The mode is read after toggling: a tap during selection mode ends it, and the else
		// branch restores the app name title and the normal items.
		if (owner.owner.adapter.isSelectionMode()) {
			owner.owner.optionsMenu.findItem(R.id.setting).setVisible(false);
			owner.owner.optionsMenu.findItem(R.id.search).setVisible(false);
			owner.owner.optionsMenu.findItem(R.id.back).setVisible(false);
			owner.owner.optionsMenu.findItem(R.id.share).setVisible(true);
			owner.owner.optionsMenu.findItem(R.id.delete).setVisible(true);

		} else {
			owner.owner.activity.getActionBar().setTitle(
					owner.owner.getString(R.string.app_name));
			owner.owner.optionsMenu.findItem(R.id.setting).setVisible(true);
			owner.owner.optionsMenu.findItem(R.id.search).setVisible(true);
			owner.owner.optionsMenu.findItem(R.id.back).setVisible(false);
			owner.owner.optionsMenu.findItem(R.id.share).setVisible(false);
			owner.owner.optionsMenu.findItem(R.id.delete).setVisible(false);
			owner.owner.optionsMenu.findItem(R.id.select_all).setVisible(false);
		}

	}
}
