/*
 * Checks a pair of email fields, the email and its confirmation, after every edit and shows or
 * hides errors on the two EtFormInputItem views. Each field gets its own watcher instance. The
 * validating flag says whether the watched text is the main email (false) or the confirmation
 * (true). Each check matches the edited text against Android's EMAIL_ADDRESS pattern and compares
 * it with the other field's current text.
 */
package net.cyritro.libuniversiaet.utils

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import net.cyritro.libuniversiacore.PatternUtils
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormInputItem

class EtFormInputEmailsTextWatcher(
    private val etFormInputEmailItem: EtFormInputItem?,
    private val etFormInputValidateEmailItem: EtFormInputItem?,
    private val validating: Boolean
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable) {
        checkValidField(editable)
    }

    private fun checkValidField(editable: Editable) {
        // The same class serves both fields, so this flag picks which field's rules apply to the
        // edited text.
        if (validating) {
            checkValidEmailAndValidate(editable.toString())
        } else {
            checkValidEmail(editable.toString())
        }
    }

    private fun checkValidEmail(editableText: String) {
        val validateEmailEditable = etFormInputValidateEmailItem?.mTxtInputFormInputItem?.editableText
        // An invalid email with an empty confirmation flags only the main field, so the user is
        // not nagged about a confirmation they have not typed yet.
        if (!PatternUtils.match(Patterns.EMAIL_ADDRESS, editableText) && validateEmailEditable?.length == 0) {
            etFormInputEmailItem?.showEtInputItemError(etFormInputEmailItem)
        } else if (!PatternUtils.match(Patterns.EMAIL_ADDRESS, editableText) && (validateEmailEditable?.length ?: 0) > 0) {
            etFormInputEmailItem?.showEtInputItemError(etFormInputEmailItem)
            etFormInputValidateEmailItem?.showEtInputItemError(etFormInputValidateEmailItem)
        } else if (PatternUtils.match(Patterns.EMAIL_ADDRESS, editableText) &&
            (validateEmailEditable?.length ?: 0) > 0 &&
            etFormInputEmailItem?.mTxtInputFormInputItem?.editableText?.toString() != validateEmailEditable.toString()) {
            etFormInputEmailItem?.hideEtInputItemError(etFormInputEmailItem)
            etFormInputValidateEmailItem?.showEtInputItemError(etFormInputValidateEmailItem)
        } else {
            // A valid email with an empty or matching confirmation clears only the main field's
            // error; the confirmation's error is left as it was.
            etFormInputEmailItem?.hideEtInputItemError(etFormInputEmailItem)
        }
    }

    private fun checkValidEmailAndValidate(editableText: String) {
        val emailEditable = etFormInputEmailItem?.mTxtInputFormInputItem?.editableText
        // With the main field empty, an invalid confirmation gets the generic error instead of the
        // mismatch error.
        if (!PatternUtils.match(Patterns.EMAIL_ADDRESS, editableText) && emailEditable?.length == 0) {
            etFormInputValidateEmailItem?.showEtInputItemError(etFormInputValidateEmailItem)
        } else if (!PatternUtils.match(Patterns.EMAIL_ADDRESS, editableText) && (emailEditable?.length ?: 0) > 0) {
            // When the main field has text, an invalid confirmation is reported as a mismatch.
            etFormInputValidateEmailItem?.showEmailsNotMatchEtInputItemError(etFormInputValidateEmailItem)
        } else if (PatternUtils.match(Patterns.EMAIL_ADDRESS, editableText) &&
            (emailEditable?.length ?: 0) > 0 &&
            emailEditable.toString() != editableText) {
            etFormInputValidateEmailItem?.showEmailsNotMatchEtInputItemError(etFormInputValidateEmailItem)
        } else {
            etFormInputValidateEmailItem?.hideEtInputItemError(etFormInputValidateEmailItem)
        }
    }
}
