/*
 * Builds a titled form row with two radio options. The constructor inflates a layout into this
 * LinearLayout, then copies the title and both option labels from XML attributes onto the inflated
 * views. The two radio buttons stay public, so callers can read or change their checked state
 * after construction.
 */
package net.cyritro.libuniversiaet.ui.views.customFields

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import net.cyritro.libuniversiaet.R

class EtFormRadioGroupItem : LinearLayout {

    private lateinit var mLlFormRadioGroupItem: LinearLayout
    lateinit var mTvFormRadioBtnOne: AppCompatRadioButton
    lateinit var mTvFormRadioBtnTwo: AppCompatRadioButton

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * All views are looked up inside the attrs block, so the lateinit fields are assigned only
     * when attributes are supplied, as when the view is inflated from XML. After the one-argument
     * constructor they stay unset.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.et_form_radiogroup_item, this, true)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.EtFormRadioGroupItemStyleable)

            typedArray.apply {
                try {
                    // orEmpty turns a missing attribute into an empty label rather than null.
                    val etRadioGroupTitle = getString(R.styleable.EtFormRadioGroupItemStyleable_customEtRadioGroupTitle).orEmpty()
                    val etRadioGroupOptionOne = getString(R.styleable.EtFormRadioGroupItemStyleable_customEtRadioGroupOptionOne).orEmpty()
                    val etRadioGroupOptionTwo = getString(R.styleable.EtFormRadioGroupItemStyleable_customEtRadioGroupOptionTwo).orEmpty()

                    mLlFormRadioGroupItem = findViewById(R.id.llFormRadioGroupItem)

                    val tvFormRadioGroupTitle: TextView = findViewById(R.id.tvFormRadioGroupTitle)
                    mTvFormRadioBtnOne = findViewById(R.id.tvFormRadioBtnOne)
                    mTvFormRadioBtnTwo = findViewById(R.id.tvFormRadioBtnTwo)

                    tvFormRadioGroupTitle.text = etRadioGroupTitle
                    mTvFormRadioBtnOne.text = etRadioGroupOptionOne
                    mTvFormRadioBtnTwo.text = etRadioGroupOptionTwo
                } finally {
                    // Recycling in finally returns the TypedArray even if a lookup or assignment
                    // throws.
                    recycle()
                }
            }
        }
    }
}
