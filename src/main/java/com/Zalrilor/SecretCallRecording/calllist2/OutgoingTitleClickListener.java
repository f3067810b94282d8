/*
 * Reaches the fragment through the OutgoingSelectionModeListener that attached it to the
 * action-bar title. A tap toggles the adapter's selection mode and sets the outgoing fragment's
 * menu to the resulting state.
 */
package com.Zalrilor.SecretCallRecording.calllist2;

import android.view.View;

import com.Zalrilor.SecretCallRecording.R;

/**
 * Title tap handler for OutgoingCallListFragment. It toggles selection mode and sets the menu items to
 * match.
 */
final class OutgoingTitleClickListener implements View.OnClickListener {

	final OutgoingSelectionModeListener listener;

	OutgoingTitleClickListener(OutgoingSelectionModeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.fragment.adapter.toggleSelectionMode();
		// Visibility follows the adapter's state after the toggle, not before. Entering shows
		// share and delete; leaving restores setting, search and the app title.
		if (listener.fragment.adapter.isSelectionMode()) {
			listener.fragment.optionsMenu.findItem(R.id.setting).setVisible(false);
			listener.fragment.optionsMenu.findItem(R.id.search).setVisible(false);
			// select_all is left as is on entry and hidden on exit.
			listener.fragment.optionsMenu.findItem(R.id.back).setVisible(false);
			listener.fragment.optionsMenu.findItem(R.id.share).setVisible(true);
			listener.fragment.optionsMenu.findItem(R.id.delete).setVisible(true);
		} else {
			listener.fragment.activity.getActionBar().setTitle(listener.fragment.getString(R.string.app_name));
			listener.fragment.optionsMenu.findItem(R.id.setting).setVisible(true);
			listener.fragment.optionsMenu.findItem(R.id.search).setVisible(true);
			listener.fragment.optionsMenu.findItem(R.id.back).setVisible(false);
			listener.fragment.optionsMenu.findItem(R.id.share).setVisible(false);
			listener.fragment.optionsMenu.findItem(R.id.delete).setVisible(false);
			listener.fragment.optionsMenu.findItem(R.id.select_all).setVisible(false);
		}
	}
}
