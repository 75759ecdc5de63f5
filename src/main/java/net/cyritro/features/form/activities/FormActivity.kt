/*
 * Hosts a FormFragment for a BaseItem passed in the launching intent's extras, and uses the item's
 * name as the screen title. The fragment is shown only when extras exist, and those extras are
 * then passed to logAnalytics.
 */
package net.cyritro.features.form.activities

import android.os.Bundle
import net.cyritro.R
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.form.fragments.general.mvvm.view.FormFragment
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.utils.logs.AppLog

class FormActivity : BaseActivity() {

    companion object {
        const val TAG = "FormActivity"
        const val BASE_INFO_ITEM = "mBaseInfoItem"
    }

    private var mBaseItem: BaseItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.forms_activity)
        val bundle: Bundle? = intent.extras

        // With extras but no BASE_INFO_ITEM key, the fragment still opens, with a null item and
        // the default title.
        if (bundle != null) {
            if (bundle.containsKey(BASE_INFO_ITEM)) {
                mBaseItem = bundle.getParcelable<BaseItem?>(BASE_INFO_ITEM)
                title = mBaseItem?.name
            }
            showFormFragment()
        } else {
            AppLog.w(TAG, "onCreate: FormActivity parameters are null")
        }

        bundle?.let { logAnalytics(it) }
    }

    private fun showFormFragment() {
        // Unlike commit, commitAllowingStateLoss does not throw if the activity state is already
        // saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.formContainer, FormFragment.newInstance(mBaseItem), "FormFragment")
            .commitAllowingStateLoss()
    }
}
