/*
 * Text input form field that inflates its own layout, validates the entered value against its
 * FieldType and reports each check to the notifier. Every text change runs the TextWatcher set up
 * in init, which updates the clear button and the empty-value error and then calls
 * validateContentType. That method resets isValid to true, and the email, phone or text check can
 * set it back to false.
 */
package net.cyritro.features.form.fragments.custom.view.fields

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.widget.ImageView
import com.google.android.material.textfield.TextInputLayout
import net.cyritro.global.models.ContentField
import net.cyritro.global.models.FieldType
import net.cyritro.libuniversiacore.FixedTextInputEditText
import net.cyritro.libuniversiacore.PatternUtils
import net.cyritro.ucomillas.R
import net.cyritro.utils.logs.AppLog

class FormField : BaseField {
    private lateinit var mClearButton: ImageView
    private lateinit var mTextBox: FixedTextInputEditText
    private lateinit var mTextview: TextInputLayout
    private lateinit var mInflater: LayoutInflater

    /**
     * Only this constructor inflates the layout and binds the views that text, isRequiredPopulated
     * and toggleEnabled read.
     */
    constructor(context: Context?, fieldItem: ContentField) : super(context) {
        mInflater = LayoutInflater.from(context)
        field = fieldItem
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * AREA and unset types fall to the log branch, so they stay valid and the notifier is not
     * called.
     */
    private fun validateContentType() {
        isValid = true
        when (fieldType) {
            FieldType.EMAIL -> validateEmail()
            FieldType.PHONE -> validatePhone()
            FieldType.TEXT -> validateText()
            else -> AppLog.d("validateContentType", "Invalid field type")
        }
    }

    /**
     * Non-empty input must match Patterns.EMAIL_ADDRESS, or the field shows an error and becomes
     * invalid; empty input is invalid only when the field is required. The TextWatcher clears old
     * errors before this runs.
     */
    private fun validateEmail() {
        AppLog.d(this@FormField::class.java.name, "validateEmail: ")

        val text = mTextBox.text
        if (text != null && mTextBox.text.toString().isNotEmpty()) {
            val pattern = Patterns.EMAIL_ADDRESS
            if (!PatternUtils.match(pattern, mTextBox.text.toString())) {
                mTextview.setError(mTextBox.resources.getString(R.string.HELP_MAIL_INVALID_ERROR))
                isValid = false
            }
        } else if (field?.required == true) {
            isValid = false
        }

        if (notifier != null) {
            notifier?.onFieldStateNotified()
        }
    }

    /**
     * Follows the same rules as validateEmail, with Patterns.PHONE and the phone error message.
     */
    private fun validatePhone() {
        AppLog.d(this@FormField::class.java.name, "validatePhone: ")

        val text = mTextBox.text
        if (text != null && mTextBox.text.toString().isNotEmpty()) {
            val pattern = Patterns.PHONE
            if (!PatternUtils.match(pattern, mTextBox.text.toString())) {
                mTextview.setError(mTextBox.resources.getString(R.string.HELP_PHONE_INVALID_ERROR))
                isValid = false
            }
        } else if (field?.required == true) {
            isValid = false
        }

        if (notifier != null) {
            notifier?.onFieldStateNotified()
        }
    }

    /**
     * Empty input always shows the empty-message error but marks the field invalid only when it is
     * required; any non-empty text stays valid.
     */
    private fun validateText() {
        AppLog.d(this@FormField::class.java.name, "validateText: ")

        val text = mTextBox.text
        if (text == null || mTextBox.text.toString().isEmpty()) {
            mTextview.setError(mTextBox.resources.getString(R.string.HELP_MESSAGE_EMPTY_ERROR))
            if (field?.required == true) {
                isValid = false
            }
        }

        if (notifier != null) {
            notifier?.onFieldStateNotified()
        }
    }

    fun init() {
        val root = mInflater.inflate(net.cyritro.R.layout.forms_custom_formfield, this, true)
        mClearButton = root.findViewById(net.cyritro.R.id.imgItemClearInputName)
        // The handler reads mTextBox only on click, after init has assigned it. Setting empty text
        // also fires the TextWatcher, which validates once before this explicit call.
        mClearButton.setOnClickListener {
            mTextBox.setText("")
            validateContentType()
        }
        mTextview = root.findViewById(net.cyritro.R.id.txtItemCustomInputName)
        mTextBox = root.findViewById(net.cyritro.R.id.txtItemCustomInputEdtName)
        mTextview.setHint(field?.title)

        mTextview.getEditText()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Clearing the error before validateContentType means the email or phone check puts an
            // error back only while the value is still malformed. An empty value shows the
            // empty-message error whatever the type or required flag.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    mClearButton.setVisibility(VISIBLE)
                    mTextview.setVisibility(VISIBLE)
                    mTextview.setError(null)
                    mTextview.setErrorEnabled(false)
                } else {
                    mClearButton.setVisibility(INVISIBLE)
                    mTextview.setErrorEnabled(true)
                    mTextview.setError(mTextview.resources.getString(R.string.HELP_MESSAGE_EMPTY_ERROR))
                }
                validateContentType()
            }
        })
    }

    override val text: String
        get() {
            val text = mTextBox.text
            return text?.toString() ?: ""
        }

    /**
     * False only for a required field with empty text: required with "" gives false, required with
     * "a" gives true, and an optional field always gives true.
     */
    override val isRequiredPopulated: Boolean
        get() {
            val text = mTextBox.text
            return !(this.field?.required == true && text != null && text.isEmpty())
        }

    /**
     * The clear button is hidden on both enable and disable; the next non-empty text change shows
     * it again.
     */
    override fun toggleEnabled(enabled: Boolean) {
        mTextBox.isEnabled = enabled
        mClearButton.setVisibility(INVISIBLE)
    }
}
