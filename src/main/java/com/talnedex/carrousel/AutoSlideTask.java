/*
 * A timer task that advances a 1-based page counter on each tick, wrapping from the last page back
 * to 1, and reports the 0-based index to an OnSlideListener. With zero or one page it cancels
 * itself, but it still reports the current counter on that tick.
 */
package com.talnedex.carrousel;

import java.util.TimerTask;

public final class AutoSlideTask extends TimerTask {
    public final int pageCount;
    public final OnSlideListener listener;
    /**
     * Carrousel and CarrouselPageListener overwrite this counter to resynchronize after manual
     * swipes.
     */
    public int currentPage = 1;

    public AutoSlideTask(int pageCount, OnSlideListener listener) {
        this.pageCount = pageCount;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (this.pageCount == 1 || this.pageCount == 0) {
            this.cancel();
        } else if (this.currentPage == this.pageCount) {
            this.currentPage = 1;
        } else {
            this.currentPage = this.currentPage + 1;
        }

        if (this.listener != null) {
            this.listener.onPageChanged(this.currentPage - 1);
        }
    }
}
