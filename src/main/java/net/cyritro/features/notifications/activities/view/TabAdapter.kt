/*
 * Feeds a ViewPager2 with the two notification tabs, creating each fragment when its page is
 * needed. The same arguments Bundle goes to both newInstance calls, and the binding parameter is
 * not kept.
 */
package net.cyritro.features.notifications.activities.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import net.cyritro.databinding.NotificationsActivityBinding
import net.cyritro.features.notifications.fragments.mvvm.view.TabCommNotificationsFragment
import net.cyritro.features.notifications.fragments.mvvm.view.TabNotificationsFragment

/**
 * The two inbox tabs: 0 the user's notifications, 1 the commercial ones (benefits). Both get the
 * screen's arguments.
 */
class TabAdapter(
    activity: FragmentActivity,
    private val arguments: Bundle,
    @Suppress("UNUSED_PARAMETER") binding: NotificationsActivityBinding
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = TABS

    /**
     * Position 0 gives the notifications tab. Any other position, which can only be 1 since
     * getItemCount returns TABS, gives the commercial tab.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) TabNotificationsFragment.newInstance(arguments)
        else TabCommNotificationsFragment.newInstance(arguments)

    companion object {
        private const val TABS = 2
    }
}
