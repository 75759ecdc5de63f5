/*
 * Drives a booking step where a checkbox decides whether four car-info input fields must be filled
 * before the hosting booking activity may enable its Next button. Checking the garage box reveals
 * the car-info block and a second "unknown" box; unchecking the garage box, or checking the
 * unknown box, hides the block and clears the fields. While the block is shown, text watchers
 * re-run checkMustEnableNextBtn on every edit. A global layout listener on the activity's content
 * view shifts the activity's steps pager up when the soft keyboard covers the focused field. That
 * listener is detached again in onDestroyView.
 */
package net.cyritro.libuniversiaet.ui.fragments

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import com.google.android.material.textfield.TextInputLayout
import net.cyritro.libuniversiaet.base.EtBaseFragment
import net.cyritro.libuniversiaet.databinding.EtBookingFourthStepFragmentBinding
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtBookingActivity
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormCheckBoxItem
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormInputItem
import net.cyritro.libuniversiaet.utils.EtFormCheckboxItemClickListener
import net.cyritro.libuniversiaet.utils.EtFormInputItemListener
import net.cyritro.libuniversiaet.utils.EtFormInputTextWatcher

class EtBookingFourthStepFragment : EtBaseFragment() {

    /**
     * Assigned in onCreateView; every other view field is read from it in initViews, so none of
     * them may be used before onCreateView runs.
     */
    lateinit var mBinding: EtBookingFourthStepFragmentBinding
    private lateinit var mEtCheckboxGarage: EtFormCheckBoxItem
    private lateinit var mEtCheckboxGarageUnknown: EtFormCheckBoxItem
    private lateinit var mEtFormInputItemPlate: EtFormInputItem
    private lateinit var mEtFormInputItemBrand: EtFormInputItem
    private lateinit var mEtFormInputItemModel: EtFormInputItem
    private lateinit var mEtFormInputItemColour: EtFormInputItem
    private lateinit var mRlCarInfo: RelativeLayout
    /**
     * Kept with mGlobalLayoutListener so the listener can later be removed from the same
     * ViewTreeObserver it was added to; both are null while no listener is registered.
     */
    private var mActivityRootView: View? = null
    private var mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    companion object {
        /** Creates a new instance of the [EtBookingFourthStepFragment] fragment. */
        fun newInstance(): EtBookingFourthStepFragment {
            return EtBookingFourthStepFragment()
        }
    }

    /**
     * Enables Next because no car details are required in this state, then empties each field and
     * hides its error so a later show starts from blank, error-free fields.
     */
    private fun hideCarInfoItems() {
        getEtBookingActivity()?.enableOrDisableNextButton(true)
        mRlCarInfo.visibility = View.GONE
        mEtFormInputItemPlate.mTxtInputFormInputItem.setText("")
        mEtFormInputItemPlate.hideEtInputItemError(tiFormInputItem = mEtFormInputItemPlate)
        mEtFormInputItemBrand.mTxtInputFormInputItem.setText("")
        mEtFormInputItemBrand.hideEtInputItemError(tiFormInputItem = mEtFormInputItemBrand)
        mEtFormInputItemModel.mTxtInputFormInputItem.setText("")
        mEtFormInputItemModel.hideEtInputItemError(tiFormInputItem = mEtFormInputItemModel)
        mEtFormInputItemColour.mTxtInputFormInputItem.setText("")
        mEtFormInputItemColour.hideEtInputItemError(tiFormInputItem = mEtFormInputItemColour)
    }

    /**
     * Caches the binding's child views into the lateinit fields; it must run before any setup
     * method, since they all dereference these fields.
     */
    private fun initViews() {
        mRlCarInfo = mBinding.rlCarInfo
        mEtCheckboxGarage = mBinding.etCheckboxGarage
        mEtCheckboxGarageUnknown = mBinding.etCheckboxGarageUnknown
        mEtFormInputItemPlate = mBinding.etFormInputItemPlate
        mEtFormInputItemBrand = mBinding.etFormInputItemBrand
        mEtFormInputItemModel = mBinding.etFormInputItemModel
        mEtFormInputItemColour = mBinding.etFormInputItemColour
    }

