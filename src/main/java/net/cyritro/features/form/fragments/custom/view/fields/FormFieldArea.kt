/*
 * Shows a multi-line text field for a form entry: a hinted input, a clear button and an inline
 * "empty" error, built from the field's title. Only the ContentField constructor inflates the
 * layout and calls init, and the lateinit views are set there, so init must run before text,
 * toggleEnabled or any click or typing. Each text change updates the clear button and error first,
 * then recomputes isValid and tells the notifier.
 */
package net.cyritro.features.form.fragments.custom.view.fields

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.google.android.material.textfield.TextInputLayout
import net.cyritro.global.models.ContentField
import net.cyritro.global.models.FieldType
import net.cyritro.libuniversiacore.FixedTextInputEditText
import net.cyritro.ucomillas.R

class FormFieldArea : BaseField {
    private lateinit var textInputLayout: TextInputLayout

    private lateinit var editText: FixedTextInputEditText

    private lateinit var clearButton: ImageView

    private lateinit var inflater: LayoutInflater

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, fieldItem: ContentField) : super(context) {
        inflater = LayoutInflater.from(context)
        field = fieldItem
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Clearing the text fires the text watcher, which takes the empty branch: it hides the clear
     * button, shows the error and revalidates.
     */
    private fun onClick() {
        editText.setText("")
    }

    /**
     * It validates the data and updates the validity state, then tells the notifier.
     * It checks the length of the text to determine the validity of the content.
    */
    private fun validateContentType() {
        if (fieldType === FieldType.AREA) {
            isValid = true
            val length = editText.text
            if (length == null || java.lang.String.valueOf(length).length == 0) {
                textInputLayout.error = editText.resources.getString(R.string.HELP_MESSAGE_EMPTY_ERROR)
                if(field?.required == true) {
                    isValid = false
                }
            }
            notifier?.onFieldStateNotified()
        }
    }

    override val text: String
        get() = editText.text?.toString() ?: ""

    override val isRequiredPopulated: Boolean
        get() = if(this.field?.required == true) {
            editText.text?.isNotEmpty() != false
        } else true


    override fun toggleEnabled(stateEnabled: Boolean) {
        editText.isEnabled = stateEnabled
        // The clear button is hidden whether the field is being enabled or disabled, and it only
        // reappears after the next non-empty text change.
        clearButton.visibility = INVISIBLE
    }

    fun init() {
        val v = inflater.inflate(net.cyritro.R.layout.forms_custom_formfield_area, this, true)
        textInputLayout =
            v.findViewById(net.cyritro.R.id.txtItemCustomAreaInputName)
        editText = v.findViewById(net.cyritro.R.id.txtItemCustomAreaInputEdtName)
        clearButton = v.findViewById(net.cyritro.R.id.imgClearInputName)
        // Only the layout's own edit text, reached through textInputLayout.editText, gets the
        // watcher below.
        clearButton.setOnClickListener { View ->
            onClick()
        }
        textInputLayout.setHint(field?.title)

        // Add listener for data validation
        textInputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // A non-empty value removes the error and disables the error slot. An empty one
                // re-enables it with the empty-field message.
                if (editable.length > 0) {
                    clearButton.visibility = VISIBLE
                    textInputLayout.visibility = VISIBLE
                    textInputLayout.error = null
                    textInputLayout.isErrorEnabled = false
                } else {
                    clearButton.visibility = INVISIBLE
                    textInputLayout.isErrorEnabled = true
                    textInputLayout.error =
                        textInputLayout.resources.getString(R.string.HELP_MESSAGE_EMPTY_ERROR)
                }
                // Runs after the visuals are updated, so the notifier sees both the new error
                // state and the new isValid.
                validateContentType()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }
}
