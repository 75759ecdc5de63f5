/*
 * Builds a quantity picker with a title, a count label, and decrease and increase buttons. The
 * buttons never change the count themselves. Each click is passed to a listener as true for
 * increase or false for decrease, and nothing in this class writes the count label's text. The
 * listener is a lateinit field, so setEtFormNumberPickerListener must be called before any button
 * is clicked.
 */
package net.cyritro.libuniversiaet.ui.views.customFields

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import net.cyritro.libuniversiaet.R
import net.cyritro.libuniversiaet.utils.EtFormNumberPickerItemClickListener

@SuppressLint("CustomViewStyleable")
class EtFormNumberPickerItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    lateinit var mTvQuantity: TextView
    private lateinit var mFlDecreaseNumber: FrameLayout
    private lateinit var mFlIncreaseNumber: FrameLayout

    private lateinit var mEtFormNumberPickerItemClickListener: EtFormNumberPickerItemClickListener

    init {
        LayoutInflater.from(context).inflate(R.layout.et_form_numberpicker_item, this, true)

        // The click handlers and view fields are wired only here, so a picker built without attrs
        // has neither.
        attrs?.let {
            val customView =
                context.obtainStyledAttributes(attrs, R.styleable.EtFormNumberPickerItemStyleable)
            try {
                val title = customView.getString(
                    R.styleable.EtFormNumberPickerItemStyleable_customEtNumberPickerItemTitle
                ).orEmpty()

                mTvQuantity = findViewById(R.id.tvQuantity)
                // The title is set even when empty; unlike the input fields, its view is never
                // hidden.
                findViewById<TextView>(R.id.tvNumberPickerItemTitle).text = title

                mFlDecreaseNumber = findViewById(R.id.flDecreaseNumber)
                // Passes this picker so the handler reads its own count label.
                mFlDecreaseNumber.setOnClickListener {
                    onDecreaseClick(
                        this
                    )
                }

                mFlIncreaseNumber = findViewById(R.id.flIncreasesNumber)
                mFlIncreaseNumber.setOnClickListener {
                    onIncreaseClick(
                        this
                    )
                }
            } finally {
                customView.recycle()
            }
        }
    }

    //*********************************************************************************************
    //  onClickListeners
    //*********************************************************************************************
    private fun onDecreaseClick(etFormNumberPickerItem: EtFormNumberPickerItem) {
        // Decrease is reported only when the shown count is above 1, which keeps the count at 1 or
        // more; for example, at 1 nothing happens, and at 3 the listener gets false. The label
        // text must parse as an Int.
        if (etFormNumberPickerItem.mTvQuantity.text.toString().toInt() > 1)
            mEtFormNumberPickerItemClickListener.onNumberPickerItemClicked(false)
    }

    private fun onIncreaseClick(etFormNumberPickerItem: EtFormNumberPickerItem) {
        // Increase has no upper bound here and is reported on every click.
        mEtFormNumberPickerItemClickListener.onNumberPickerItemClicked(true)
    }

    //*********************************************************************************************
    //  Listeners
    //*********************************************************************************************
    fun setEtFormNumberPickerListener(etFormNumberPickerItemClickListener: EtFormNumberPickerItemClickListener) {
        // Replaces any earlier listener; only one receives clicks.
        mEtFormNumberPickerItemClickListener = etFormNumberPickerItemClickListener
    }
}
