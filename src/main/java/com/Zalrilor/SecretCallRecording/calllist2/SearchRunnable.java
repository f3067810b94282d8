/*
 * Applies one query to CallListFragment's adapter, then stores it in searchQuery, which
 * SearchQueryListener compares new text against.
 */
package com.Zalrilor.SecretCallRecording.calllist2;

final class SearchRunnable implements Runnable {

	final SearchQueryListener queryListener;
	private final String query;

	SearchRunnable(SearchQueryListener listener, String query) {
		this.queryListener = listener;
		this.query = query;
	}

	@Override
	public void run() {
		queryListener.fragment.adapter.applyFilter(query);
		queryListener.fragment.searchQuery = query;
	}
}
