/*
 * Forwards the pager's page-selection events to the owning Carrousel: it moves the dot highlight,
 * resyncs the auto-slide counter and reports the selected page to the item-selected listener.
 * Scroll callbacks are ignored.
 */
package com.talnedex.carrousel;

import androidx.viewpager.widget.ViewPager;

public final class CarrouselPageListener implements ViewPager.OnPageChangeListener {
    public final Carrousel carrousel;

    public CarrouselPageListener(Carrousel carrousel) {
        this.carrousel = carrousel;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        this.carrousel.dotsView.updateSelection(position);
        // The + 1 converts to the task's 1-based counter so the next tick continues from the page
        // the user reached. Example: selecting index 2 sets 3. This relies on init having created
        // a task, which it does whenever pages exist.
        this.carrousel.autoSlideTask.currentPage = position + 1;
        if (this.carrousel.itemSelectedListener != null) {
            this.carrousel.itemSelectedListener.onItemSelected(this.carrousel.fragments.get(position));
        }
    }
}
