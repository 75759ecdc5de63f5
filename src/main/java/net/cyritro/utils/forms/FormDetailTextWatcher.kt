/*
 * Validates one form field as the user types and keeps the send button's enabled state in step
 * with the whole form. The watcher takes its rules from the id of the first layout it is given.
 * Email, message and name each toggle a clear icon and an empty-field error, and email is also
 * checked against the platform's address pattern. The other two layouts only feed the enable
 * check.
 */
package net.cyritro.utils.forms

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import net.cyritro.R
import net.cyritro.databinding.FormsDetailFragmentBinding
import net.cyritro.libuniversiacore.PatternUtils

class FormDetailTextWatcher(
    private val mBinding: FormsDetailFragmentBinding,
    private val txtInput: TextInputLayout,
    private val txtInput2: TextInputLayout,
    private val txtInput3: TextInputLayout
) : TextWatcher {
    private val context: Context = mBinding.root.context

    /**
     * True only when all three layouts show no error and hold text and the checkbox is ticked. A
     * field that shows an error keeps the button off even when it has text.
     */
    private fun mustEnable(): Boolean {
        return txtInput.error == null && txtInput.editText?.text?.isNotEmpty() == true &&
                txtInput2.error == null && txtInput2.editText?.text?.isNotEmpty() == true &&
                txtInput3.error == null && txtInput3.editText?.text?.isNotEmpty() == true &&
                mBinding.checkBoxForm.isChecked
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        // Ids other than the three handled here change no errors, but the button state below is
        // still recomputed.
        when (txtInput.id) {
            R.id.txtInputEmail -> {
                if (editable.isNotEmpty()) {
                    mBinding.imgClearInputEdtEmail.visibility = View.VISIBLE
                    txtInput.error = null
                    txtInput.isErrorEnabled = false
                } else if (editable.isEmpty()) {
                    mBinding.imgClearInputEdtEmail.visibility = View.GONE
                    txtInput.isErrorEnabled = true
                    txtInput.error = context.resources.getString(net.cyritro.ucomillas.R.string.HELP_MAIL_EMPTY_ERROR)
                }
                // El formato solo se valida si el correo no está vacío
                if (mBinding.txtInputEdtEmail.text != null && editable.isNotEmpty() && !PatternUtils.match(Patterns.EMAIL_ADDRESS, mBinding.txtInputEdtEmail.text.toString())) {
                    // Runs after the non-empty branch has cleared the error. For input like "abc"
                    // the field ends with the invalid-format message, and the send button stays
                    // disabled.
                    txtInput.error = context.resources.getString(net.cyritro.ucomillas.R.string.HELP_MAIL_INVALID_ERROR)
                }
            }

            R.id.txtInputMsg -> {
                if (editable.isNotEmpty()) {
                    mBinding.imgClearInputEdtMsg.visibility = View.VISIBLE
                    txtInput.error = null
                    txtInput.isErrorEnabled = false
                } else {
                    mBinding.imgClearInputEdtMsg.visibility = View.GONE
                    txtInput.isErrorEnabled = true
                    txtInput.error = context.resources.getString(net.cyritro.ucomillas.R.string.HELP_MESSAGE_EMPTY_ERROR)
                }
            }

            R.id.txtInputName -> {
                if (editable.isNotEmpty()) {
                    mBinding.imgClearInputName.visibility = View.VISIBLE
                    txtInput.error = null
                    txtInput.isErrorEnabled = false
                } else {
                    mBinding.imgClearInputName.visibility = View.GONE
                    txtInput.isErrorEnabled = true
                    txtInput.error = context.resources.getString(net.cyritro.ucomillas.R.string.HELP_NAME_EMPTY_ERROR)
                }
            }
        }

        // Must come after the error updates above, since the enable check reads the errors just
        // set.
        mBinding.rlBtnSendForm.isEnabled = mustEnable()
    }
}
