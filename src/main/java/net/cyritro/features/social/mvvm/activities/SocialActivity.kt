/*
 * Hosts the social screen. onCreate inflates the layout and reads an optional BaseItem from the
 * launching intent's extras under BASE_INFO_ITEM. It uses that item's name as the title, then
 * places a SocialFragment built from the item in the container. If the intent has no extras, no
 * fragment is added and only a warning is logged.
 */
package net.cyritro.features.social.mvvm.activities

import android.os.Bundle

import net.cyritro.R
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.social.mvvm.fragments.social.mvvm.view.SocialFragment
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.utils.logs.AppLog

class SocialActivity: BaseActivity() {

    private var mBaseItem: BaseItem? = null

    private fun showSocialFragment() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.socialContainer,
                        SocialFragment.newInstance(mBaseItem),
                        SocialFragment::class.java.simpleName)
                .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.social_activity)

        // Retrieve parameters
        val extras = intent.extras

        // Deal with parameters
        if(extras != null){

            if(extras.containsKey(BASE_INFO_ITEM)) {
                mBaseItem = extras.getParcelable(BASE_INFO_ITEM) as BaseItem?
                title = mBaseItem?.name
            }
            // This runs even when the key is absent, so the fragment can then receive a null item.
            showSocialFragment()
        }else{
            AppLog.w("SocialActivity", "onCreate: ContactActivity parameters are null")
        }
    }

    companion object {
        const val BASE_INFO_ITEM = "mBaseInfoItem"
        const val TAG = "SocialActivity"
    }
}
