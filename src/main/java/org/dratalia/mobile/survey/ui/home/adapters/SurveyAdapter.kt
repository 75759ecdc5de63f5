/*
 * Base for the survey list adapters, where subclasses supply the binding type, createBinding and
 * bind. The shared diff callback matches rows by questionaryId and redraws them when the Survey no
 * longer equals its old value.
 */
package org.dratalia.mobile.survey.ui.home.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.altevel.core.ui.adapters.DataBoundListAdapter
import com.altevel.core.util.AppExecutors
import org.dratalia.mobile.survey.data.model.Survey

abstract class SurveyAdapter<T : ViewBinding>(
    appExecutors: AppExecutors
) : DataBoundListAdapter<Survey, T>(appExecutors, object : DiffUtil.ItemCallback<Survey>() {
    override fun areContentsTheSame(oldItem: Survey, newItem: Survey): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Survey, newItem: Survey): Boolean {
        return oldItem.questionaryId ==
                newItem.questionaryId
    }
}) {
    // Sets startedLocal in place on every listed survey whose surveyId equals the given map. The
    // full refresh then redraws all rows.
    fun updateStarted(surveyId: Map<String, Long>, started: Boolean) {
        for (survey in currentList) {
            if (survey.surveyId == surveyId) survey.startedLocal = started
        }
        notifyDataSetChanged()
    }
}
