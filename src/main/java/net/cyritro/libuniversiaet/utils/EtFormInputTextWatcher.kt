/*
 * Validates one form field's text after each edit and shows or hides that field's error.
 * afterTextChanged hands the text to checkValidField, which picks a rule by the field's view id
 * and runs one of the check methods. Each check passes the field to the field's own
 * showEtInputItemError or hideEtInputItemError. For some ids the optional listener is also told
 * after the check, so a screen can react to the change. A null field, or an id that is not listed,
 * leads to no check and no notification.
 */
package net.cyritro.libuniversiaet.utils

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import net.cyritro.libuniversiacore.PatternUtils
import net.cyritro.libuniversiaet.R
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormInputItem

class EtFormInputTextWatcher(
    private val etFormInputItem: EtFormInputItem?,
    private val etFormInputItemListener: EtFormInputItemListener? = null,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    /**
     * Runs after every change, so the error state follows the latest text, including when the
     * field is cleared.
     */
    override fun afterTextChanged(editable: Editable) {
        checkValidField(editable, etFormInputItemListener)
    }

    private fun checkValidField(
        editable: Editable,
        etFormInputItemListener: EtFormInputItemListener?,
    ) {
        // A null field gives a null id, which matches no branch.
        when (etFormInputItem?.id) {
            R.id.etFormInputItemNif -> checkValidNif(editable.toString())
            R.id.etFormInputItemPostalCode -> checkValidPostalCode(editable.toString())
            R.id.etFormInputItemPhone -> checkValidPhone(editable.toString())
            R.id.etFormInputItemEmail, R.id.etFormInputItemRepeatEmail -> checkValidEmail(editable.toString())
            // These fields only need to be non-empty and do not notify the listener.
            R.id.etFormInputItemName, R.id.etFormInputItemFirstLastName, R.id.etFormInputItemSecondLastName, R.id.etFormInputItemAddress, R.id.etFormInputItemProvince, R.id.etFormInputItemMunicipality, R.id.etFormInputItemCountry, R.id.etFormInputItemMilitaryCustom, R.id.etFormInputItemMilitaryJob -> checkValidText(
                editable.toString()
            )

            // Same non-empty rule, but the listener is notified after the error state is updated.
            R.id.etFormInputItemPlate, R.id.etFormInputItemBrand, R.id.etFormInputItemModel, R.id.etFormInputItemColour -> {
                checkValidText(
                    editable.toString(),
                )
                etFormInputItemListener?.onFormInputItemAfterTextChanged()
            }
            R.id.etFormInputItemDest, R.id.etFormInputItemProvinceDest, R.id.etFormInputItemMunicipalityDest -> checkValidText(
                editable.toString(),
            )
            // FORM INPUT PETITIONARY
            R.id.etPetitionaryFormInputItemNif -> {
                checkValidNif(
                    editable.toString(),
                )
                etFormInputItemListener?.onFormInputItemAfterTextChanged()
            }
            R.id.etPetitionaryFormInputItemName, R.id.etPetitionaryFormInputItemFirstLastName, R.id.etPetitionaryFormInputItemSecondLastName, R.id.etPetitionaryFormInputItemAddress, R.id.etPetitionaryFormInputItemProvince, R.id.etPetitionaryFormInputItemMunicipality -> {
                checkValidText(
                    editable.toString(),
                )
                etFormInputItemListener?.onFormInputItemAfterTextChanged()
            }

            R.id.etPetitionaryFormInputItemPostalCode -> {
                checkValidPostalCode(
                    editable.toString(),
                )
                etFormInputItemListener?.onFormInputItemAfterTextChanged()
            }

            R.id.etPetitionaryFormInputItemPhone -> {
                checkValidPhone(
                    editable.toString(),
                )
                etFormInputItemListener?.onFormInputItemAfterTextChanged()
            }

            R.id.etPetitionaryFormInputItemEmail -> {
                checkValidEmail(
                    editable.toString(),
                )
                etFormInputItemListener?.onFormInputItemAfterTextChanged()
            }

            // This field may be left empty, which clears the error; any other text must pass the
            // same pattern as checkValidNif.
            R.id.etFormInputItemPartnerNif -> {
                checkValidEmptyTextOrNif(
                    editable.toString(),
                )
                etFormInputItemListener?.onFormInputItemAfterTextChanged()
            }
            R.id.etFormInputItemPartnerName, R.id.etFormInputItemPartnerFirstLastName, R.id.etFormInputItemPartnerSecondLastName -> {
                checkValidText(
                    editable.toString(),
                )
                etFormInputItemListener?.onFormInputItemAfterTextChanged()
            }
        }

    }

    private fun checkValidNif(editableText: String) {
        // The text must be exactly eight digits, then one capital letter other than I, O or U:
        // "12345678Z" passes, while "1234567Z" (seven digits) and "12345678I" fail.
        if (!Regex("^[0-9]{8}[A-HJ-NP-TV-Z]$").matches(editableText)) {
            etFormInputItem?.let { etFormInputItem.showEtInputItemError(it) }
        } else {
            etFormInputItem?.let { etFormInputItem.hideEtInputItemError(it) }
        }
    }

    private fun checkValidPostalCode(editableText: String) {
        // The text must be exactly five digits: "28001" passes, while "2800" and "28001a" fail.
        if (!Regex("^[0-9]{5}$").matches(editableText)) {
            etFormInputItem?.let { etFormInputItem.showEtInputItemError(it) }
        } else {
            etFormInputItem?.let { etFormInputItem.hideEtInputItemError(it) }
        }
    }

    private fun checkValidText(editableText: String) {
        // Only emptiness counts, so text made only of spaces, such as " ", passes.
        if (editableText.isEmpty()) {
            etFormInputItem?.let { etFormInputItem.showEtInputItemError(it) }
        } else {
            etFormInputItem?.let { etFormInputItem.hideEtInputItemError(it) }
        }
    }

    private fun checkValidEmptyTextOrNif(editableText: String) {
        if (editableText.isNotEmpty()) {
            if (!Regex("^[0-9]{8}[A-HJ-NP-TV-Z]$").matches(editableText)) {
                etFormInputItem?.let { etFormInputItem.showEtInputItemError(it) }
            } else {
                etFormInputItem?.let { etFormInputItem.hideEtInputItemError(it) }
            }
        } else {
            etFormInputItem?.let { etFormInputItem.hideEtInputItemError(it) }
        }
    }

    private fun checkValidPhone(editableText: String) {
        // The text must be nine digits starting with 6, 7, 8 or 9: "612345678" passes, while
        // "512345678" and "61234567" fail, as does any text with spaces or a leading +.
        if (!Regex("^[6789][0-9]{8}$").matches(editableText)) {
            etFormInputItem?.let {
                etFormInputItem.showEtInputItemError(it)
            }
        } else {
            etFormInputItem?.let {
                etFormInputItem.hideEtInputItemError(it)
            }
        }
    }

    private fun checkValidEmail(editableText: String) {
        // Only the format is checked, against Android's EMAIL_ADDRESS pattern; the repeat-email
        // field is not compared with the first one here.
        if (!PatternUtils.match(Patterns.EMAIL_ADDRESS, editableText)) {
            etFormInputItem?.let {
                etFormInputItem.showEtInputItemError(it)
            }
        } else {
            etFormInputItem?.let { etFormInputItem.hideEtInputItemError(it) }
        }
    }
}
