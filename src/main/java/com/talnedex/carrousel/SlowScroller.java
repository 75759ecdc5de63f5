/*
 * A Scroller that ignores any requested duration and uses its own duration field, 1000 ms unless
 * changed, for every scroll it starts. CustomViewPager installs it so that page changes run at
 * that speed.
 */
package com.talnedex.carrousel;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

public final class SlowScroller extends Scroller {

    public int duration = 1000;

    public SlowScroller(Context context, DecelerateInterpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored in favor of the field.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
