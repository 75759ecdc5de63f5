/*
 * Hosts NotificationGeneralDetailFragment and hands it the intent extras as its arguments. When a
 * BaseItem is present under BASE_INFO_ITEM, its name becomes the activity title. With no extras at
 * all, it only logs a warning and shows no fragment.
 */
package net.cyritro.features.notifications.activities.view

import android.os.Bundle

import androidx.fragment.app.Fragment

import net.cyritro.R
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.notifications.fragments.mvvm.view.NotificationGeneralDetailFragment
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.utils.logs.AppLog

class NotificationGeneralActivity : BaseActivity() {
    private var mActivityParams: Bundle? = null

    private fun showNotifGeneralDetailFragment() {
        val generalDetailFragment: Fragment = NotificationGeneralDetailFragment()
        generalDetailFragment.arguments = mActivityParams
        supportFragmentManager.beginTransaction()
            .add(R.id.notifGeneralContainer, generalDetailFragment, "NotificationGeneralDetailFragment")
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notifications_general_activity)

        mActivityParams = intent.extras
        if (mActivityParams != null) {
            if (mActivityParams?.containsKey(BASE_INFO_ITEM) == true) {
                val info = mActivityParams?.getParcelable<BaseItem>(BASE_INFO_ITEM)
                title = info?.getName()
            }
            // Only adds the fragment on first creation. After recreation the fragment manager
            // restores the existing one, so adding again would stack a second copy in the
            // container.
            if (savedInstanceState == null) showNotifGeneralDetailFragment()
        } else {
            AppLog.w(TAG, "onCreate: NotificationGeneralActivity parameters are null")
        }
    }

    companion object {
        const val BASE_INFO_ITEM = "mBaseInfoItem"
        const val TAG = "NotificationGenActivity"
    }
}
