/*
 * Handles a tap on the action-bar title, which SelectionModeListener attaches in selection mode.
 * The tap toggles the adapter's selection mode and sets CallListFragment's menu items and title to
 * match.
 */
package com.Zalrilor.SecretCallRecording.calllist2;

import android.view.View;

import com.Zalrilor.SecretCallRecording.R;

final class TitleClickListener implements View.OnClickListener {

	final SelectionModeListener listener;

	TitleClickListener(SelectionModeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.fragment.adapter.toggleSelectionMode();
		// The check reads the state after toggling. Entering shows share and delete; leaving also
		// hides select_all and restores the app name.
		if (listener.fragment.adapter.isSelectionMode()) {
			listener.fragment.optionsMenu.findItem(R.id.setting).setVisible(false);
			listener.fragment.optionsMenu.findItem(R.id.search).setVisible(false);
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
