/*
 * Handles the back key for CallListFragment's view. When the adapter is in selection mode, a back
 * release leaves that mode, restores the normal title and menu items, and consumes the event.
 */
package com.Zalrilor.SecretCallRecording.calllist2;

import android.view.KeyEvent;
import android.view.View;

import com.Zalrilor.SecretCallRecording.R;

final class BackKeyListener implements View.OnKeyListener {

	final CallListFragment fragment;

	BackKeyListener(CallListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only the key-up half of a back press acts, so one press toggles once. Other keys and
		// key-down pass through by returning false.
		if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
			if (fragment.adapter.isSelectionMode()) {
				fragment.adapter.toggleSelectionMode();
				fragment.activity.getActionBar().setTitle(fragment.getString(R.string.app_name));
				fragment.optionsMenu.findItem(R.id.setting).setVisible(true);
				fragment.optionsMenu.findItem(R.id.search).setVisible(true);
				fragment.optionsMenu.findItem(R.id.back).setVisible(false);
				fragment.optionsMenu.findItem(R.id.share).setVisible(false);
				fragment.optionsMenu.findItem(R.id.delete).setVisible(false);
				fragment.optionsMenu.findItem(R.id.select_all).setVisible(false);
				return true;
			} else return false;
		} else return false;
	}
}
