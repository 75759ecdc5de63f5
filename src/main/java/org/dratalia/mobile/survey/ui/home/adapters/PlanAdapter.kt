/*
 * Binds each Survey to a plan row whose title is always set, while each subtitle view collapses
 * when its text is null or empty. Tapping the row hands the Survey to onClickCallback.
 */
package org.dratalia.mobile.survey.ui.home.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.altevel.core.util.AppExecutors
import org.dratalia.mobile.survey.data.model.Survey
import org.dratalia.mobile.survey.databinding.PlanItemBinding

class PlanAdapter(
    appExecutors: AppExecutors,
    private val onClickCallback: (Survey) -> Unit = {}
) : SurveyAdapter<PlanItemBinding>(appExecutors) {

    override fun bind(binding: PlanItemBinding, item: Survey) {
        with(binding) {
            tvPlanName.text = item.title

            // Both branches set visibility because rows are recycled: a row hidden for an empty
            // subtitle would otherwise stay hidden when rebound to a survey that has one.
            if (item.subtitle1.isNullOrEmpty()) {
                tvPlanSubtitle1.visibility = View.GONE
            } else {
                tvPlanSubtitle1.visibility = View.VISIBLE
                tvPlanSubtitle1.text = item.subtitle1
            }
            if (item.subtitle2.isNullOrEmpty()) tvPlanSubtitle2.visibility = View.GONE
            else {
                tvPlanSubtitle2.visibility = View.VISIBLE
                tvPlanSubtitle2.text = item.subtitle2
            }

            // Visible when started on the web or locally.
            ivSurveyIcon.visibility = if (item.startedInWeb || item.startedLocal) View.VISIBLE else View.GONE
            root.setOnClickListener {
                onClickCallback(item)
            }
        }
    }

    override fun createBinding(parent: ViewGroup): PlanItemBinding {
        return PlanItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

}
