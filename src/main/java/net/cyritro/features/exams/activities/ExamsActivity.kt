/*
 * Hosts the exams list screen. onCreate inflates the layout and reads the launching intent's
 * extras. From those extras it titles the screen with the BaseItem stored under BASE_INFO_ITEM,
 * adds ExamsFragment on first creation, and logs an openScreen analytics event. When the intent
 * has no extras, only the layout is set and a warning is logged, so no fragment is added.
 */
package net.cyritro.features.exams.activities

import android.os.Bundle
import net.cyritro.R
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.exams.fragments.mvvm.view.ExamsFragment
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.utils.global.BaseAnalytics
import net.cyritro.utils.logs.AppLog

class ExamsActivity : BaseActivity() {

    /**
     * This fragment shows the exams list
     */
    private fun showExamsFragment() {
        // The tag "ExamsFragment" lets the restored fragment be found by tag after recreation.
        supportFragmentManager.beginTransaction()
            .add(R.id.examsContainer, ExamsFragment.newInstance(), "ExamsFragment").commit()
    }

    override fun logAnalytics(parameters: Bundle, vararg events: String) {
        // If getInstance returns null, the safe call skips logging; every call logs the fixed
        // event name "openScreen" with the given bundle.
        val mFBAnalytics = BaseAnalytics.getInstance(this)
        mFBAnalytics?.logEvent("openScreen", parameters)
    }

    //-----------------------------------------------
    // endregion Analytics
    //-----------------------------------------------

    //-----------------------------------------------
    // region Life cycle
    //-----------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before the fragment transaction so that R.id.examsContainer exists for
        // the add.
        setContentView(R.layout.exams_activity)
        val parameters = intent.extras
        parameters?.let {
            // Extract the item
            if (it.containsKey(BASE_INFO_ITEM)) {
                (it.getParcelable(BASE_INFO_ITEM) as BaseItem?).let { currentItem ->
                    it.putString("nameKey", currentItem?.name)
                    // The name was just written into this same extras Bundle under nameKey, so the
                    // analytics event logged below carries it; a missing item leaves the title
                    // null.
                    title = currentItem?.name
                }
            }
            // Create the exams fragment, unless it was restored with the activity
            if (savedInstanceState == null) showExamsFragment()
            // The !! cannot fail, because this block runs only when parameters is non-null.
            logAnalytics(parameters!!)
        } ?: AppLog.w(TAG, "onCreate: ExamsActivity parameters are null")
    }

    //-----------------------------------------------
    // endregion Life cycle
    //-----------------------------------------------

    companion object {
        /**
         * TAG
         */
        const val TAG = "ExamsActivity"
        /**
         * Key of the received base item
         */
        const val BASE_INFO_ITEM = "mBaseInfoItem"
    }
}
