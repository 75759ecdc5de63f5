/*
 * Shows a challenge that expects one free-text answer, sends that answer and then switches the
 * screen to an answer-sent state. onCreateView inflates the binding, gets the repository, then
 * wires the views, the text field and the open-screen analytics event, so mBinding and
 * mChallengesRepo must be set before any other method runs. Tapping the take-part button runs
 * sendAnswer, which posts the text through the repository. Its listener either clears the stored
 * challenges and calls successAnswer or shows the error. successAnswer logs a funnel event,
 * updates the layout and posts a sticky participation event on the bus.
 */
package net.cyritro.features.challenges.fragments.mvvm.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import javax.inject.Singleton
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.ChallengesUniqueAnswerFragmentBinding
import net.cyritro.features.challenges.activities.mvvm.view.ChallengeDetailActivity
import net.cyritro.features.challenges.fragments.mvvm.ChallengeParticipateEvent
import net.cyritro.features.challenges.fragments.mvvm.ChallengeUniqueAnswerTextWatcher
import net.cyritro.features.challenges.fragments.mvvm.repository.ChallengesRepository
import net.cyritro.libcompmessaging.AppCrueBus
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.requests.ChallengeAnswerRequest
import org.bouncycastle.jcajce.provider.digest.ScreenHelpers

@Singleton
class ChallengesUniqueAnswerFragment : ChallengesBaseAnswerFragment() {
    /**
     * Both lateinit fields are assigned only in onCreateView; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ChallengesUniqueAnswerFragmentBinding
    private lateinit var mChallengesRepo: ChallengesRepository

    /**
     * The cast yields null once the fragment has no host activity, and the answer callbacks and
     * onDetach use that to skip their work.
     */
    private val contentActivity: ChallengeDetailActivity?
        get() = activity as ChallengeDetailActivity?

    private fun logSuccessAnalytics(){
        // The challenge id is sent as text, together with the title and answer type.
        val map = Bundle().apply {
            putString("identifier", currentChallenge.id.toString())
            putString("name", currentChallenge.title)
            putString("type", currentChallenge.answerType)
        }
        logAnalytics(map, "funnel_reto_respuesta_enviada")
    }

    private fun sendAnswer() {
        val challengeResponseAttributes = ChallengeAnswerRequest.ChallengeResponseAttributes()
        // The !! relies on the click listener checking the text for null before it calls this
        // method.
        challengeResponseAttributes.responseText = mBinding.txtChallengeAnswer.text!!.toString()
        val challengesCallback = object: ChallengesRepository.ChallengesAnswerListener {

            override fun onAnswerReceived(code: Int?) {
                // Results that arrive after the fragment has lost its activity are dropped, so no
                // view is touched without a host.
                if (contentActivity != null) {
                    contentActivity?.showLoader(false)

                    AppCrueApplication.getAppInstance().dbManager.clearChallenges()

                    successAnswer()
                }
            }

            override fun onAnswerError(code: Int?) {
                if (contentActivity != null) {
                    showAnswerError(code)
                }
            }
        }
        // With a null id nothing is posted and neither callback runs, so the screen stays as it
        // is.
        currentChallenge.id?.toInt()?.let {
            mChallengesRepo.postChallengeAnswer(
                it,
                challengeResponseAttributes,
                challengesCallback
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpViews(){
        val hasAttachments = currentChallenge.hasAttachments()

        if (hasAttachments){
            // Only the first attachment's URL is used; a null or empty URL leaves the picture
            // container at its layout visibility.
            val url= currentChallenge?.attachments?.get(0)?.url
            if (!url.isNullOrEmpty()) {
                mBinding.clChallengeQuestionPicture.visibility = View.VISIBLE
                BitmapsUtils.GlideLoadImage(
                    contentActivity?.applicationContext,
                    url,
                    R.drawable.not_found_drawable,
                    mBinding.challengeAnswerPicture,
                    null,
                    null,
                    true,
                    true,
                    null
                )
            }
        }

        mBinding.tvChallengeUniqueQuestion.text = currentChallenge.question


        mBinding.challengeTakePart.setOnClickListener(
            object : OnSafeClickListener() {
                override fun onSafeClick(v: View) {
                    // Empty text still passes this check, so a blank answer can be sent.
                    if (mBinding.txtChallengeAnswer.text != null) {
                        sendAnswer()
                    }
                }

            }
        )
    }

    private fun setupAnalytics() {
        val map = Bundle().apply {
            putString("screen_name", "challengeAnswerDetail")
            putString("type", currentChallenge?.answerType)
        }
        logAnalytics(map, "openScreen")
    }

    private fun setupTextInputLayouts() {
        // The listeners are attached only when the input layout has an edit text. Losing focus
        // hides the keyboard, and the text watcher receives the whole binding.
        if (mBinding.challengeLayout.editText != null) {
            mBinding.challengeLayout.editText?.onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus ->
                    if (!hasFocus) {
                        hideKeyboard(view)
                    }
                }
            mBinding.challengeLayout.editText?.addTextChangedListener(
                ChallengeUniqueAnswerTextWatcher(
                    mBinding
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.challenges_unique_answer_fragment, container, false)
        // The result of requireRepository is cast to ChallengesRepository; any other type throws
        // ClassCastException here.
        mChallengesRepo = ScreenHelpers.requireRepository(
            ChallengesRepository::class.java,
            "getInstance().getReposit\u2026ory::class.java\n        )"
        ) as ChallengesRepository
        initToolbar(mBinding.tbToolbar)

        setUpViews()
        setupTextInputLayouts()
        setupAnalytics()

        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()

        // Pending repository requests are cancelled only while a host activity is still reachable.
        if (contentActivity != null) {
            mChallengesRepo.cancelChallenges()
        }
    }

    fun successAnswer() {
        logSuccessAnalytics()
        // Marks the in-memory challenge as answered.
        currentChallenge.isPocket = true
        mBinding.txtInputUserParent.visibility = View.GONE
        // The sent card shows the exact text that was typed, while the input area is hidden.
        mBinding.txtAnswerSended.text = mBinding.txtChallengeAnswer.text
        mBinding.cvTxtAnswerSended.visibility = View.VISIBLE
        // The button takes the success color and is disabled, so the same answer cannot be sent
        // again from this screen.
        mBinding.challengeTakePart.setBackgroundTintList(contentActivity?.getColorStateList(R.color.success_color))
        mBinding.challengeTakePart.isEnabled = false
        mBinding.challengeTakePart.text = resources.getString(net.cyritro.ucomillas.R.string.CHALLENGE_LABEL_ANSWER_SENDED)

        // When the id is null, let yields null, and null is passed as the sticky event.
        AppCrueBus.postStickyEvent(
            currentChallenge.id?.toInt()?.let {
                ChallengeParticipateEvent(
                    it,true
                )
            }
        )
    }

    companion object {
        const val TAG = "ChallengesUniqueAnswerFragment"
    }
}
