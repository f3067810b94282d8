/*
 * Filters CallListFragment's list as the search text changes. It skips null text and text equal,
 * ignoring case, to the query in searchQuery. SearchRunnable applies the filter on the UI thread.
 */
package com.Zalrilor.SecretCallRecording.calllist2;

import android.widget.SearchView;

final class SearchQueryListener implements SearchView.OnQueryTextListener {

	final CallListFragment fragment;

	SearchQueryListener(CallListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		if (newText != null && !newText.equalsIgnoreCase(this.fragment.searchQuery)) {
			this.fragment.getActivity().runOnUiThread(new SearchRunnable(this, newText));
		}
		return false;
	}
	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}
}
