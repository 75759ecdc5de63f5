/*
 * Shows the marks screen: the title comes from the name of a parcelable item in the launch extras
 * and is handed, or MY_MARKS_TITLE when null or empty, to a marks fragment placed in
 * marksContainer.
 */
package net.cyritro.features.marks.activities

import android.os.Bundle
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.marks.fragments.mvvm.view.MarksFragment
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.ucomillas.R

class MarksActivity : BaseActivity() {

    companion object {
        const val TAG = "MarksActivity"
        const val BASE_INFO_ITEM = "mBaseInfoItem"
    }

    private fun showMarksFragment() {
        supportFragmentManager.beginTransaction().add(
            net.cyritro.R.id.marksContainer, MarksFragment.newInstance(if (!title.isNullOrEmpty()) title.toString()
                else getString(R.string.MY_MARKS_TITLE)), "MarksFragment"
        ).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(net.cyritro.R.layout.marks_activity)

        intent.extras?.also { bundle ->
            if (bundle.containsKey(BASE_INFO_ITEM)) {
                title = bundle.getParcelable<BaseItem>(BASE_INFO_ITEM)?.name
            }
        }

        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself, so adding here would stack a second copy.
        if (savedInstanceState == null) showMarksFragment()
    }
}
