// Small replacement for the pinned-header list view of the com.foound widget library, which no
// registry serves; written from the app's callers. The header view is drawn over the top of the
// list, filled by the adapter for the section of the first visible row.
package com.foound.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class AmazingListView extends ListView {
	private View pinnedHeader;

	public AmazingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPinnedHeaderView(View view) {
		pinnedHeader = view;
		requestLayout();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		ListAdapter adapter = getAdapter();
		if (pinnedHeader == null || !(adapter instanceof AmazingAdapter) || adapter.getCount() == 0) {
			return;
		}
		((AmazingAdapter) adapter).configurePinnedHeader(pinnedHeader, getFirstVisiblePosition(), 255);
		pinnedHeader.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		pinnedHeader.layout(0, 0, getWidth(), pinnedHeader.getMeasuredHeight());
		drawChild(canvas, pinnedHeader, getDrawingTime());
	}
}
