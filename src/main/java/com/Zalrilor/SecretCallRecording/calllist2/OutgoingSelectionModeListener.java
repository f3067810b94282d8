/*
 * Sets the outgoing fragment's menu items and action-bar icon to match the selection mode passed
 * to onChanged. In selection mode it also makes the platform action-bar title tappable.
 */
package com.Zalrilor.SecretCallRecording.calllist2;

import android.view.View;

import com.Zalrilor.SecretCallRecording.R;
import com.Zalrilor.SecretCallRecording.calllist.ResultCallback;

/**
 * Selection-mode callback for OutgoingCallListFragment. It mirrors SelectionModeListener.
 */
final class OutgoingSelectionModeListener implements ResultCallback {

	final OutgoingCallListFragment fragment;

	OutgoingSelectionModeListener(OutgoingCallListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChanged(boolean selectionMode) {
		// Does nothing until the fragment's menu has been created and stored in optionsMenu.
		if (this.fragment.optionsMenu == null) return;

		this.fragment.optionsMenu.findItem(R.id.setting).setVisible(
				!selectionMode);
		this.fragment.optionsMenu.findItem(R.id.search).setVisible(
				!selectionMode);
		// The back item stays hidden in both modes, and the icon switches to ic_back instead.
		this.fragment.optionsMenu.findItem(R.id.back).setVisible(false);
		this.fragment.optionsMenu.findItem(R.id.share).setVisible(
				selectionMode);
		this.fragment.optionsMenu.findItem(R.id.delete).setVisible(selectionMode);
		if(selectionMode) {
			this.fragment.activity.getActionBar().setIcon(
					this.fragment.getResources().getDrawable(R.drawable.ic_back));
			// When findViewById finds no view with the platform action_bar_title id, the title
			// gets no tap handler.
			int mId = this.fragment.getResources().getIdentifier("action_bar_title", "id", "android");
			View title = this.fragment.activity.findViewById(mId);
			if (title != null)
				title.setOnClickListener(new OutgoingTitleClickListener(this));
		} else {
			this.fragment.activity.getActionBar().setIcon(
					this.fragment.getResources().getDrawable(R.drawable.ic_launcher));
		}
	}
}
