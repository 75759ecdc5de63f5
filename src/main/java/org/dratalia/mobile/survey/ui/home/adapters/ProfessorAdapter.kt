/*
 * Binds each Survey to a professor row with two tap targets: the whole row goes to onClickCallback
 * and the ivWrongProfessor icon goes to oIconCallback. The icon and its separator appear only for
 * surveys not started on the web, and the icon is tinted with the color given at construction.
 */
package org.dratalia.mobile.survey.ui.home.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.altevel.core.util.AppExecutors
import org.dratalia.mobile.survey.data.model.Survey
import org.dratalia.mobile.survey.databinding.ProfessorItemBinding

class ProfessorAdapter(
    appExecutors: AppExecutors,
    private val color: Int,
    val onClickCallback: (Survey) -> Unit = {},
    val oIconCallback: (Survey) -> Unit = {}
) : SurveyAdapter<ProfessorItemBinding>(appExecutors) {

    override fun bind(binding: ProfessorItemBinding, item: Survey) {
        with(binding) {
            // Once startedInWeb is true, the icon and separator are gone, so oIconCallback can no
            // longer be reached for that survey.
            ivWrongProfessor.visibility = if (item.startedInWeb) View.GONE else View.VISIBLE
            llSeparator.visibility = if (item.startedInWeb) View.GONE else View.VISIBLE
            tvProfessorName.text = item.title
            tvProfessorSubtitle1.text = item.subtitle1
            // Unlike subtitle1, which is always set, subtitle2 collapses when null or empty.
            if (item.subtitle2.isNullOrEmpty()) tvProfessorSubtitle2.visibility = View.GONE
            else {
                tvProfessorSubtitle2.visibility = View.VISIBLE
                tvProfessorSubtitle2.text = item.subtitle2
            }
            ivSurveyIcon.visibility = if (item.startedInWeb || item.startedLocal) View.VISIBLE else View.GONE
            root.setOnClickListener {
                onClickCallback(item)
            }
            ivWrongProfessor.setOnClickListener {
                oIconCallback(item)
            }
            ivWrongProfessor.imageTintList = ColorStateList.valueOf(color)
        }
    }

    override fun createBinding(parent: ViewGroup): ProfessorItemBinding {
        return ProfessorItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

}
