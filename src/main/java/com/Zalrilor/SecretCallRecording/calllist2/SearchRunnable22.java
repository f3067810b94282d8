package com.Zalrilor.SecretCallRecording.calllist2;

/**
 * Applies one filter on the UI thread and then records it as the owner's current query.
 */
final class SearchRunnable22 implements Runnable {
	private final String query;
	final SearchQueryListener2 owner;

	SearchRunnable22(SearchQueryListener2 queryTextListener,
			String string) {
		owner = queryTextListener;
		query = string;
	}

	@Override
	public void run() {
		owner.owner.adapter.applyFilter(query);
		// Stored after filtering so the next change is compared against text actually applied.
		owner.owner.query = query;
	}
}
