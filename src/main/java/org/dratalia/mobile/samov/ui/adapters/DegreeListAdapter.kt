/*
 * Binds degrees and their qualifications into an expandable list. Each degree header shows its
 * plan, credit counts and a progress bar in the given tint, and each child row shows one
 * qualification, coloured by whether it was approved. bindParent flags the last qualification of a
 * degree so that bindChild can drop that row's divider; the flag is set only when a header is
 * bound. Tapping a child passes its Qualification to onItemClick, and expandAllGroups opens every
 * collapsed header.
 */
package org.dratalia.mobile.samov.ui.adapters

import android.content.res.ColorStateList
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition
import org.dratalia.mobile.samov.R
import org.dratalia.mobile.samov.data.models.DegreeExpandableGroup
import org.dratalia.mobile.samov.data.models.Qualification
import org.dratalia.mobile.samov.databinding.DegreeItemBinding
import org.dratalia.mobile.samov.databinding.QualificationItemBinding
import org.dratalia.mobile.samov.ui.viewholders.ExpandableChildViewHolder
import org.dratalia.mobile.samov.ui.viewholders.ExpandableParentViewHolder

class DegreeListAdapter(
    items: List<ExpandableGroup<Qualification>>,
    private val tintColor: Int,
    private val onItemClick: (qualification: Qualification) -> Unit
) : ExpandableRecyclerAdapter<DegreeItemBinding, QualificationItemBinding>(
        R.layout.degree_item,
        R.layout.qualification_item,
        items
    ) {

    override fun onCreateGroupViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): ExpandableParentViewHolder<DegreeItemBinding> {
        val binding = DegreeItemBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false
        )
        // The holder receives the arrow from getAnimatedView together with the binding.
        return ExpandableParentViewHolder<DegreeItemBinding>(binding, getAnimatedView(binding))
    }

    override fun onCreateChildViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): ExpandableChildViewHolder<QualificationItemBinding> {
        val binding = QualificationItemBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false
        )
        return ExpandableChildViewHolder(binding)
    }

    override fun bindParent(binding: DegreeItemBinding, item: ExpandableGroup<*>?) {
        val degree = item as DegreeExpandableGroup
        // Setting isLast on the final child hides its divider in bindChild; an empty degree sets
        // nothing.
        if (degree.qualifications.isNotEmpty()) degree.qualifications.last().isLast = true

        val csl = ColorStateList.valueOf(tintColor)
        binding.arrowExpandable.setColorFilter(tintColor)
        binding.progressBarCredits.progressTintList = csl
        binding.degreeTitle.text = degree.planDescription
        // The format is filled with the exceeded credits first, then the total credits.
        binding.degreeCredits.text = binding.root.resources.getString(
            R.string.samov_credits_subtitle,
            degree.exceededCreditsDecimals,
            degree.totalCreditsDecimals
        )
        binding.progressBarCredits.progress = degree.creditsProgress
    }

    override fun bindChild(binding: QualificationItemBinding, item: Parcelable?) {
        val child = item as Qualification
        // Approved qualifications use courseApproved for the code background, the code text and
        // the provisional label; all others use courseNoApproved.
        val colorId = if (child.approved) R.color.courseApproved else R.color.courseNoApproved
        val colorTint = binding.root.resources.getColor(colorId)

        val csl = ColorStateList.valueOf(colorTint)
        binding.root.setOnClickListener { onItemClick.invoke(child) }
        binding.qualificationCodeContainer.backgroundTintList = csl
        binding.tvQualificationCode.text = child.qualificationCode
        binding.tvQualificationCode.setTextColor(colorTint)
        binding.tvProvisional.setTextColor(colorTint)
        binding.tvProvisional.visibility = if (child.provisional) View.VISIBLE else View.GONE
        binding.tvCourseTitle.text = child.course
        binding.tvConvocatory.text = binding.root.resources.getString(
            R.string.samov_titulo_convocatoria_item,
            child.convocatory
        )
        // A provisional qualification shows its revision date, and a final one shows its
        // qualification date.
        binding.tvQualificationDate.text = if (!child.provisional) binding.root.resources.getString(
            R.string.samov_titulo_fecha_calificacion_item,
            child.qualificationDate
        ) else binding.root.resources.getString(
            R.string.samov_titulo_fecha_revision_item,
            child.revisionDate
        )
        binding.dividerQualifications.visibility = if (child.isLast) View.GONE else View.VISIBLE
    }

    override fun getAnimatedView(binding: DegreeItemBinding): View? {
        return binding.arrowExpandable
    }

    fun expandAllGroups() {
        // Each header's flat position is computed inside the loop because expanding an earlier
        // group shifts the later ones: if group 0 opens with 3 children, group 1 moves from flat
        // position 1 to 4.
        for ((i, _) in groups.withIndex())
            // Only collapsed groups are clicked, so a group that is already open is not toggled
            // shut.
            if (!isGroupExpanded(groups[i]))
                // The GROUP type with a child index of -1 addresses the header row itself rather
                // than one of its children.
                onGroupClick(expandableList.getFlattenedGroupIndex(ExpandableListPosition.obtain(ExpandableListPosition.GROUP, i, -1, -1)))
    }
}