    /**
     * Each watcher re-validates all four fields after any edit, so the Next button follows the
     * combined state rather than the field just typed in.
     */
    private fun setUpCarInfoInputItems() {
        mEtFormInputItemPlate.mTxtInputFormInputItem.addTextChangedListener(EtFormInputTextWatcher(
            mEtFormInputItemPlate,
            object : EtFormInputItemListener {
                override fun onFormInputItemAfterTextChanged() {
                    checkMustEnableNextBtn()
                }
            }
        ))

        mEtFormInputItemBrand.mTxtInputFormInputItem.addTextChangedListener(EtFormInputTextWatcher(
            mEtFormInputItemBrand,
            object : EtFormInputItemListener {
                override fun onFormInputItemAfterTextChanged() {
                    checkMustEnableNextBtn()
                }
            }
        ))

        mEtFormInputItemModel.mTxtInputFormInputItem.addTextChangedListener(EtFormInputTextWatcher(
            mEtFormInputItemModel,
            object : EtFormInputItemListener {
                override fun onFormInputItemAfterTextChanged() {
                    checkMustEnableNextBtn()
                }
            }
        ))

        mEtFormInputItemColour.mTxtInputFormInputItem.addTextChangedListener(EtFormInputTextWatcher(
            mEtFormInputItemColour,
            object : EtFormInputItemListener {
                override fun onFormInputItemAfterTextChanged() {
                    checkMustEnableNextBtn()
                }
            }
        ))
    }

    /**
     * Unchecking the garage box also unchecks and hides the unknown box, so the next time the
     * garage box is checked the unknown box starts unchecked.
     */
    private fun setUpCheckboxItems() {
        mEtCheckboxGarage.setEtFormCheckboxListener(object : EtFormCheckboxItemClickListener {
            override fun onCheckboxItemChecked(isChecked: Boolean) {
                if (isChecked) {
                    showCarInfoItems()
                } else {
                    mEtCheckboxGarageUnknown.mCbFormCheckboxItem.isChecked = false
                    hideCarInfoItems()
                    mEtCheckboxGarageUnknown.visibility = View.GONE
                }
            }
        })

        // The unknown box only toggles the car-info block; the garage box stays checked either
        // way.
        mEtCheckboxGarageUnknown.setEtFormCheckboxListener(object : EtFormCheckboxItemClickListener {
            override fun onCheckboxItemChecked(isChecked: Boolean) {
                if (isChecked) {
                    hideCarInfoItems()
                } else {
                    showCarInfoItems()
                }
            }
        })
    }

