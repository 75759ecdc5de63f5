/*
 * Hosts a single NavTextFragment for the BaseItem delivered in the launching Intent's extras and
 * titles the screen with the item's name. Unlike the list activity, it registers no back callback
 * of its own.
 */
package net.cyritro.features.navtext.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import net.cyritro.R
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.navtext.fragments.mvvm.view.NavTextFragment
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.utils.logs.AppLog

class NavTextActivity : BaseActivity() {

    companion object {
        const val TAG = "NavTextActivity"
        const val BASE_INFO_ITEM = "mBaseInfoItem"
    }

    private var mBaseItem: BaseItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_nav_text)

        // Get the Intent that started this activity and extract the parameters
        val intent = intent
        val mBundle = intent.extras
        if (mBundle != null) {

            // Get the Navegable Item
            if (mBundle.containsKey(BASE_INFO_ITEM)) {
                mBaseItem = mBundle.getParcelable(BASE_INFO_ITEM)
                title = mBaseItem?.name
            }

            // Runs whenever extras exist; if the item key is missing, the fragment receives a null
            // item. With no extras at all, no fragment is shown.
            showNavTextFragment()
        } else {
            AppLog.w(TAG, "onCreate: NavTextActivity parameters are null")
        }

    }


    private fun showNavTextFragment() {

        val hFrag: Fragment = NavTextFragment.newInstance(mBaseItem)

        // commitAllowingStateLoss does not throw if the activity state was already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.navTextContainer, hFrag, "NavTextFragment")
            .commitAllowingStateLoss()

    }
}
