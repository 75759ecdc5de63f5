/*
 * Feeds ViewPager2 pages from fragment instances registered with addFragment, so page count and
 * order follow the order of registration.
 */
package net.cyritro.features.navtext.fragments.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList

class NavTextAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    private var mFragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Titles are kept in step with mFragmentList, index for index, by addFragment and
     * emptyAdapter.
     */
    private var mFragmentTitleList: MutableList<String> = ArrayList()


    fun addFragment(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance itself, so each position yields the fragment added at that
        // index.
        return mFragmentList[position]
    }

    fun emptyAdapter() {
        mFragmentList.clear()
        mFragmentTitleList.clear()
    }

    override fun getItemCount(): Int {
        return mFragmentList.size
    }

}
