/*
 * Shows a multiple-choice answer screen for a challenge. onCreateView builds the binding, fetches
 * the ChallengesRepository and fills in the toolbar, question, optional picture and option list.
 * The adapter reports a picked option through onClickAnswer, which stores it and enables the send
 * button. Pressing the button posts the chosen option id through the repository. On success the
 * loader is hidden, stored challenges are cleared and successAnswer marks the screen as answered,
 * while errors go to showAnswerError. Pending repository work is cancelled in onDetach.
 */
package net.cyritro.features.challenges.fragments.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Singleton

import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.ChallengesMultipleAnswerFragmentBinding
import net.cyritro.features.challenges.activities.mvvm.view.ChallengeDetailActivity
import net.cyritro.features.challenges.fragments.adapter.ChallengeAnswersAdapter
import net.cyritro.features.challenges.fragments.listener.IAnswerClickListener
import net.cyritro.features.challenges.fragments.mvvm.ChallengeParticipateEvent
import net.cyritro.features.challenges.fragments.mvvm.repository.ChallengesRepository
import net.cyritro.global.models.ChallengeOptions
import net.cyritro.libcompmessaging.AppCrueBus
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.requests.ChallengeAnswerRequest
import net.cyritro.di.factories.RepositoryFactoryEvolution

@Singleton
class ChallengesMultipleAnswerFragment : ChallengesBaseAnswerFragment(), IAnswerClickListener {

    private lateinit var mChallengesRepo: ChallengesRepository
    /**
     * Set only by onClickAnswer and read by sendAnswer; onClickAnswer also enables the send
     * button, so the two change together.
     */
    private lateinit var mSelectedAnswer: ChallengeOptions
    private lateinit var mBinding: ChallengesMultipleAnswerFragmentBinding

    /**
     * Null whenever the fragment has no host activity, which the network callbacks and onDetach
     * check before acting.
     */
    private val contentActivity: ChallengeDetailActivity?
        get() = activity as ChallengeDetailActivity?

    /**
     * Send the user answer to the server. After we will know if answer was correctly saved.
     */
    private fun sendAnswer() {
        val challengeResponseAttributes = ChallengeAnswerRequest.ChallengeResponseAttributes()
        challengeResponseAttributes.challengeOptionId = mSelectedAnswer.id.toString()
        // The request is sent only when the challenge has an id; with a null id the click does
        // nothing.
        mCurrentChallenge.id?.toInt()?.let {
            mChallengesRepo.postChallengeAnswer(it, challengeResponseAttributes, object : ChallengesRepository.ChallengesAnswerListener {
                override fun onAnswerReceived(code: Int?) {
                    // The loader is hidden only while an activity is attached, but the stored
                    // challenges are cleared and the success state is applied regardless.
                    contentActivity?.let {
                        contentActivity?.showLoader(false)
                    }
                    AppCrueApplication.appInstance.getDBManager().clearChallenges()
                    successAnswer()
                }

                override fun onAnswerError(error: Int?) {
                    // Errors are ignored once the fragment has lost its activity; otherwise
                    // showAnswerError maps the code to a reaction.
                    contentActivity?.let {
                        showAnswerError(error)
                    }
                }
            })
        }
    }

    /**
     * Create an RecyclerView with all answers availables to answer.
     */
    private fun setAnswers() {
        // With no activity the adapter is left null and the list shows nothing; the fragment
        // itself receives option clicks as the IAnswerClickListener.
        mBinding.rvChallengeAnswer.adapter =
            contentActivity?.let { ChallengeAnswersAdapter(it, mCurrentChallenge.challengeOptions, this) }
        mBinding.rvChallengeAnswer.layoutManager = LinearLayoutManager(contentActivity)
        // Fades the list to full opacity over 500 ms.
        mBinding.rvChallengeAnswer.animate().alpha(1f).setDuration(500).setListener(null)
    }

    /**
     * Set up view information (if is available) and the action button.
     */
    private fun setUpViews() {
        val hasAttachment = mCurrentChallenge.hasAttachments()
        if (hasAttachment) {
            // Only the first attachment is used, and the picture container becomes visible only
            // when its url is non-empty.
            mCurrentChallenge.attachments?.get(0)?.url?.let {
                if (it.isNotEmpty()) {
                    mBinding.clChallengeQuestionPicture.visibility = View.VISIBLE
                    BitmapsUtils.GlideLoadImage(
                        contentActivity?.applicationContext,
                        mCurrentChallenge.attachments?.get(0)?.url,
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
        }
        mBinding.tvChallengeMultipleQuestion.text = mCurrentChallenge.question
        mBinding.challengeTakePart.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                sendAnswer()
            }
        })
    }

    /**
     * Method to Setup Analytics info
     */
    private fun setupAnalytics() {
        val params = Bundle()
        // Logs an openScreen event tagged with this screen's name and the challenge's answer type.
        params.putString("screen_name", "challengeAnswerDetail")
        params.putString("type", mCurrentChallenge.answerType)
        logAnalytics(params, "openScreen")
    }

    override fun onClickAnswer(challengeOptions: ChallengeOptions) {
        mBinding.challengeTakePart.isEnabled = true
        mSelectedAnswer = challengeOptions
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before the toolbar and views are set up, and the repository
        // before any answer can be sent, so this order matters.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.challenges_multiple_answer_fragment, container, false)
        mChallengesRepo = RepositoryFactoryEvolution.getInstance().getRepository(ChallengesRepository::class.java)
        initToolbar(mBinding.tbToolbar)
        setupAnalytics()
        setUpViews()
        setAnswers()
        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels outstanding challenge requests through the repository, but only when the
        // activity is still reachable.
        contentActivity?.let {
            mChallengesRepo.cancelChallenges()
        }
    }

    /**
     * Marks the challenge as answered and shows a confirmation to the user
     */
    fun successAnswer() {
        // Sets isPocket on the challenge object, then locks the button in the success colour with
        // the sent label and makes vBlockChallenge visible.
        mCurrentChallenge.isPocket = true
        mBinding.challengeTakePart.backgroundTintList = contentActivity?.getColorStateList(R.color.success_color)
        mBinding.challengeTakePart.isEnabled = false
        mBinding.challengeTakePart.text =
            resources.getString(net.cyritro.ucomillas.R.string.CHALLENGE_LABEL_ANSWER_SENDED)
        mBinding.vBlockChallenge.visibility = View.VISIBLE
        // The event carries the challenge id and true; if the id is null, null is posted instead
        // of an event.
        AppCrueBus.postStickyEvent(mCurrentChallenge.id?.toInt()?.let { ChallengeParticipateEvent(it, true) })
    }

    companion object {
        const val TAG = "ChallengesMultipleAnswerFragment"
    }
}
