/*
 * A form field made of a title label and an EditText that reports taps through a callback instead
 * of taking typed input. The init block inflates the layout into this view, reads the title from
 * XML attributes and hooks the picker's clicks to mEtFormCalendarItemClickListener. The picker and
 * its click handler are set up only when attributes are present. setOnCalendarItemClickListener
 * has to be called before the first tap, because the handler reads the listener directly.
 */
package net.cyritro.libuniversiaet.ui.views.customFields

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiaet.R
import net.cyritro.libuniversiaet.utils.EtFormCalendarItemClickListener

/**
 * EditText like calendar
 */
@SuppressLint("CustomViewStyleable")
class EtFormCalendarItem @JvmOverloads constructor(
    context: Context,
    attrs : AttributeSet? = null,
    defStyleAttr : Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // calendar callback
    lateinit var mEtFormCalendarItemClickListener: EtFormCalendarItemClickListener

    // calendar picker field
    lateinit var mEtCalendarPicker: EditText

    init {
        // With attachToRoot true, inflate returns this view itself, so the findViewById calls
        // below search the children just added.
        val view = LayoutInflater.from(context).inflate(R.layout.et_form_calendar_item, this, true)

        attrs?.let{
            val typedArray = context.obtainStyledAttributes(it, R.styleable.EtFormCalendarItemStyleable)
            // The picker is looked up only here, so a view built in code with null attrs never
            // assigns mEtCalendarPicker.
            try {
                // A missing title attribute gives null, which is shown as an empty label.
                val title = typedArray.getString(R.styleable.EtFormCalendarItemStyleable_customEtCalendarItemTitle).orEmpty()
                view.findViewById<TextView>(R.id.tvCalendarItemTitle).text = title

                mEtCalendarPicker = view.findViewById(R.id.etCalendarPicker)
                mEtCalendarPicker.setOnClickListener(object : OnSafeClickListener() {
                    override fun onSafeClick(view: View) {
                        // Throws UninitializedPropertyAccessException if the picker is tapped
                        // before setOnCalendarItemClickListener has run.
                        mEtFormCalendarItemClickListener.onCalendarItemClick()
                    }
                })
            }
            finally {
                // Runs in finally, so the TypedArray is recycled even when a lookup above throws.
                typedArray.recycle()
            }
        }
    }

    /**
     *  Set callback
     */
    fun setOnCalendarItemClickListener(etFormCalendarItemClickListener: EtFormCalendarItemClickListener) {
        mEtFormCalendarItemClickListener = etFormCalendarItemClickListener
    }
}
