package net.cyritro.utils.cancelpush

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import net.cyritro.databinding.ActivityCancelPushBinding
import net.cyritro.ucomillas.R

// Manejamos el EditText para realizar la validación de los campos
// Se comprueba si está vacío o no, y si esta vacío se ponen mensajes de error
class CancelpushTextWatcher (private val mBinding: ActivityCancelPushBinding,
                             private  val txtInput: TextInputLayout
): TextWatcher{

    private val context: Context

    init {
        // Held only to look up the empty-field error string.
        this.context = mBinding.root.context
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int){}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int){}

    override fun afterTextChanged(editable: Editable) {
        if (editable.isNotEmpty()) {
            mBinding.imgClearInputEdtReason.visibility =  View.VISIBLE
            txtInput.error = null
            txtInput.isErrorEnabled = false
        } else {
            mBinding.imgClearInputEdtReason.visibility =  View.GONE
            txtInput.isErrorEnabled = true
            txtInput.error = context.resources.getString(R.string.HELP_NAME_EMPTY_ERROR)
        }
        // Runs after the error is set or cleared above, because mustEnable reads txtInput.error;
        // calling it earlier would use the previous error state.
        mBinding.btnCancelPush.setButtonEnabled(mustEnable())
    }

    // Se calcula si el botón de cancelar se habilita o deshabilita, según el
    // radiobotón 4 esté marcado o no, el campo no tenga error y esté lleno o no.
    private fun mustEnable(): Boolean {
        var isEnabled = false
        // An empty field always has an error set above, so the button stays disabled unless option
        // 4 is checked and the reason has text.
        if(mBinding.rdCancel4.isChecked && txtInput.error == null && txtInput.editText!=null) {
            val hasLen = txtInput.editText?.text!=null && txtInput.editText?.text!!.isNotEmpty()
            isEnabled = isEnabled ||  hasLen
        }
        return  isEnabled
    }

}