    /**
     * Focus listeners track which field's TextInputLayout has focus. A field losing focus clears
     * the tracked value only if it is still the tracked one, so focus moving from field A to B
     * leaves B tracked whichever event arrives first.
     */
    private fun setUpShowFieldsObserver() {
        val activityRootView = getEtBookingActivity()?.findViewById<View>(android.R.id.content)

        var activeInputLayout: TextInputLayout? = null
        listOf(
            mEtFormInputItemPlate.mTiFormInputItem,
            mEtFormInputItemBrand.mTiFormInputItem,
            mEtFormInputItemModel.mTiFormInputItem,
            mEtFormInputItemColour.mTiFormInputItem,
        ).forEach {
            it.editText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    activeInputLayout = it
                } else if (activeInputLayout == it) {
                    activeInputLayout = null
                }
            }
        }

        // When the keyboard is shown, shift the steps pager up so the focused field stays visible
        removeShowFieldsObserver()
        // The removal just before this keeps a single listener registered even when
        // showCarInfoItems runs several times.
        mActivityRootView = activityRootView
        activityRootView?.viewTreeObserver?.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            activityRootView.getWindowVisibleDisplayFrame(r)
            val screenHeight: Int = activityRootView.rootView.height

            // The visible frame's bottom is compared with the full root height. For example, with
            // a screen of 2000 and r.bottom 1200 the gap is 800, above 300 (15%), so the keyboard
            // counts as shown. With r.bottom 1900 the gap of 100 counts as hidden.
            val keypadHeight = screenHeight - r.bottom
            if (keypadHeight > (screenHeight * 0.15)) {
                // Posting defers the position read until the field has been laid out in the
                // current pass.
                activeInputLayout?.post {
                    val loc = IntArray(2)
                    activeInputLayout?.getLocationOnScreen(loc)
                    // top is the field's bottom edge on screen. For example, with a field at y
                    // 1100 and height 150, top is 1250; with r.bottom 1200 the pager moves up by
                    // 50, and a field already above 1200 leaves translationY unchanged.
                    val top = loc[1] + (activeInputLayout?.height ?: 0)

                    if (top > r.bottom) {
                        getEtBookingActivity()?.mEtVpBookingSteps?.translationY = -(top - r.bottom).toFloat()
                    }
                }
            } else {
                // Once the keyboard counts as hidden, the pager returns to its normal position.
                getEtBookingActivity()?.mEtVpBookingSteps?.translationY = 0f
            }
        }.also { mGlobalLayoutListener = it })
    }

    /**
     * When no listener is stored the observer is left untouched; both references are cleared
     * either way.
     */
    private fun removeShowFieldsObserver() {
        mGlobalLayoutListener?.let { mActivityRootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        mGlobalLayoutListener = null
        mActivityRootView = null
    }

    /**
     * Next is disabled until the fields pass validation. Watchers and the keyboard observer are
     * attached here rather than in onCreateView, so they exist only after the block has been
     * shown.
     */
    private fun showCarInfoItems() {
        getEtBookingActivity()?.enableOrDisableNextButton(false)
        mEtCheckboxGarageUnknown.visibility = View.VISIBLE
        mEtCheckboxGarageUnknown.mCbFormCheckboxItem.isChecked = false
        mRlCarInfo.visibility = View.VISIBLE
        setUpCarInfoInputItems()
        setUpShowFieldsObserver()
    }

    /**
     * Details are required only when the garage box is checked and the unknown box is not. The
     * loop disables Next at the first field failing isValidField, and Next is enabled only if all
     * four pass.
     */
    fun checkMustEnableNextBtn() {
        val mustCheckFields = mEtCheckboxGarage.mCbFormCheckboxItem.isChecked && !mEtCheckboxGarageUnknown.mCbFormCheckboxItem.isChecked
        if (mustCheckFields) {
            val carInfoFields = arrayOf<EtFormInputItem>(
                mEtFormInputItemPlate,
                mEtFormInputItemBrand,
                mEtFormInputItemModel,
                mEtFormInputItemColour
            )
            for (item in carInfoFields) {
                val validField = item.isValidField(item)
                if (!validField) {
                    getEtBookingActivity()?.enableOrDisableNextButton(false)
                    return
                }
            }
            getEtBookingActivity()?.enableOrDisableNextButton(true)
        } else {
            getEtBookingActivity()?.enableOrDisableNextButton(true)
        }
    }

    /**
     * Only the checkbox listeners are wired at creation; the car-info listeners wait for
     * showCarInfoItems.
     */
    private fun setUpViews() {
        setUpCheckboxItems()
    }

    /**
     * @param inflater LayoutInflater
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initViews must precede setUpViews because the checkbox listeners reference the cached
        // fields.
        mBinding = EtBookingFourthStepFragmentBinding.inflate(inflater)
        initViews()
        setUpViews()
        return mBinding.root
    }

    /**
     * The layout listener sits on the activity's content view, not this fragment's view, so it is
     * detached here to stop it from adjusting the pager after this view is gone.
     */
    override fun onDestroyView() {
        removeShowFieldsObserver()
        super.onDestroyView()
    }

}
