/*
 * Binds a list of subject marks to RecyclerView rows, one row type per subject. Each bind fills
 * five parts of the row in turn: name with credits, the note, the conversion text, the
 * qualification and the type, hiding a part when its value is null or empty. The note is tinted as
 * passed or failed by parsing it as a number against 5.0, using colors that depend on dark mode.
 * The row's original note colors are kept in the holder so a recycled row is reset before tinting.
 */
package net.cyritro.features.marks.fragments.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import net.cyritro.databinding.MarksSubjectBinding
import net.cyritro.global.models.SubjectMarks
import net.cyritro.libuniversiacore.Global
import net.cyritro.ucomillas.R
import net.cyritro.utils.logs.AppLog
import java.util.Locale

class MarksAdapter(
    private val mContext: Context,
    private val subjectMarks: List<SubjectMarks?>?,
) :
    RecyclerView.Adapter<ViewHolder>() {

    companion object {
        const val TAG = "MarksAdapter"
        const val ECTS = "ECTS"
    }

    /**
     * Captured when the holder is created, before any tint, so it holds the layout's own note
     * colors for setUpNote to restore.
     */
    class MarksAllViewHolder(val binding: MarksSubjectBinding) : ViewHolder(binding.root) {
        val defaultNoteColors = binding.markNote.textColors
    }

    /**
     * Text is cleared as well as hidden, so a recycled row never carries a previous subject's
     * value.
     */
    private fun setUpConv(marksAllViewHolder: MarksAllViewHolder, mark: SubjectMarks) {
        if (mark.v.isNullOrEmpty()) {
            marksAllViewHolder.binding.markConv.visibility = View.GONE
            marksAllViewHolder.binding.markConv.text = ""
        } else {
            marksAllViewHolder.binding.markConv.visibility = View.VISIBLE
            marksAllViewHolder.binding.markConv.text = mark.v
        }
    }

    private fun setUpNameAndCredits(marksAllViewHolder: MarksAllViewHolder, mark: SubjectMarks) {
        if (mark.name.isNullOrEmpty()) {
            marksAllViewHolder.binding.markName.visibility = View.GONE
            marksAllViewHolder.binding.markName.text = ""
        } else {
            // For name "Algebra" and credits 6 this gives "Algebra [6 ECTS]": characters 0 to 7
            // keep full size, while 7 to 16, the credits part with its leading space, are drawn at
            // 85% size in the secondary text color.
            val nameAndECTS = "${mark.name} [${mark.credits} $ECTS]"

            val styledText = SpannableString(nameAndECTS)
            mark.name?.length?.let { nameLen ->
                styledText.setSpan(RelativeSizeSpan(1.00f), 0, nameLen, 0)
                styledText.setSpan(
                    RelativeSizeSpan(0.85f),
                    nameLen,
                    nameAndECTS.length,
                    0
                )
                styledText.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            mContext,
                            R.color.appCrueTextColorSecondary
                        )
                    ),
                    nameLen,
                    nameAndECTS.length,
                    0
                )
            }
            marksAllViewHolder.binding.markName.visibility = View.VISIBLE
            marksAllViewHolder.binding.markName.text = styledText
        }
    }

    /**
     * With no note, the qualification is shown in upper case in its place, or "-" if that is empty
     * too; no tint is applied then.
     */
    private fun setUpNote(marksAllViewHolder: MarksAllViewHolder, mark: SubjectMarks) {
        // A recycled row drops the pass/fail tint of the subject bound before.
        marksAllViewHolder.binding.markNote.setTextColor(marksAllViewHolder.defaultNoteColors)
        if (mark.note.isNullOrEmpty()) {
            // Try to retrieve qualification, as note
            if (mark.qualification.isNullOrEmpty()) {
                marksAllViewHolder.binding.markNote.text = "-"
            } else {
                marksAllViewHolder.binding.markNote.text = mark.qualification?.uppercase(Locale.getDefault())
            }
        } else {
            // The raw note is shown first; if parsing in tintNote throws, the text is replaced by
            // "-". For "7,5" the parsed value is 7.5, so the row is tinted as passed.
            try {
                marksAllViewHolder.binding.markNote.text = mark.note

                // Decimal comma is turned into a point so the note can be parsed
                val noteFormatted = if (mark.note?.contains(",") == true) {
                    mark.note?.replace(",", ".")
                } else {
                    mark.note ?: ""
                }

                noteFormatted?.let {
                    tintNote(marksAllViewHolder, it)
                }

            } catch (e: NumberFormatException) {
                AppLog.e(TAG, "onBindViewHolder: ${e.message}")
                marksAllViewHolder.binding.markNote.text = "-"
            }
        }
    }

    private fun setUpQualification(marksAllViewHolder: MarksAllViewHolder, mark: SubjectMarks) {
        if (mark.qualification.isNullOrEmpty()) {
            marksAllViewHolder.binding.markCalification.visibility = View.GONE
            marksAllViewHolder.binding.markCalification.text = ""
        } else {
            marksAllViewHolder.binding.markCalification.visibility = View.VISIBLE
            marksAllViewHolder.binding.markCalification.text = mark.qualification
        }
    }

    private fun setUpType(marksAllViewHolder: MarksAllViewHolder, mark: SubjectMarks) {
        if (mark.type.isNullOrEmpty()) {
            marksAllViewHolder.binding.markType.text = ""
            marksAllViewHolder.binding.markType.visibility = View.GONE
        } else {
            marksAllViewHolder.binding.markType.visibility = View.VISIBLE
            marksAllViewHolder.binding.markType.text = mark.type
        }
    }

    /**
     * 5.0 and above counts as passed, below as failed, so "4.99" is failed. A value such as "NaN"
     * parses but fails both checks, leaving the default color.
     */
    private fun tintNote(marksAllViewHolder: MarksAllViewHolder, it: String) {
        when {
            it.toFloat() >= 5.0F -> {
                tintPassedNote(marksAllViewHolder)
            }
            it.toFloat() < 5.0F -> {
                tintFailNote(marksAllViewHolder)
            }
        }
    }

    /**
     * The color pair depends on whether dark mode is on, per Global.isDarkModeEnabled.
     */
    private fun tintFailNote(marksAllViewHolder: MarksAllViewHolder) {
        if(Global.isDarkModeEnabled(mContext))
            marksAllViewHolder.binding.markNote.setTextColor(Color.parseColor("#F24C55"))
        else
            marksAllViewHolder.binding.markNote.setTextColor(Color.parseColor("#BC1010"))
    }

    private fun tintPassedNote(marksAllViewHolder: MarksAllViewHolder) {
        if(Global.isDarkModeEnabled(mContext))
            marksAllViewHolder.binding.markNote.setTextColor(Color.parseColor("#079d0d"))
        else
            marksAllViewHolder.binding.markNote.setTextColor(Color.parseColor("#0B830B"))
    }

    /**
     * A null list yields no rows.
     */
    override fun getItemCount(): Int = subjectMarks?.size?:0

    /**
     * The cast holds because onCreateViewHolder only creates MarksAllViewHolder. The mark is
     * looked up by bindingAdapterPosition, not the position argument. A null mark skips every
     * setter, so the row keeps whatever it last displayed.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mark = subjectMarks?.get(holder.bindingAdapterPosition)
        val marksAllViewHolder = holder as MarksAllViewHolder

        // A focus accessibility event is sent for the row's container on every bind.
        marksAllViewHolder.binding.subjectContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        if (mark != null) {
            setUpNameAndCredits(marksAllViewHolder, mark)
            setUpNote(marksAllViewHolder, mark)
            setUpConv(marksAllViewHolder, mark)
            setUpQualification(marksAllViewHolder, mark)
            setUpType(marksAllViewHolder, mark)
        }
    }

    /**
     * attachToParent is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val marksBinding: MarksSubjectBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), net.cyritro.R.layout.marks_subject,
            parent, false
        )

        return MarksAllViewHolder(marksBinding)
    }
}
