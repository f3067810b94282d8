package com.Zalrilor.SecretCallRecording.model;

import java.util.ArrayList;

//the calls recorded on one date, shown under that date in the lists
public final class CallGroup {
	private String title;
	/**
	 * getItems returns this list itself, so callers add to and change it in place.
	 */
	private ArrayList items = new ArrayList();

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final ArrayList getItems() {
		return items;
	}
}
