/*
 * Lists Subject entries in a RecyclerView through data binding, showing each subject's name and
 * group name. A row shows its more icon and becomes clickable only when subjectUrl is non-empty,
 * and taps are forwarded to the ISubjectClickListener. A null list gives zero rows.
 */
package net.cyritro.features.lessons.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import net.cyritro.R
import net.cyritro.databinding.SubjectsListItemBinding
import net.cyritro.features.lessons.ISubjectClickListener
import net.cyritro.global.models.Subject
import net.cyritro.libuniversiacore.OnSafeClickListener

class LessonsSubjectsAdapter(
    private val subjects: List<Subject>?,
    private val iSubjectClickListener: ISubjectClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = subjects?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<SubjectsListItemBinding>(
            LayoutInflater.from(parent.context), R.layout.subjects_list_item, parent, false
        )
        return SubjectItemHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val subject = subjects?.get(position)
        (holder as SubjectItemHolder).binding.subjectContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        holder.binding.subjectTitle.text = subject?.name
        // An empty or null groupName writes an empty string, so a recycled row never keeps the
        // previous subject's code.
        holder.binding.subjectCode.text =
            if (subject?.groupName.isNullOrEmpty()) "" else subject?.groupName
        // Both branches set visibility and the click listener explicitly, because holders are
        // recycled and would otherwise keep an earlier subject's icon or handler.
        if (subject?.subjectUrl.isNullOrEmpty().not()) {
            holder.binding.itemSubjectMoreIcon.visibility = View.VISIBLE
            holder.binding.subjectContainer.setOnClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(v: View) {
                    iSubjectClickListener.onClickSubject(subject)
                }
            })
        } else {
            holder.binding.itemSubjectMoreIcon.visibility = View.GONE
            holder.binding.subjectContainer.setOnClickListener(null)
        }
    }

    /**
     * Keeps the binding so onBindViewHolder reaches the row views directly, without looking them
     * up again.
     */
    class SubjectItemHolder(val binding: SubjectsListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
