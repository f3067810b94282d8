// Small replacement for the sectioned list adapter of the com.foound widget library, which no
// registry serves; written from the app's callers. Each row is made by getAmazingView and then
// told by bindSectionHeader whether it opens a section; AmazingListView asks
// configurePinnedHeader to fill the header pinned over the top of the list.
package com.foound.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

public abstract class AmazingAdapter extends BaseAdapter implements SectionIndexer {

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = getAmazingView(position, convertView, parent);
		int section = getSectionForPosition(position);
		bindSectionHeader(view, position, section != -1 && getPositionForSection(section) == position);
		return view;
	}

	public abstract View getAmazingView(int position, View convertView, ViewGroup parent);

	protected abstract void bindSectionHeader(View view, int position, boolean displaySectionHeader);

	public abstract void configurePinnedHeader(View header, int position, int alpha);

	protected abstract void onNextPageRequested(int page);
}
