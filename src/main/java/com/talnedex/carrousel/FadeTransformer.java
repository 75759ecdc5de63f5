package com.talnedex.carrousel;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transition of the FADE slide effect: the pages stay in place and cross-fade, the leaving
 * page fading out as the arriving one fades in.
 */
public class FadeTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-position * page.getWidth());
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f - Math.abs(position));
    }
}
