/*
 * Supplies pages to the ViewPager from a raw list, which is the same list reference Carrousel
 * keeps. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the current page's fragment is resumed.
 */
package com.talnedex.carrousel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class CarrouselPagerAdapter extends FragmentStatePagerAdapter {
    public List fragments = new ArrayList();

    public CarrouselPagerAdapter(FragmentManager fragmentManager, List fragmentList) {
        super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragmentList;
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // Every element must be a Fragment, or this cast throws ClassCastException.
        return (Fragment) this.fragments.get(position);
    }
}
