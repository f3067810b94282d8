package com.Zalrilor.SecretCallRecording.calllist2;

import android.widget.SearchView;

/**
 * Forwards search text changes to the adapter's filter; submit is ignored.
 */
final class IncomingSearchQueryListener implements SearchView.OnQueryTextListener{
	/**
	 * The fragment whose query field and adapter the search text drives.
	 */
	final IncomingCallListFragment owner;

	IncomingSearchQueryListener(
			IncomingCallListFragment fragment) {
		owner = fragment;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Filter the list only when the text really changed.
		if (newText != null && !newText.equalsIgnoreCase(owner.query)) {
			// Filtering and storing the new query run later as one task on the UI thread, in that
			// order.
			owner.getActivity().runOnUiThread(
					new IncomingSearchRunnable(this, newText));
		}
		// Returning false leaves the SearchView's default handling in place.
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Don't care about this.
		return false;
	}
}
