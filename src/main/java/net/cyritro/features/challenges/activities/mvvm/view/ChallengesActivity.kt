/*
 * Shows the list of challenges and passes results from a detail screen back to the list. onCreate
 * adds ChallengesListFragment under a fixed tag, but only when the intent has extras, and takes
 * the screen title from a BaseItem. onActivityResult finds that fragment by the same tag. For
 * request code 1 with a "CHALLENGES_DETAIL_ID" extra, it asks the fragment to update that
 * challenge's status.
 */
package net.cyritro.features.challenges.activities.mvvm.view

import android.content.Intent
import android.os.Bundle
import net.cyritro.R
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.challenges.fragments.mvvm.view.ChallengesListFragment
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.utils.logs.AppLog

class ChallengesActivity : BaseActivity() {
    /**
     * Add Challenge Fragment to Challenge activity
     */
    private fun showChallengesFragment() {
        val fragment = ChallengesListFragment()
        // This tag must match the one used by findFragmentByTag in onActivityResult.
        supportFragmentManager.beginTransaction()
            .add(R.id.challengesContainer, fragment, "ChallengesListFragment")
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = supportFragmentManager.findFragmentByTag("ChallengesListFragment") as ChallengesListFragment?
        if (requestCode == 1 && fragment != null){
            if (data != null && data.extras != null){
                val bundle = data.extras
                if (bundle?.containsKey("CHALLENGES_DETAIL_ID") == true) {
                    // A missing or null id becomes -1 before it reaches the fragment.
                    val id = bundle.get("CHALLENGES_DETAIL_ID") as Int?
                    fragment.updateChallengeStatusById(id ?: -1)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.challenges_activity)
        val bundle = intent.extras
        // Without extras no fragment is added, so the screen stays empty and only a warning is
        // logged.
        if (bundle != null) {
            if (bundle.containsKey(BASE_INFO_ITEM)) {
                val baseInfoItem = bundle.getParcelable<BaseItem>(Companion.BASE_INFO_ITEM)
                title = baseInfoItem?.name
            }
            // The list is shown even when the BaseItem key is absent, in which case the title
            // stays unchanged.
            showChallengesFragment()
        } else {
            AppLog.w(TAG, "onCreate: ChallengesActivity parameters are null")
        }
    }

    companion object {
        const val TAG = "ChallengesActivity"
        const val BASE_INFO_ITEM = "mBaseInfoItem"
    }
}
