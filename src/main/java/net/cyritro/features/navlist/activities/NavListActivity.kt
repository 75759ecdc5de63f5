/*
 * Hosts a single NavListFragment for the BaseItem passed in the launching Intent's extras, and
 * uses the item's name as the screen title. onCreate reads the item, puts the fragment in the
 * container and registers a back handler that pops the fragment back stack before it closes the
 * activity.
 */
package net.cyritro.features.navlist.activities

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import net.cyritro.R
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.navlist.fragments.mvvm.view.NavListFragment
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.utils.logs.AppLog

class NavListActivity : BaseActivity() {

    companion object {
        const val TAG = "NavListActivity"
        /**
         * Extras key under which the launching Intent carries the parcelable BaseItem.
         */
        const val BASE_INFO_ITEM = "mBaseInfoItem"
    }

    private var mBaseItem: BaseItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_nav_list)

        // Get the Intent that started this activity and extract the parameters
        val intent = intent
        val mBundle = intent.extras
        if (mBundle != null) {

            // Get the Navegable Item
            if (mBundle.containsKey(BASE_INFO_ITEM)) {
                mBaseItem = mBundle.getParcelable(BASE_INFO_ITEM)
                title = mBaseItem?.name
            }

            // The fragment is shown whenever extras exist, even without the item key; in that case
            // it receives a null item.
            showNavListFragment()
        } else {
            AppLog.w(TAG, "onCreate: NavListActivity parameters are null")
        }

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private fun showNavListFragment() {

        val hFrag: Fragment = NavListFragment.newInstance(mBaseItem)

        supportFragmentManager.beginTransaction()
            .replace(R.id.navListContainer, hFrag, "NavListFragment")
            .commitAllowingStateLoss()

    }

    /**
     * This callback is enabled from creation, so it takes every back press. With no back stack
     * entries the activity finishes; otherwise only the top entry is popped.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (supportFragmentManager.backStackEntryCount == 0)
                finish()
            else supportFragmentManager.popBackStack()
        }
    }

}
