/*
 * A ViewPager with adjustable scroll speed. At construction it replaces the pager's private
 * mScroller field, by reflection, with a SlowScroller that uses its own fixed duration for every
 * scroll. setScrollDuration then changes that duration.
 */
package com.talnedex.carrousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class CustomViewPager extends ViewPager {

    public SlowScroller scroller = null;

    public CustomViewPager(Context context) {
        super(context);
        postInitViewPager();
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        postInitViewPager();
    }

    public final void postInitViewPager() {
        try {
            Class<?> viewpager = ViewPager.class;
            Field scroller = viewpager.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            // The assignment stores the same SlowScroller in this class's field and in the pager's
            // private field. On any exception the default scroller stays and this field remains
            // null.
            scroller.set(this, this.scroller = new SlowScroller(getContext(), new DecelerateInterpolator()));
        } catch (Exception e) {
        }
    }

    /**
     * The value is in milliseconds and affects scrolls started after this call.
     */
    public void setScrollDuration(int durationMillis) {
        scroller.duration = durationMillis;
    }
}
