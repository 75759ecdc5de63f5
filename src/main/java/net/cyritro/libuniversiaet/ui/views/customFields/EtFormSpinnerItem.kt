/*
 * Builds a titled dropdown form row with an error line. The constructor inflates a layout into
 * this view, reads the title, error text and a string-array resource from XML attributes, fills an
 * EtCustomSpinnerAdapter with that array and hooks a selection listener. A non-zero selection
 * updates the adapter's look, hides the error and forwards the spinner's tag and position to the
 * EtFormSpinnerItemSelectedListener, which must be registered through setEtFormSpinnerListener
 * first. showEtSpinnerItemError and hideEtSpinnerItemError toggle the error line and swap the
 * spinner's foreground drawable.
 */
package net.cyritro.libuniversiaet.ui.views.customFields

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatSpinner
import net.cyritro.libuniversiaet.R
import net.cyritro.libuniversiaet.ui.activities.adapter.EtCustomSpinnerAdapter
import net.cyritro.libuniversiaet.utils.EtFormSpinnerItemSelectedListener

@SuppressLint("CustomViewStyleable")
class EtFormSpinnerItem : LinearLayout {
    private lateinit var mEtFormSpinnerItem: EtFormSpinnerItem
    private lateinit var mLlFormSpinnerItem: LinearLayout
    private lateinit var mTvSpinnerItemError: TextView
    lateinit var mSpnSpinnerItem: AppCompatSpinner
    lateinit var mSpinnerAdapter: EtCustomSpinnerAdapter
    lateinit var mEtFormSpinnerItemSelectedListener: EtFormSpinnerItemSelectedListener

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // With attachToRoot true, inflate returns the root passed in, so this cast yields this
        // same view.
        mEtFormSpinnerItem = LayoutInflater.from(context).inflate(R.layout.et_form_spinner_item, this, true) as EtFormSpinnerItem
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.EtFormSpinnerItemStyleable)

            typedArray.apply {
                try {
                    val etSpinnerTitle = getString(R.styleable.EtFormSpinnerItemStyleable_customEtSpinnerTitle).orEmpty()
                    val etSpinnerItemsArray = getResourceId(R.styleable.EtFormSpinnerItemStyleable_customEtSpinnerItems, 0)
                    val etSpinnerError = getString(R.styleable.EtFormSpinnerItemStyleable_customEtSpinnerError).toString()
                    val etSpinnerItems = context.resources.getStringArray(etSpinnerItemsArray)

                    mLlFormSpinnerItem = findViewById(R.id.llFormSpinnerItem)
                    mTvSpinnerItemError = findViewById(R.id.tvSpinnerItemError)

                    mTvSpinnerItemError.text = etSpinnerError

                    val tvFormSpinnerItemTitle: TextView = findViewById(R.id.tvFormSpinnerItemTitle)
                    mSpnSpinnerItem = findViewById(R.id.spnSpinnerItem)

                    // An empty title hides the title TextView instead of leaving a blank row.
                    if (etSpinnerTitle.isEmpty()) {
                        tvFormSpinnerItemTitle.visibility = View.GONE
                    } else {
                        tvFormSpinnerItemTitle.visibility = View.VISIBLE
                        tvFormSpinnerItemTitle.text = etSpinnerTitle
                    }

                    mSpnSpinnerItem.prompt = etSpinnerTitle
                    // The tag keeps the title so the selection callback can report which field
                    // changed. For example, title "Country" with the third entry chosen gives
                    // onItemSelected("Country", 2).
                    mSpnSpinnerItem.tag = etSpinnerTitle

                    mSpinnerAdapter = EtCustomSpinnerAdapter(context, etSpinnerItems)
                    mSpnSpinnerItem.adapter = mSpinnerAdapter

                    mSpnSpinnerItem.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                            // Position 0 is skipped, including the initial selection a spinner
                            // reports after its adapter is set. Choosing the first entry therefore
                            // never styles the adapter, clears the error or calls back.
                            if (position != 0) {
                                mSpinnerAdapter.showArrow()
                                mSpinnerAdapter.tintText()
                                hideEtSpinnerItemError(mEtFormSpinnerItem)

                                // Throws if setEtFormSpinnerListener was not called before the
                                // first non-zero selection, because the listener field is
                                // lateinit.
                                mEtFormSpinnerItemSelectedListener.onItemSelected(parent.tag.toString(), position)
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }
                    }
                } finally {
                    recycle()
                }
            }
        }
    }

    fun setEtFormSpinnerListener(etFormSpinnerItemSelectedListener: EtFormSpinnerItemSelectedListener) {
        mEtFormSpinnerItemSelectedListener = etFormSpinnerItemSelectedListener
    }

    /**
     * Acts on the passed item's fields, not necessarily this view's own: it resets the normal
     * foreground and hides the error line.
     */
    fun hideEtSpinnerItemError(etSpinnerItem: EtFormSpinnerItem) {
        etSpinnerItem.mSpnSpinnerItem.foreground = context?.let { AppCompatResources.getDrawable(it, R.drawable.et_fg_form_item) }
        etSpinnerItem.mTvSpinnerItemError.visibility = View.GONE
    }

    /**
     * Counterpart of hideEtSpinnerItemError: applies the error foreground and shows the error text
     * that was read from attributes.
     */
    fun showEtSpinnerItemError(etSpinnerItem: EtFormSpinnerItem) {
        etSpinnerItem.mSpnSpinnerItem.foreground = context?.let { AppCompatResources.getDrawable(it, R.drawable.et_bg_form_item_error) }
        etSpinnerItem.mTvSpinnerItemError.visibility = View.VISIBLE
    }
}
