/*
 * Binds challenge data onto list row views: it loads the background image, wires the card's click
 * to a listener, toggles a participated badge and sets the title. The helpers keep no state of
 * their own, so each call writes only to the views it is given. A single shared object is created
 * lazily on first access through getInstance or instance.
 */
package net.cyritro.features.challenges.utils

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import net.cyritro.R
import net.cyritro.features.challenges.fragments.listener.IChallengesClickListener
import net.cyritro.global.models.Challenge
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.OnSafeClickListener

class ChallengeUtils
{
    companion object
    {
        const val TAG = "ChallengeUtils"

        private var mInstance: ChallengeUtils? = null

        // @JvmName names this getter instance() for Java callers, because its default JVM name
        // would clash with the getInstance() function below.
        val instance: ChallengeUtils?
            @JvmName("instance") get() = getInstance()

        // Creates the object on the first call and returns that same object on every later call;
        // the field is assigned just before it is returned, so the nullable result is filled.
        fun getInstance(): ChallengeUtils?
        {
            if (mInstance == null)
            {
                mInstance = ChallengeUtils()
            }
            return mInstance
        }
    }

    fun setUpChallengeImg(itemChallengeBg: AppCompatImageView, challengeTitImage: String?)
    {
        // Delegates to BitmapsUtils.GlideLoadImage with the view's own context and
        // not_found_drawable as the drawable resource passed alongside the image source.
        BitmapsUtils.GlideLoadImage(
                itemChallengeBg.context,
                challengeTitImage,
                R.drawable.not_found_drawable,
                itemChallengeBg,
                null,
                null,
                true,
                true,
                null)
    }

    fun setUpChallengeItemContent(itemChallengeContent: CardView, challengeItem: Challenge?,
                                  iChallengesClickListener: IChallengesClickListener)
    {
        // The challenge is captured as passed in, so a null challengeItem reaches onClickChallenge
        // as null.
        itemChallengeContent.setOnClickListener (object : OnSafeClickListener()
        {
            override fun onSafeClick(v: View)
            {
                iChallengesClickListener.onClickChallenge(challengeItem)
            }
        })
    }

    fun setUpChallengeState(activity: Activity, participatedIndicator: AppCompatTextView, isPocket: Boolean?)
    {
        // Only an explicit true shows the badge; false and null both take the GONE branch, which
        // also hides a badge left visible on a reused view.
        if (isPocket == true)
        {
            participatedIndicator.background = ResourcesCompat.getDrawable(activity.resources, R.drawable.bg_mark_challenge, null)
            // The label comes from the net.cyritro.ucomillas resources, not the app's own R.
            participatedIndicator.text = activity.resources.getString(net.cyritro.ucomillas.R.string.CHALLENGE_PARTICIPATED)
            participatedIndicator.visibility = View.VISIBLE
        }
        else
        {
            participatedIndicator.visibility = View.GONE
        }
    }

    fun setUpChallengeTitle(itemChallengeTitle: AppCompatTextView, challengeTitle: String?)
    {
        itemChallengeTitle.text = challengeTitle
    }
}
