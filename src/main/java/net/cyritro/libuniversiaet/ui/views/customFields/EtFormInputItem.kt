/*
 * Builds a form field from a layout that holds a title, a text input and an error label, and fills
 * them from XML attributes. The error state lives in the visibility of the error label. The show
 * methods make the label visible and put an error drawable in front of the input layout, and the
 * hide method reverses this. The validation methods read that visibility and the typed text, so
 * errors must be shown or hidden before validity is checked. Every helper acts on the item passed
 * in, not on the receiver.
 */
package net.cyritro.libuniversiaet.ui.views.customFields

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import net.cyritro.libuniversiaet.R

@SuppressLint("CustomViewStyleable")
class EtFormInputItem
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var mTvFormInputItemError: TextView
    lateinit var mTxtInputFormInputItem: TextInputEditText
    lateinit var mTiFormInputItem: TextInputLayout


    init {
        // Attaches the inflated children directly to this LinearLayout, which is why findViewById
        // below finds them on this view.
        LayoutInflater.from(context).inflate(R.layout.et_form_input_item, this, true)

        // The lookups and field assignments happen only inside this block, so the lateinit fields
        // are set only when the view has attributes, as when inflated from XML.
        attrs?.let {
            val customView = context.obtainStyledAttributes(attrs, R.styleable.EtFormInputItemStyleable)

            try {
                val title = customView.getString(R.styleable.EtFormInputItemStyleable_customEtFormItemTitle).orEmpty()
                val hint = customView.getString(R.styleable.EtFormInputItemStyleable_customEtFormItemHint).orEmpty()
                // Falls back to plain text input when the attribute is missing.
                val inputType = customView.getInt(R.styleable.EtFormInputItemStyleable_customEtFormItemInputType, InputType.TYPE_CLASS_TEXT)
                val error = customView.getString(R.styleable.EtFormInputItemStyleable_customEtFormItemError).toString()

                mTiFormInputItem = findViewById(R.id.tiFormInputItem)
                val tvFormInputItemTitle: TextView = findViewById(R.id.tvFormInputItemTitle)
                mTxtInputFormInputItem = findViewById(R.id.txtInputFormInputItem)
                mTvFormInputItemError = findViewById(R.id.tvFormInputItemError)
                // Only the label's text is set here; whether it shows depends on the show and hide
                // methods below.
                mTvFormInputItemError.text = error

                // An empty or missing title removes the title view from the layout instead of
                // leaving a blank gap.
                if (title.isEmpty()) {
                    tvFormInputItemTitle.visibility = View.GONE
                } else {
                    tvFormInputItemTitle.visibility = View.VISIBLE
                    tvFormInputItemTitle.text = title
                }

                mTxtInputFormInputItem.hint = hint
                mTxtInputFormInputItem.inputType = inputType
            } finally {
                // Recycled in finally, so the typed array is released even if a lookup throws.
                customView.recycle()
            }
        }
    }

    // Passes whenever no error is showing; an empty field still counts as valid.
    fun isValidEmptyField(etFormInputItem: EtFormInputItem): Boolean {
        return (etFormInputItem.mTvFormInputItemError.visibility == GONE)
    }

    fun isValidField(etFormInputItem: EtFormInputItem): Boolean {
        // Needs both a hidden error label and some typed text; for example, a blank field with no
        // error shown returns false.
        return (etFormInputItem.mTvFormInputItemError.visibility == GONE) && etFormInputItem.mTxtInputFormInputItem.editableText.toString().isNotEmpty()
    }

    fun isValidDynamicField(etFormInputItem: EtFormInputItem): Boolean {
        // A GONE field always passes so it cannot block the form; otherwise the isValidField rule
        // applies.
        return if (etFormInputItem.visibility == View.GONE) {
            true
        } else {
            isValidField(etFormInputItem)
        }
    }

    fun showEtInputItemError(etFormInputItem: EtFormInputItem) {
        etFormInputItem.mTiFormInputItem.foreground =
            if (context != null) AppCompatResources.getDrawable(context, R.drawable.et_bg_form_item_error)
            else null
        etFormInputItem.mTvFormInputItemError.visibility = View.VISIBLE
    }

    // The label text is replaced and is not restored later, because hideEtInputItemError only
    // hides the label.
    fun showEmailsNotMatchEtInputItemError(etFormInputItem: EtFormInputItem) {
        etFormInputItem.mTiFormInputItem.foreground =
            if (context != null) AppCompatResources.getDrawable(context, R.drawable.et_bg_form_item_error)
            else null
        etFormInputItem.mTvFormInputItemError.text = context.getString(R.string.ET_ERROR_EMAILS_DIFFERENT)
        etFormInputItem.mTvFormInputItemError.visibility = View.VISIBLE
    }

    // Swaps the foreground back to the normal drawable and hides the label, leaving its text as it
    // is.
    fun hideEtInputItemError(tiFormInputItem: EtFormInputItem) {
        tiFormInputItem.mTiFormInputItem.foreground =
            if (context != null) AppCompatResources.getDrawable(context, R.drawable.et_fg_form_item)
            else null
        tiFormInputItem.mTvFormInputItemError.visibility = View.GONE
    }
}
