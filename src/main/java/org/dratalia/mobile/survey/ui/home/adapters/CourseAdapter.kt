/*
 * Binds each Survey to a course row showing title and subtitle1. The survey icon shows only when
 * the survey was started on the web or locally, and tapping the row passes that Survey to
 * onClickCallback.
 */
package org.dratalia.mobile.survey.ui.home.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.altevel.core.util.AppExecutors
import org.dratalia.mobile.survey.data.model.Survey
import org.dratalia.mobile.survey.databinding.CourseItemBinding

class CourseAdapter(
    appExecutors: AppExecutors,
    private val onClickCallback: (Survey) -> Unit = {}
) : SurveyAdapter<CourseItemBinding>(appExecutors) {

    override fun bind(binding: CourseItemBinding, item: Survey) {
        with(binding) {
            tvCourseName.text = item.title
            tvCourseGrade.text = item.subtitle1
            ivSurveyIcon.visibility = if (item.startedInWeb || item.startedLocal) View.VISIBLE else View.GONE
            root.setOnClickListener {
                onClickCallback(item)
            }
        }
    }

    override fun createBinding(parent: ViewGroup): CourseItemBinding {
        // Passing false leaves attaching the row view to the RecyclerView, which adds it itself.
        return CourseItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

}
