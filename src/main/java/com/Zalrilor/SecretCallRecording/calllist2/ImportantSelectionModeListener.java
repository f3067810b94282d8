/*
 * Receives selection mode changes from the call list adapter and switches the fragment's menu
 * between the normal items (setting, search) and the selection items (share, delete). It also
 * swaps the home icon, and while selecting it makes the action bar title tappable.
 */
package com.Zalrilor.SecretCallRecording.calllist2;

import android.view.View;

import com.Zalrilor.SecretCallRecording.R;
import com.Zalrilor.SecretCallRecording.calllist.ResultCallback;

final class ImportantSelectionModeListener implements ResultCallback {
	final ImportantCallListFragment owner;

	ImportantSelectionModeListener(ImportantCallListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onChanged(boolean change) {
		// Nothing happens until onCreateOptionsMenu has stored the menu. For example,
		// onChanged(true) shows share and delete and hides setting and search, while back stays
		// hidden in both modes.
		if (owner.optionsMenu != null) {
			owner.optionsMenu.findItem(R.id.setting).setVisible(!change);
			owner.optionsMenu.findItem(R.id.search).setVisible(!change);
			owner.optionsMenu.findItem(R.id.back).setVisible(false);
			owner.optionsMenu.findItem(R.id.share).setVisible(change);
			owner.optionsMenu.findItem(R.id.delete).setVisible(change);
			if (change) {
				owner.activity.getActionBar().setIcon(
						owner.getResources().getDrawable(R.drawable.ic_back));

				// Tapping the action bar title acts like the back item
				int titleId = owner.getResources().getIdentifier(
						"action_bar_title", "id", "android");
				// The platform title view is looked up by resource name and may not be found,
				// hence the null check; each change into selection mode installs a fresh click
				// listener.
				View title = owner.activity.findViewById(titleId);
				if (title != null)
					title.setOnClickListener(new ImportantTitleClickListener(this));
			} else {
				owner.activity.getActionBar().setIcon(
						owner.getResources().getDrawable(R.drawable.ic_launcher));
			}
		}

	}
}
