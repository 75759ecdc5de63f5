/*
 * A form row made of a title label and a CheckBox whose checked state is passed on to a callback.
 * The init block inflates the layout into this view, sets the title from XML attributes and
 * registers a change listener on the checkbox. The checkbox is assigned only when attributes are
 * present. setEtFormCheckboxListener must run before the checked state first changes, because the
 * change handler calls the listener without checking it.
 */
package net.cyritro.libuniversiaet.ui.views.customFields

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import net.cyritro.libuniversiaet.R
import net.cyritro.libuniversiaet.utils.EtFormCheckboxItemClickListener

/**
 *  Checkbox view with callback and title
 */
@SuppressLint("CustomViewStyleable")
internal class EtFormCheckBoxItem @JvmOverloads constructor(
    context: Context,
    attrs : AttributeSet? = null,
    defStyleAttr : Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // getter and setter variables
    lateinit var mCbFormCheckboxItem: CheckBox

    // checkbox callback
    private lateinit var mEtFormCheckboxItemCheckListener: EtFormCheckboxItemClickListener

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.et_form_checkbox_item, this, true)

        // When attrs is null, mCbFormCheckboxItem is never assigned and no change listener is
        // registered.
        attrs?.let{
            val typedArray = context.obtainStyledAttributes(it, R.styleable.EtFormCheckboxItemStyleable)
            try {
                // A missing title attribute gives null, which is shown as an empty label.
                val title = typedArray.getString(R.styleable.EtFormCheckboxItemStyleable_customEtCheckboxItemTitle) ?: ""
                view.findViewById<TextView>(R.id.tvFormCheckboxItem).text = title

                mCbFormCheckboxItem = view.findViewById(R.id.cbFormCheckboxItem)
                // Fires on every state change, including ones made in code through
                // mCbFormCheckboxItem, and passes on only the new isChecked value. If the listener
                // is still unset, that change throws UninitializedPropertyAccessException.
                mCbFormCheckboxItem.setOnCheckedChangeListener { compoundButton, isChecked ->
                    mEtFormCheckboxItemCheckListener.onCheckboxItemChecked(isChecked)
                }
            }
            finally {
                // Recycled in finally so that a failing lookup still releases the TypedArray.
                typedArray.recycle()
            }
        }
    }

    /**
     *  Set callback
     */
    fun setEtFormCheckboxListener(etFormCheckboxItemCheckListener: EtFormCheckboxItemClickListener) {
        mEtFormCheckboxItemCheckListener = etFormCheckboxItemCheckListener
    }
}
