/*
 * Feeds ViewPager2 a fixed, caller-supplied list of booking step fragments: the page count is the
 * list size and each position returns the fragment already stored at that index.
 */
package net.cyritro.libuniversiaet.ui.activities.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import net.cyritro.libuniversiaet.base.EtBaseFragment;

public class EtBookingStepAdapter extends FragmentStateAdapter {
    private final List<EtBaseFragment> mFragmentsList;

    public EtBookingStepAdapter(FragmentActivity fragmentActivity, List<EtBaseFragment> fragmentsList) {
        super(fragmentActivity);
        this.mFragmentsList = fragmentsList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the existing instance rather than building one; a position outside the list
        // throws IndexOutOfBoundsException.
        return mFragmentsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentsList.size();
    }
}
