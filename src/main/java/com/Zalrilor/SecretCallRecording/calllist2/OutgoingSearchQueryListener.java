/*
 * Filters the outgoing call list as the search text changes. It skips null text and text equal,
 * ignoring case, to the last applied query in searchText. OutgoingSearchRunnable applies the
 * filter on the UI thread.
 */
package com.Zalrilor.SecretCallRecording.calllist2;

import android.widget.SearchView;

final class OutgoingSearchQueryListener implements SearchView.OnQueryTextListener {

	final OutgoingCallListFragment fragment;

	OutgoingSearchQueryListener(OutgoingCallListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		if (newText != null && !newText.equalsIgnoreCase(this.fragment.searchText)) {
			this.fragment.getActivity().runOnUiThread(new OutgoingSearchRunnable(this, newText));
		}
		return false;
	}
	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}
}
