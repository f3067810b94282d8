package com.Zalrilor.SecretCallRecording.calllist2;

import android.widget.SearchView;

final class ParentSearchQueryListener implements SearchView.OnQueryTextListener {

	final CallListFragment3 fragment;

	ParentSearchQueryListener(CallListFragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Skips text equal to the current filter, ignoring case, so repeated callbacks do not
		// filter again.
		if (newText != null && !newText.equalsIgnoreCase(this.fragment.searchText)) {
			this.fragment.getActivity().runOnUiThread(new ParentSearchRunnable(this, newText));
		}
		// Returning false lets SearchView keep its default handling.
		return false;
	}
	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}
}
