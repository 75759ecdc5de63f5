/*
 * Builds a form field from a larger layout variant with a title, a text input and an error label,
 * filled from the same attribute set as EtFormInputItem. It has no show, hide or validation
 * methods. Its error label and input layout are private, so only the text input is reachable from
 * outside.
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
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import net.cyritro.libuniversiaet.R

@SuppressLint("CustomViewStyleable")
class EtFormInputItemBig
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var mTvFormInputItemError: TextView
    private lateinit var mTiFormInputItem: TextInputLayout
    lateinit var mTxtInputFormInputItem: TextInputEditText

    init {
        LayoutInflater.from(context).inflate(R.layout.et_form_input_item_big, this, true)

        // Views are looked up only when attributes are present, so a view built from code without
        // attrs leaves the lateinit fields unset.
        attrs?.let {
            val customView = context.obtainStyledAttributes(attrs, R.styleable.EtFormInputItemStyleable)

            try {
                // A missing title becomes empty, which hides the title view below.
                val title = customView.getString(R.styleable.EtFormInputItemStyleable_customEtFormItemTitle) ?: ""
                val hint = customView.getString(R.styleable.EtFormInputItemStyleable_customEtFormItemHint).orEmpty()
                // Defaults to plain text input when the attribute is absent.
                val inputType = customView.getInt(R.styleable.EtFormInputItemStyleable_customEtFormItemInputType, InputType.TYPE_CLASS_TEXT)
                val error = customView.getString(R.styleable.EtFormInputItemStyleable_customEtFormItemError).toString()

                mTiFormInputItem = findViewById(R.id.tiFormInputItem)
                val tvFormInputItemTitle: TextView = findViewById(R.id.tvFormInputItemTitle)
                mTxtInputFormInputItem = findViewById(R.id.txtInputFormInputItem)
                mTvFormInputItemError = findViewById(R.id.tvFormInputItemError)
                // The error text is set, but nothing in this class changes the label's visibility.
                mTvFormInputItemError.text = error

                if (title.isEmpty()) {
                    tvFormInputItemTitle.visibility = View.GONE
                } else {
                    tvFormInputItemTitle.visibility = View.VISIBLE
                    tvFormInputItemTitle.text = title
                }

                mTxtInputFormInputItem.hint = hint
                mTxtInputFormInputItem.inputType = inputType
            } finally {
                // Released in finally, even when a lookup fails.
                customView.recycle()
            }
        }
    }


}
