/*
 * Feeds a fixed list of already-built LessonsWidgetsFragment pages to a ViewPager2, one page per
 * list entry, returning the stored instance for each position.
 */
package net.cyritro.features.lessons.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import net.cyritro.features.lessons.mvvm.view.LessonsWidgetsFragment

class LessonsWidgetsPagerAdapter(fa: FragmentActivity, private val listFragment: List<LessonsWidgetsFragment>) : FragmentStateAdapter(fa) {

    override fun getItemCount(): Int = listFragment.size
    override fun createFragment(position: Int): Fragment = listFragment[position]
}
