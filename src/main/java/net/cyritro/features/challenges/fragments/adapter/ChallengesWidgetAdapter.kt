/*
 * Feeds a RecyclerView with a short list of challenge cards built from a ChallengesResponse. The
 * constructor keeps at most the first nine entries of the response list, drops null entries and
 * any whose id matches the excluded challenge, and reads the app style once. onCreateViewHolder
 * and onBindViewHolder both branch on that stored style, so each row is inflated with the layout
 * that bind later casts it to. Binding sizes each card through WidgetUtils and hands the views to
 * ChallengeUtils. updateChallengeParticipated sets isPocket on matching entries and rebinds every
 * row.
 */
package net.cyritro.features.challenges.fragments.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.Appstyle1ChallengeItemBinding
import net.cyritro.databinding.Appstyle2ChallengeItemBinding
import net.cyritro.features.challenges.fragments.listener.IChallengesClickListener
import net.cyritro.features.challenges.utils.ChallengeUtils
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils
import net.cyritro.global.models.Challenge
import net.cyritro.network.responses.ChallengesResponse
import net.cyritro.utils.global.Configuration

class ChallengesWidgetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    override fun getItemCount(): Int {
        return relatedChallenges.size
    }

    class ChallengeItemHolderAppStyle1(val binding: Appstyle1ChallengeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ChallengeItemHolderAppStyle2(val binding: Appstyle2ChallengeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * viewType is ignored because getItemViewType is not overridden, so the layout depends on
     * mAppStyle alone.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
            val binding: Appstyle1ChallengeItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.appstyle1_challenge_item,
                parent,
                false
            )

            ChallengeItemHolderAppStyle1(binding)

        } else {
            val binding: Appstyle2ChallengeItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.appstyle2_challenge_item,
                parent,
                false
            )

            ChallengeItemHolderAppStyle2(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val challenge = relatedChallenges[position]

        val itemChallengeContent: CardView
        val itemChallengeTitle: AppCompatTextView
        val itemChallengeBg: AppCompatImageView
        val participedIndicator: AppCompatTextView

        // These casts depend on mAppStyle holding the same value as in onCreateViewHolder; it is a
        // val set in the constructor, so a row's holder matches its branch here.
        if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
            val binding = (viewHolder as ChallengeItemHolderAppStyle1).binding
            itemChallengeContent = binding.itemChallengeContent
            itemChallengeTitle = binding.itemChallengeTitle
            itemChallengeBg = binding.itemChallengeBg
            participedIndicator = binding.participedIndicator

        } else {
            val binding = (viewHolder as ChallengeItemHolderAppStyle2).binding
            itemChallengeContent = binding.itemChallengeContent
            itemChallengeTitle = binding.itemChallengeTitle
            itemChallengeBg = binding.itemChallengeBg
            participedIndicator = binding.participedIndicator
        }

        itemChallengeContent.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        itemChallengeContent.layoutParams =
            WidgetUtils.getInstance()?.getWidgetItemWidthAndMargins(mActivity.applicationContext, position, 0.8)

        ChallengeUtils.instance?.setUpChallengeItemContent(
            itemChallengeContent,
            challenge,
            mChallengesClickListener
        )
        ChallengeUtils.instance?.setUpChallengeTitle(itemChallengeTitle, challenge?.title)
        ChallengeUtils.instance?.setUpChallengeImg(itemChallengeBg, challenge?.challengeTitImage)
        // isPocket sets the participation indicator; updateChallengeParticipated changes it and
        // rebinds, so this line picks up the new state.
        ChallengeUtils.instance?.setUpChallengeState(
            mActivity, participedIndicator,
            challenge?.isPocket
        )

    }


    /**
     * Non-null challenges, at most nine, fixed at construction; getItemCount reports its size.
     */
    private val relatedChallenges: List<Challenge?>

    /**
     * Read once from the application so creation and binding agree on one layout for the adapter's
     * lifetime.
     */
    private val mAppStyle: Int
    private val mActivity: Activity
    private val mChallengesClickListener: IChallengesClickListener


    constructor(
        activity: Activity,
        challenges: ChallengesResponse,
        mExcludedChallenge: Challenge?,
        iChallengesClickListener: IChallengesClickListener
    ) : super() {

        /**Setup and filter list of challenges*/
        this.relatedChallenges =
            setupAndFilterChallenges(challenges.mChallengesList, mExcludedChallenge)

        /**Setup class vars to work with them in Challenges list*/
        this.mActivity = activity
        this.mChallengesClickListener = iChallengesClickListener
        this.mAppStyle = AppCrueApplication.getAppInstance().appStyle
    }


    /**
     * Trims first and filters second, so the result can be shorter than nine even when more exist:
     * with twelve challenges and the excluded one among the first nine, eight remain, while if it
     * sits tenth, nine remain.
     */
    private fun setupAndFilterChallenges(
        listChallenges: List<Challenge?>,
        excluded: Challenge?
    ): List<Challenge?> {

        val list = mutableListOf<Challenge?>()

        val finalList = if (listChallenges.isEmpty()) {
            listChallenges

        } else {
            // Like the empty branch, this keeps the whole list; only lists of nine or more are
            // cut, to indices 0 to 8.
            if (listChallenges.size < 9) {
                listChallenges.subList(0, listChallenges.size)
            } else {
                listChallenges.subList(0, 9)
            }
        }

        finalList.forEach {
            // With no exclusion only null entries are dropped; with one, every entry sharing its
            // id is skipped too, duplicates included.
            if (excluded != null) {
                if (it?.id != excluded.id) it?.let { list.add(it) }
            } else {
                it?.let { list.add(it) }
            }
        }
        return list
    }

    /**
     * To set Challenge participated
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateChallengeParticipated(challengeParticipated: Challenge?) {
        // Matches by id, not identity, so every entry with that id is marked; the entries are the
        // same Challenge objects taken from the response list, so the flag changes there as well.
        for (challenge in relatedChallenges) {
            if (challengeParticipated?.id == challenge?.id) {
                challenge?.isPocket = true
            }
        }
        // Every row is rebound because the changed positions are not tracked.
        this.notifyDataSetChanged()
    }

}
