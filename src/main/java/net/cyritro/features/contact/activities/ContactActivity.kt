/*
 * Hosts the contact screen. onCreate reads an optional BaseItem from the launching intent, uses
 * its name as the window title, and places a ContactFragment built from it into contactContainer.
 */
package net.cyritro.features.contact.activities

import android.os.Bundle
import net.cyritro.R
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.contact.fragments.mvvm.view.ContactFragment
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.utils.logs.AppLog

class ContactActivity : BaseActivity()
{
    private var mBaseItem: BaseItem? = null

    private fun showContactFragment()
    {
        // commitAllowingStateLoss lets the replace go through even after the activity's state has
        // been saved, at the cost that the change may not survive a restore.
        supportFragmentManager.beginTransaction()
                .replace(
                        R.id.contactContainer,
                        ContactFragment.newInstance(mBaseItem),
                        "ContactFragment"
                )
                .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contacts_activity)

        val extras = intent.extras

        // With no extras at all, only a warning is logged and no fragment is added; with extras
        // but no BASE_INFO_ITEM key, the fragment is still shown with a null item.
        if (extras != null)
        {
            if (extras.containsKey(BASE_INFO_ITEM))
            {
                mBaseItem = extras.getParcelable(BASE_INFO_ITEM)
                title = mBaseItem?.name
            }

            showContactFragment()
        }
        else
            AppLog.w(TAG, "onCreate: ContactActivity parameters are null")
    }

    companion object
    {
        // Key under which callers put the parcelable BaseItem in the intent extras.
        const val BASE_INFO_ITEM = "mBaseInfoItem"
        const val TAG = "ContactActivity"
    }
}
