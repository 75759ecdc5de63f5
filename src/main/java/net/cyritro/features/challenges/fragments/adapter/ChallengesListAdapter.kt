/*
 * Shows a paged list of challenges in which a null entry stands for a loading row at the end.
 * getItemViewType maps null to VIEW_TYPE_LOADING, onCreateViewHolder inflates a LoadingViewHolder
 * for it, and onBindViewHolder leaves that row unbound. The app style, read once when the adapter
 * is built, chooses between two item layouts, and both are filled through the same ChallengeUtils
 * calls. Callers add the loader with addNullData and should drop it with removeNull before
 * addChallenges; otherwise the null row ends up between old and new items.
 * updateChallengeParticipated marks challenges with a matching id as isPocket and redraws the
 * list.
 */
package net.cyritro.features.challenges.fragments.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.Appstyle1ChallengeItemBinding
import net.cyritro.databinding.Appstyle2ChallengeItemBinding
import net.cyritro.databinding.ListProgressLayoutBinding
import net.cyritro.features.base.common.holders.LoadingViewHolder
import net.cyritro.features.challenges.fragments.listener.IChallengesClickListener
import net.cyritro.features.challenges.utils.ChallengeUtils
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils
import net.cyritro.global.models.Challenge
import net.cyritro.utils.global.Configuration

class ChallengesListAdapter(activity: Activity, iChallengesClickListener: IChallengesClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        /**
         * Both view types are chosen only by whether the entry at a position is null.
         */
        private const val VIEW_TYPE_LOADING = 1
    }

    class ChallengeItemHolderAppStyle1(val binding: Appstyle1ChallengeItemBinding) : RecyclerView.ViewHolder(binding.root)
    class ChallengeItemHolderAppStyle2(val binding: Appstyle2ChallengeItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Entries may be null; each null is a loading placeholder rather than a challenge.
     */
    private val mChallengesList: ArrayList<Challenge?> = ArrayList()
    private var mActivity: Activity
    private var mChallengesClickListener: IChallengesClickListener

    init {
        mActivity = activity
        mChallengesClickListener = iChallengesClickListener
    }

    /**
     * Read once, so onCreateViewHolder and onBindViewHolder always agree on which holder class the
     * adapter uses.
     */
    private val mAppStyle: Int = AppCrueApplication.appInstance.appStyle

    public fun addChallenges(challenges: List<Challenge?>) {

        // With 10 entries and 5 new challenges, the range inserted is positions 10 to 14; an empty
        // list notifies a range of size zero.
        val initPos = mChallengesList.size

        mChallengesList.addAll(challenges)
        notifyItemRangeInserted(initPos, challenges.size)
    }

    public fun addNullData() {
        // Each call adds another placeholder, so calling twice without removeNull leaves two
        // loading rows.
        mChallengesList.add(null)
        notifyItemInserted(mChallengesList.size - 1)
    }

    override fun getItemCount(): Int {
        return mChallengesList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (mChallengesList[position] != null) VIEW_TYPE_ITEM else VIEW_TYPE_LOADING
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading holders match neither class and are left as they were inflated.
        if (holder is ChallengeItemHolderAppStyle1 || holder is ChallengeItemHolderAppStyle2) {
            val challenge = mChallengesList[position]
            val itemChallengeTitle: AppCompatTextView
            val itemChallengeContent: CardView
            val participedIndicator: AppCompatTextView
            val itemChallengeBg: AppCompatImageView

            if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
                // The cast holds because mAppStyle here is the same value that chose the holder
                // class in onCreateViewHolder.
                itemChallengeContent = (holder as ChallengeItemHolderAppStyle1).binding.itemChallengeContent
                itemChallengeTitle = (holder as ChallengeItemHolderAppStyle1).binding.itemChallengeTitle
                itemChallengeBg = (holder as ChallengeItemHolderAppStyle1).binding.itemChallengeBg
                participedIndicator = (holder as ChallengeItemHolderAppStyle1).binding.participedIndicator
            } else {
                itemChallengeContent = (holder as ChallengeItemHolderAppStyle2).binding.itemChallengeContent
                itemChallengeTitle = (holder as ChallengeItemHolderAppStyle2).binding.itemChallengeTitle
                itemChallengeBg = (holder as ChallengeItemHolderAppStyle2).binding.itemChallengeBg
                participedIndicator = (holder as ChallengeItemHolderAppStyle2).binding.participedIndicator
            }

            //Put margins around the challenge card
            WidgetUtils.instance?.setMarginsDp(mActivity, itemChallengeContent, 6, 6, 10, 10)
            // Each ChallengeUtils call is skipped if ChallengeUtils.instance is null.
            ChallengeUtils.instance?.setUpChallengeItemContent(itemChallengeContent, challenge, mChallengesClickListener)
            ChallengeUtils.instance?.setUpChallengeTitle(itemChallengeTitle, challenge?.title)
            ChallengeUtils.instance?.setUpChallengeImg(itemChallengeBg, challenge?.challengeTitImage)
            // isPocket is the flag updateChallengeParticipated sets, so a participated challenge
            // shows its new state after the redraw.
            ChallengeUtils.instance?.setUpChallengeState(mActivity, participedIndicator, challenge?.isPocket)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_ITEM) {
            if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
                val binding: Appstyle1ChallengeItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.appstyle1_challenge_item, parent, false
                )
                holder = ChallengeItemHolderAppStyle1(binding)
            } else {
                val binding: Appstyle2ChallengeItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.appstyle2_challenge_item, parent, false
                )
                holder = ChallengeItemHolderAppStyle2(binding)
            }
        } else {
            val binding: ListProgressLayoutBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.list_progress_layout, parent, false
            )
            holder = LoadingViewHolder(binding)
        }
        return holder
    }

    public fun removeNull() {
        // Removes only a trailing loading row, so calling it on an empty list or a list without a
        // loader changes nothing.
        if (mChallengesList.isNotEmpty() && getItemViewType(mChallengesList.size - 1) == VIEW_TYPE_LOADING){
            mChallengesList.removeAt(mChallengesList.size - 1)
            // After removeAt, size equals the old last index: with 11 entries and the null at 10,
            // the removal is reported at position 10.
            notifyItemRemoved(mChallengesList.size)
        }
    }

    fun updateChallengeParticipated(challengeParticipated: Challenge?) {
        for (challenge in mChallengesList) {
            // Loading entries give a null id on the right; the safe call below keeps them from
            // being written to.
            if (challengeParticipated?.id == challenge?.id) {
                challenge?.isPocket = true
            }
        }
        // The whole list is rebound because this loop does not track which positions changed.
        notifyDataSetChanged()
    }
}
