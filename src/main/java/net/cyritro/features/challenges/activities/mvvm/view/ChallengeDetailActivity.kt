/*
 * Hosts the detail fragment for a single challenge. onCreate inflates the bound layout, registers
 * for back stack changes, and reads the challenge and its id from the intent. On a fresh start it
 * adds ChallengeActiveDetailFragment to fmChallengeDetail, while after recreation the fragment the
 * system restored is kept. Each back stack change lets that fragment rebuild its toolbar.
 * shareChallenge shares a challenge's id, title and description with its image and hides the
 * loader once sharing is done.
 */
package net.cyritro.features.challenges.activities.mvvm.view

import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import net.cyritro.R
import net.cyritro.databinding.ChallengesDetailActivityBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.challenges.fragments.mvvm.view.ChallengeActiveDetailFragment
import net.cyritro.global.models.Challenge
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.sharing.ShareUtils
import net.cyritro.utils.sharing.ShareUtils.ShareItem

/**
 * Activity where the detail of a Challenge is shown. The info is received through the bundle.
 */
class ChallengeDetailActivity : BaseActivity(), FragmentManager.OnBackStackChangedListener {

    /**
     * Null unless the intent carried a parcel under CHALLENGES_SELECTED_KEY.
     */
    private var mSelectedChallenge: Challenge? = null
    private var mChallengeId: String? = null
    private lateinit var mBinding: ChallengesDetailActivityBinding

    companion object {
        const val TAG = "ChallengeDetailActivity"
        const val CHALLENGE_ID_KEY = "CHALLENGE_ID_KEY"
        /**
         * The stored key text differs from the constant's name, so senders must use this constant
         * rather than its name.
         */
        const val CHALLENGES_SELECTED_KEY = "CHALLENGES_DETAIL_KEY"
        const val CHALLENGE_ORIGIN = "CHALLENGE_ORIGIN"
    }
    /**
     * Reads information sent by last activity
     */
    private fun getArguments() {
        if (intent != null) {
            val bundle = intent!!.extras
            // Each key is checked on its own, so either value may be missing. The title is set
            // only when the challenge parcel is present.
            if (bundle != null && bundle.containsKey(CHALLENGES_SELECTED_KEY)) {
                mSelectedChallenge = bundle.getParcelable(CHALLENGES_SELECTED_KEY)
                title = mSelectedChallenge?.title
            }
            if (bundle != null && bundle.containsKey(CHALLENGE_ID_KEY)) {
                mChallengeId = bundle.getString(CHALLENGE_ID_KEY)
            }
        }
    }

    /**
     * Shows selected Challenge
     */
    private fun showChallenge() {
        showDetailActiveChallenge()
    }

    /**
     * Adds the active Challenge detail fragment
     */
    private fun showDetailActiveChallenge() {
        // Either argument may be null here and is passed on unchanged.
        val fragment = ChallengeActiveDetailFragment.newInstance(mSelectedChallenge, mChallengeId)
        supportFragmentManager.beginTransaction()
            .add(R.id.fmChallengeDetail, fragment, "ChallengeActiveDetail").commit()
    }

    override fun onBackStackChanged() {
        AppLog.i("onBackStackChanged", "onBackStackChanged: ------->")
        // Looks up whatever fragment the container shows after the change, and only the detail
        // fragment gets its toolbar rebuilt.
        val challengeDetailFragment: Fragment? = supportFragmentManager.findFragmentById(R.id.fmChallengeDetail)
        if (challengeDetailFragment is ChallengeActiveDetailFragment) {
            challengeDetailFragment.initToolbar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.challenges_detail_activity
        )
        // Registered before any fragment is added, so the first transaction's changes are seen
        // too.
        supportFragmentManager.addOnBackStackChangedListener(this)
        getArguments()
        // After recreation the fragment manager has already restored the fragment, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            showChallenge()
        }
    }

    fun shareChallenge(challenge: Challenge?, imgChallenge: ImageView) {
        // shareItem stays null when either the challenge or its id is null, and that null is still
        // passed on to shareContent.
        val shareItem: ShareItem? = challenge?.id?.let {
            ShareItem(
                it.toInt(),
                challenge.title,
                challenge.challengeDescription
            )
        }
        // Hides the loader once sharing has finished
        ShareUtils.getInstance(this).shareContent(
            getString(net.cyritro.ucomillas.R.string.NEWS_SHARE_WITH),
            shareItem,
            imgChallenge
        , { showLoader(false) })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home button closes this screen instead of navigating to a parent
            // activity.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
