package com.elratra.timetable.others;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller that DayViewFragment puts into its ViewPager so that a page turn always takes the same,
 * slower time, whatever duration the ViewPager asks for.
 */
public class ViewPagerScroller extends Scroller {
    private static final int SCROLL_DURATION = 600;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
    }
}
