/*
 * Shows one Qualification as a header: its code and course text, a provisional label only when
 * provisional, and one color chosen by approval status, applied to the code container's tint and
 * all three texts.
 */
package org.dratalia.mobile.samov.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import org.dratalia.mobile.samov.R
import org.dratalia.mobile.samov.data.models.Qualification
import org.dratalia.mobile.samov.databinding.QualificationHeaderComponentBinding

class QualificationHeaderComponent(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    private var binding: QualificationHeaderComponentBinding =
        QualificationHeaderComponentBinding.inflate(LayoutInflater.from(context), this, true)

    fun setQualification(qualification: Qualification) {
        binding.tvQualificationCode.text = qualification.qualificationCode
        binding.tvCourseTitle.text = qualification.course
        // GONE rather than INVISIBLE, so the label takes no layout space when the qualification is
        // not provisional.
        binding.tvProvisional.visibility =
            if (qualification.provisional) View.VISIBLE else View.GONE

        // Approved selects courseApproved, otherwise courseNoApproved; the one resolved color is
        // reused below so every part matches.
        val color = resources.getColor(
            if (qualification.approved) R.color.courseApproved else R.color.courseNoApproved
        )
        binding.qualificationCodeContainer.backgroundTintList =
            ColorStateList.valueOf(color)
        binding.tvQualificationCode.setTextColor(color)
        binding.tvCourseTitle.setTextColor(color)
        binding.tvProvisional.setTextColor(color)
    }
}
