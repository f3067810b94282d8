/*
 * Keeps CallListFragment's menu and action-bar icon in step with the selection mode passed to
 * onChanged. CallListFragment sets this object as the adapter's result callback in onCreateView.
 * In selection mode it also attaches a TitleClickListener to the platform title.
 */
package com.Zalrilor.SecretCallRecording.calllist2;

import android.view.View;

import com.Zalrilor.SecretCallRecording.R;
import com.Zalrilor.SecretCallRecording.calllist.ResultCallback;

final class SelectionModeListener implements ResultCallback {

	final CallListFragment fragment;

	SelectionModeListener(CallListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChanged(boolean selectionMode) {
		// Before onCreateOptionsMenu stores the menu, there is nothing to update.
		// onCreateOptionsMenu then sets the items itself from the adapter's mode.
		if (this.fragment.optionsMenu == null) return;

		this.fragment.optionsMenu.findItem(R.id.setting).setVisible(
				!selectionMode);
		this.fragment.optionsMenu.findItem(R.id.search).setVisible(
				!selectionMode);
		// The back item stays hidden in both modes, and the icon change below takes its place.
		this.fragment.optionsMenu.findItem(R.id.back).setVisible(false);
		this.fragment.optionsMenu.findItem(R.id.share).setVisible(
				selectionMode);
		this.fragment.optionsMenu.findItem(R.id.delete).setVisible(selectionMode);
		if(selectionMode) {
			this.fragment.activity.getActionBar().setIcon(
					this.fragment.getResources().getDrawable(R.drawable.ic_back));
			// The platform title view is looked up by name. The lookup fails if the action bar
			// lacks that id, and then there is no title to tap.
			int mId = this.fragment.getResources().getIdentifier("action_bar_title", "id", "android");
			View title = this.fragment.activity.findViewById(mId);
			if (title != null)
				title.setOnClickListener(new TitleClickListener(this));
		} else {
			this.fragment.activity.getActionBar().setIcon(
					this.fragment.getResources().getDrawable(R.drawable.ic_launcher));
		}
	}
}
