/*
 * Shows a list of Exam items in a RecyclerView, each with a show more/less toggle that expands a
 * details section. The view holder wires the toggle once, at creation, and keeps the expanded
 * state only in the views: arrow rotation, label text and details visibility. onBindViewHolder
 * resets those views to collapsed and then fills title, date and hour. It also fills the optional
 * group, observations, exam type and classroom rows, hiding each row whose data is empty or fails
 * Exam's check. The list is read as given.
 */
package net.cyritro.features.exams.fragments.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.R
import net.cyritro.databinding.ExamsItemLayoutBinding
import net.cyritro.global.models.Exam

class ExamsAdapter(private val mContext: Context?,
                   private val mExamList: List<Exam>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps the binding so both the toggle and onBindViewHolder reach the same views.
     */
    inner class ExamViewHolder(val binding: ExamsItemLayoutBinding):
        RecyclerView.ViewHolder(binding.root) {

        init {
            //Set the default extended values
            binding.lyDetails.visibility = View.GONE //First expand
            // The arrow and label flip on the rotation, while the details flip on their own
            // visibility; they stay in step only because binding resets both together. For
            // example, collapsed (0f, GONE), then a tap gives 180f, "show less" and VISIBLE.
            binding.rlShowMore.setOnClickListener {
                // Open the details for the current item
                if (binding.ivArrow.rotation == 180f) {
                    binding.ivArrow.rotation = 0f
                    binding.tvMas.text = mContext?.resources?.getString(
                        net.cyritro.ucomillas.R.string.MY_EXAMS_SHOW_MORE
                    )
                } else {
                    binding.ivArrow.rotation = 180f
                    binding.tvMas.text = mContext?.resources?.getString(
                        net.cyritro.ucomillas.R.string.MY_EXAMS_SHOW_LESS
                    )
                }
                if (binding.lyDetails.visibility == View.GONE) {
                    binding.lyDetails.visibility = View.VISIBLE
                } else {
                    binding.lyDetails.visibility = View.GONE
                }
            }
        }
    }

    /**
     * One layout serves every item; the view is not attached to the parent, because RecyclerView
     * attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ExamsItemLayoutBinding>(
            LayoutInflater.from(mContext),
            R.layout.exams_item_layout,
            parent,
            false
        )
        return ExamViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ExamViewHolder.
        val holder = viewHolder as ExamViewHolder
        val exam: Exam = mExamList[position]
        val binding = holder.binding
        // A recycled holder starts collapsed again
        binding.lyDetails.visibility = View.GONE
        // The arrow and label are reset together with the hidden details, so the first tap on a
        // recycled row expands rather than collapses.
        binding.ivArrow.rotation = 0f
        binding.tvMas.text = mContext?.resources?.getString(net.cyritro.ucomillas.R.string.MY_EXAMS_SHOW_MORE)
        // A focused accessibility event is sent on every bind, including rebinds of recycled rows.
        binding.itemExamContent.sendAccessibilityEvent(
            AccessibilityEvent.TYPE_VIEW_FOCUSED
        )
        val title = exam.subjectTit
        // Title
        binding.tvTitle.text = title
        // Date
        val date = exam.date
        binding.tvDate.text = date
        // Hour
        val hour = exam.dateHour
        binding.tvHour.text = hour
        // Group
        if (!exam.group.isNullOrEmpty()) {
            binding.tvGroup.text = exam.group
            binding.lyGroups.visibility = View.VISIBLE
        } else {
            binding.lyGroups.visibility = View.GONE
        }
        // Observations
        if (!exam.observations.isNullOrEmpty()) {
            binding.tvObservations.text = exam.observations
            binding.lyObservations.visibility = View.VISIBLE
        } else {
            binding.lyObservations.visibility = View.GONE
        }
        // Exam Type
        if (exam.hasValidExamType()) {
            binding.tvExamType.text = exam.examType
            binding.tvExamType.visibility = View.VISIBLE
        } else {
            binding.tvExamType.visibility = View.GONE
        }
        // ClassRoom
        if (exam.hasValidClassRooms()) {
            binding.tvClassRooms.text = exam.classRooms
            binding.lyClassRooms.visibility = View.VISIBLE
        } else {
            binding.lyClassRooms.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        // The item count follows the list size, so an empty list shows no rows.
        return mExamList.size
    }
}
