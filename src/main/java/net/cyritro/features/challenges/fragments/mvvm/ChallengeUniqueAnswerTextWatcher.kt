/*
 * Watches the unique-answer input and enables the take-part button only while the field has text
 * and shows no error. Typing clears any error on the field, while emptying it leaves an existing
 * error in place.
 */
package net.cyritro.features.challenges.fragments.mvvm

import android.text.Editable
import android.text.TextWatcher

import net.cyritro.R
import net.cyritro.databinding.ChallengesUniqueAnswerFragmentBinding

class ChallengeUniqueAnswerTextWatcher(private val mBinding: ChallengesUniqueAnswerFragmentBinding) :
    TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable) {
        // The block runs only while the bound layout's id equals R.id.challengeLayout.
        if (mBinding.challengeLayout.id == R.id.challengeLayout) {
            if (editable.isNotEmpty()) {
                mBinding.challengeLayout.error = null
                mBinding.challengeLayout.isErrorEnabled = false
            }
            // The error is checked after it may have been cleared above, so a field that had an
            // error and just got text becomes submittable in the same call.
            mBinding.challengeTakePart.isEnabled =
                (mBinding.challengeLayout.error == null
                        && mBinding.challengeLayout.editText != null
                        && mBinding.challengeLayout.editText!!.text != null
                        && mBinding.challengeLayout.editText!!.text!!.isNotEmpty())
        }
    }
}
