/*
 * Applies a search text to the fragment's adapter, then stores it as the fragment's query, so
 * later comparisons use the applied filter.
 */
package com.Zalrilor.SecretCallRecording.calllist2;

final class IncomingSearchRunnable implements Runnable {
	private final String query;
	final IncomingSearchQueryListener owner;

	IncomingSearchRunnable(IncomingSearchQueryListener listener,
			String query) {
		owner = listener;
		this.query = query;
	}

	@Override
	public void run() {
		owner.owner.adapter.applyFilter(query);
		owner.owner.query = query;
	}
}
