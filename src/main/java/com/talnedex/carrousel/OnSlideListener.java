/*
 * Callback that the auto-slide task invokes on each timer tick, on the Timer thread, with the
 * 0-based page index to show.
 */
package com.talnedex.carrousel;

public interface OnSlideListener {
    void onPageChanged(int nextPage);
}
