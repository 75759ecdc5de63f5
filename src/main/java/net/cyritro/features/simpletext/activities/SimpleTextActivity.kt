package net.cyritro.features.simpletext.activities

import android.os.Bundle
import net.cyritro.R
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.simpletext.fragments.mvvm.view.SimpleTextFragment
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.utils.logs.AppLog

/**
 * Actividad que presenta contenido de texto simple al usuario.
 * <p>
 *      Recolecta información almacenada en un intent externo para procesarlo internamente.
 */
class SimpleTextActivity : BaseActivity() {
    /**
     * Stays null unless the intent carries a parcelable under BASE_INFO_ITEM.
     */
    private var mBaseItem: BaseItem? = null

    companion object {
        const val TAG = "SimpleTextActivity"
        /**
         * Extra key callers must use for the BaseItem; any other key leaves mBaseItem null.
         */
        const val BASE_INFO_ITEM = "mBaseInfoItem"
    }

    /**
     * The fragment is shown whenever any extras exist, even without the item key, so
     * SimpleTextFragment may receive a null item. With no extras at all, the container stays
     * empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_text)

        /*
        Upon creation, handles the intent extras if present.
        - Check if extras are not null
            -> If so, insert BaseInfoItem and show SimpleTextFragment
            -> Log failed intent action if not
        */
        this.intent.extras?.let { bundle ->

            if (bundle.containsKey(BASE_INFO_ITEM)) {
                // Get BaseItem from Intent Extras
                mBaseItem = bundle.getParcelable(BASE_INFO_ITEM)
                title = mBaseItem?.name
            }

            // Show Fragment with Item info
            showSimpleTextFragment()

            logAnalytics(bundle)

        } ?: run {
            // Log Error
            AppLog.w(TAG, "onCreate: $TAG parameters are null")
        }
    }


    /**
     * Displays the current BaseItem in a SimpleTextFragment.
     */

    private fun showSimpleTextFragment(){
        // Create Fragment instance
        val homeFragment =
            SimpleTextFragment.newInstance(mBaseItem)

        // Replace whatever is in the simpleTextContainer view with this fragment
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.simpleTextContainer, homeFragment, "SimpleTextFragment")
            .commitAllowingStateLoss()
    }
}
