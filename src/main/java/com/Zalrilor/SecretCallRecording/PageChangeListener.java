package com.Zalrilor.SecretCallRecording;

import android.support.v4.view.ViewPager;

/**
 * Tells the page listener of MainActivity when the pager shows another page.
 */
final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        if (activity.pageListener != null) {
            activity.pageListener.onPageChanged();
        }
    }
}
