/*
 * Applies one query to the outgoing list's adapter, then records it in searchText so the query
 * listener can skip repeats of it.
 */
package com.Zalrilor.SecretCallRecording.calllist2;

final class OutgoingSearchRunnable implements Runnable {

	final OutgoingSearchQueryListener queryListener;
	private final String query;

	OutgoingSearchRunnable(OutgoingSearchQueryListener listener, String query) {
		this.queryListener = listener;
		this.query = query;
	}

	@Override
	public void run() {
		queryListener.fragment.adapter.applyFilter(query);
		queryListener.fragment.searchText = query;
	}
}
