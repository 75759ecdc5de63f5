/*
 * Base for challenge answer fragments: it holds the challenge being answered, sets up the answer
 * screen's toolbar, and turns an answer error code into the matching reaction on the host
 * ChallengeDetailActivity. Subclasses must call setCurrentChallenge before any code reads the
 * challenge, because the backing field is lateinit and throws if read first.
 */
package net.cyritro.features.challenges.fragments.mvvm.view

import android.annotation.SuppressLint
import android.graphics.Color

import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import net.cyritro.features.base.BaseFragment
import net.cyritro.features.challenges.activities.mvvm.view.ChallengeDetailActivity
import net.cyritro.global.models.Challenge
import net.cyritro.ucomillas.R
import net.cyritro.utils.navigation.NavigationManager

abstract class ChallengesBaseAnswerFragment : BaseFragment() {

    lateinit var mCurrentChallenge: Challenge

    fun setCurrentChallenge(challenge: Challenge) {
        mCurrentChallenge = challenge
    }

    /**
     * The JvmName keeps this getter's JVM name from clashing with the explicit getCurrentChallenge
     * below, and both return the same field.
     */
    val currentChallenge: Challenge
        @JvmName("currentChallenge") get() = mCurrentChallenge

    fun getCurrentChallenge(): Challenge = mCurrentChallenge

    /**
     * Show an error message to user
     */
    private fun showNoInternetError() {
        NavigationManager.showCustomToast(
            activity,
            resources.getString(R.string.CHALLENGE_LABEL_ANSWER_ERROR),
            1
        )
    }

    fun initToolbar(tbToolbar: Toolbar) {
        compatActivity.setSupportActionBar(tbToolbar)
        val actionBar = compatActivity.supportActionBar
        // The title, back arrow and its white tint are applied only when an action bar exists, but
        // the navigation click listener at the end is set either way.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.title = resources.getString(R.string.CHALLENGE_ANSWER_TAKE_PART_TITLE)
            @SuppressLint("UseCompatLoadingForDrawables") val navigationIcon = ResourcesCompat.getDrawable(
                compatActivity.resources,
                com.altevel.core.R.drawable.abc_ic_ab_back_material,
                compatActivity.theme
            )
            tbToolbar.setTitleTextColor(Color.WHITE)
            // SRC_ATOP paints the arrow's opaque pixels white, matching the white title text.
            navigationIcon?.colorFilter = BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP)
            compatActivity.supportActionBar?.setHomeAsUpIndicator(navigationIcon)
        }
        tbToolbar.setNavigationOnClickListener { compatActivity.supportFragmentManager.popBackStackImmediate() }
    }

    /**
     * A null code or a detached fragment does nothing. For example, 401 triggers the logout event
     * with true and 409 triggers the restart event, while any other code, such as 500, hides the
     * loader and shows the answer error toast.
     */
    fun showAnswerError(code: Int?) {
        code?.let {
            if (activity != null) {
                when (it) {
                    401 -> (activity as ChallengeDetailActivity?)?.launchLogoutEvent(
                        true
                    )
                    409 -> (activity as ChallengeDetailActivity?)?.launchRestartEvent()
                    else -> {
                        (activity as ChallengeDetailActivity?)?.showLoader(false)
                        showNoInternetError()
                    }
                }
            }
        }
    }
}
