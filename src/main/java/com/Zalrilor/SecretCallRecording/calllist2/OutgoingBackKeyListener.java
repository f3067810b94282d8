/*
 * On a back release while the outgoing list's adapter is in selection mode, leaves that mode,
 * restores the app title and the normal menu items, and consumes the key. In every other case it
 * returns false, so default back handling runs.
 */
package com.Zalrilor.SecretCallRecording.calllist2;

import android.view.KeyEvent;
import android.view.View;

import com.Zalrilor.SecretCallRecording.R;

/**
 * Back-key handler for OutgoingCallListFragment.
 */
final class OutgoingBackKeyListener implements View.OnKeyListener {

	final OutgoingCallListFragment fragment;

	OutgoingBackKeyListener(OutgoingCallListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Key-down is ignored so that one press acts only once.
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
