/*
 * Drives a booking step where the user picks a reason for the stay, an optional large-family
 * category and check-in and check-out dates. Each choice is written into
 * Et.mEtBooking.bookingData. onCreateView inflates the binding, caches the custom field views,
 * then attaches listeners. Each listener that changes a field either disables the activity's next
 * button or calls checkMustEnableNextBtn, which enables it when every required field has moved off
 * its placeholder text. Check-out starts disabled, and its earliest selectable date is derived
 * from mSelectedCheckInDate.
 */
package net.cyritro.libuniversiaet.ui.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.util.Calendar

import net.cyritro.libuniversiaet.Et
import net.cyritro.libuniversiaet.R
import net.cyritro.libuniversiaet.base.EtBaseFragment
import net.cyritro.libuniversiaet.databinding.EtBookingSecondStepFragmentBinding
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormCalendarItem
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormCheckBoxItem
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormSpinnerItem
import net.cyritro.libuniversiaet.utils.EtFormCalendarItemClickListener
import net.cyritro.libuniversiaet.utils.EtFormCheckboxItemClickListener
import net.cyritro.libuniversiaet.utils.EtFormSpinnerItemSelectedListener

class EtBookingSecondStepFragment : EtBaseFragment() {

    private lateinit var mBinding: EtBookingSecondStepFragmentBinding
    private lateinit var mEtSpinnerItemReason: EtFormSpinnerItem
    private lateinit var mEtSpinnerItemFamily: EtFormSpinnerItem
    private lateinit var mEtCheckboxFamily: EtFormCheckBoxItem
    private lateinit var mEtCalendarItemCheckIn: EtFormCalendarItem
    private lateinit var mEtCalendarItemCheckOut: EtFormCalendarItem
    /**
     * Last picked check-in date. While it is null, the check-out dialog opens at today and uses
     * today as its minimum.
     */
    private var mSelectedCheckInDate: Calendar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = EtBookingSecondStepFragmentBinding.inflate(inflater)
        // Must run before setUpViews, because the setup methods read these lateinit fields and
        // would throw if they were still unassigned.
        initViews()
        setUpViews()
        return mBinding.root
    }

    private fun initViews() {
        mEtCalendarItemCheckIn = mBinding.etCalendarItemCheckIn
        mEtCalendarItemCheckOut = mBinding.etCalendarItemCheckOut
        mEtSpinnerItemReason = mBinding.etSpinnerItemReason
        mEtSpinnerItemFamily = mBinding.etSpinnerItemFamily
        mEtCheckboxFamily = mBinding.etCheckboxFamily
    }

    private fun setUpCalendarItems() {
        // Check-out starts disabled and dimmed. The check-in dialog's callback re-enables it and
        // restores full opacity.
        mEtCalendarItemCheckOut.mEtCalendarPicker.apply {
            isEnabled = false
            alpha = 0.4f
        }
        mEtCalendarItemCheckIn.setOnCalendarItemClickListener(object :
            EtFormCalendarItemClickListener {
            override fun onCalendarItemClick() {
                showCheckInDatePickerDialog(mEtCalendarItemCheckIn)
            }
        })
        mEtCalendarItemCheckOut.setOnCalendarItemClickListener(object :
            EtFormCalendarItemClickListener {
            override fun onCalendarItemClick() {
                showCheckOutDatePickerDialog(mEtCalendarItemCheckOut)
            }
        })
    }

    private fun setUpCheckboxItem() {
        mEtCheckboxFamily.setEtFormCheckboxListener(object : EtFormCheckboxItemClickListener {
            override fun onCheckboxItemChecked(isChecked: Boolean) {
                // Unchecking clears largeFamily, so a category chosen earlier is not left in the
                // booking data once the family spinner is hidden.
                if (!isChecked) {
                    Et.mEtBooking.bookingData.largeFamily = ""
                }
                toggleFamilyFormSpinnerItemVisibility(isChecked)
            }
        })
    }

    private fun setUpSpinnerItems() {
        mEtSpinnerItemReason.setEtFormSpinnerListener(object : EtFormSpinnerItemSelectedListener {
            override fun onItemSelected(selectedItem: String, position: Int) {
                // Stores the adapter's item at the reported position, not the selectedItem
                // argument.
                Et.mEtBooking.bookingData.reasonsForStay =
                    mEtSpinnerItemReason.mSpinnerAdapter.getItem(position)
                checkMustEnableNextBtn()
            }
        })

        mEtSpinnerItemFamily.setEtFormSpinnerListener(object : EtFormSpinnerItemSelectedListener {
            override fun onItemSelected(selectedItem: String, position: Int) {
                Et.mEtBooking.bookingData.largeFamily =
                    mEtSpinnerItemFamily.mSpinnerAdapter.getItem(position)
                checkMustEnableNextBtn()
            }
        })
    }

    private fun setUpViews() {
        setUpCalendarItems()
        setUpCheckboxItem()
        setUpSpinnerItems()
    }

    private fun showCheckInDatePickerDialog(etFormCalendarItem: EtFormCalendarItem) {
        // "Now" serves both as the dialog's initial date and as its minimum date, so days before
        // today cannot be chosen.
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        // With no attached context the dialog is null and the calls below do nothing.
        val dialog = context?.let {
            DatePickerDialog(
                it, R.style.EtDatePickerDialogTheme, { _, selectedYear, selectedMonth, selectedDay ->
                    // A new check-in date resets and unlocks the check-out field
                    mEtCalendarItemCheckOut.mEtCalendarPicker.apply {
                        setText(getString(R.string.ET_LABEL_BOOKING_SECOND_STEP_CALENDAR_HINT))
                        isEnabled = true
                        alpha = 1f
                    }
                    // The check-out field was just reset to its hint, so the form is incomplete
                    // until a new check-out date is picked.
                    getEtBookingActivity()?.enableOrDisableNextButton(false)
                    // Only year, month and day are replaced, so the current time of day is kept.
                    // The month is zero-based, as DatePicker supplies it.
                    val selected = Calendar.getInstance().also { cal ->
                        cal.set(selectedYear, selectedMonth, selectedDay)
                    }
                    mSelectedCheckInDate = selected
                    // The same formatted string goes into the booking data and into the field.
                    // Once the field no longer equals the hint, checkMustEnableNextBtn treats
                    // check-in as filled.
                    val formattedDate: String = mCalDateFormat.format(selected.time)
                    Et.mEtBooking.bookingData.arrivalDate = formattedDate
                    etFormCalendarItem.mEtCalendarPicker.apply {
                        setText(formattedDate)
                        setTextColor(it.getColor(R.color.EtColorTextColorPrimaryForms))
                    }
                }, year, month, day
            )
        }
        dialog?.datePicker?.minDate = c.timeInMillis
        dialog?.show()
    }

    private fun showCheckOutDatePickerDialog(etFormCalendarItem: EtFormCalendarItem) {
        // Earliest check-out is the day after the selected check-in, if any
        val c = Calendar.getInstance().apply {
            mSelectedCheckInDate?.let {
                timeInMillis = it.timeInMillis
                add(Calendar.DAY_OF_MONTH, 1)
            }
        }
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        val dialog = context?.let {
            DatePickerDialog(
                it, R.style.EtDatePickerDialogTheme, { _, selectedYear, selectedMonth, selectedDay ->
                    val selected = Calendar.getInstance().also { cal ->
                        cal.set(selectedYear, selectedMonth, selectedDay)
                    }
                    val formattedDate: String = mCalDateFormat.format(selected.time)
                    Et.mEtBooking.bookingData.departureDate = formattedDate
                    etFormCalendarItem.mEtCalendarPicker.apply {
                        setText(formattedDate)
                        setTextColor(it.getColor(R.color.EtColorTextColorPrimaryForms))
                    }
                    // Unlike the check-in callback, this re-evaluates the button, since picking
                    // check-out can complete the form.
                    checkMustEnableNextBtn()
                }, year, month, day
            )
        }
        dialog?.datePicker?.minDate = c.timeInMillis
        dialog?.show()
    }

    private fun toggleFamilyFormSpinnerItemVisibility(status: Boolean) {
        if (status) {
            // Showing the family spinner adds a required field, so the button is disabled until a
            // category is chosen.
            getEtBookingActivity()?.enableOrDisableNextButton(false)
            mEtSpinnerItemFamily.visibility = View.VISIBLE
        } else {
            mEtSpinnerItemFamily.visibility = View.GONE
            // Resets the hidden spinner to its first entry and then rechecks, since a hidden
            // family spinner no longer blocks the button.
            mEtSpinnerItemFamily.mSpnSpinnerItem.setSelection(0)
            checkMustEnableNextBtn()
        }
    }

    /**
     * Each field is judged complete by comparing its displayed text or selected item with its
     * placeholder string. The button is enabled only when all four checks pass, and otherwise it
     * is explicitly disabled.
     */
    fun checkMustEnableNextBtn() {
        val mustValidateReason =
            mEtSpinnerItemReason.mSpnSpinnerItem.selectedItem.toString() != context?.getString(R.string.ET_LABEL_BOOKING_SECOND_STEP_SELECT_REASONS)
        val mustValidateCheckInDate =
            mEtCalendarItemCheckIn.mEtCalendarPicker.text.toString() != context?.getString(R.string.ET_LABEL_BOOKING_SECOND_STEP_CALENDAR_HINT)
        val mustValidateCheckOutDate =
            mEtCalendarItemCheckOut.mEtCalendarPicker.text.toString() != context?.getString(
                R.string
                    .ET_LABEL_BOOKING_SECOND_STEP_CALENDAR_HINT)
        // A hidden (GONE) family spinner counts as satisfied. When it is visible, its selected
        // item must differ from the family placeholder.
        val mustValidateFamily =
            if (mEtSpinnerItemFamily.visibility != View.GONE) mEtSpinnerItemFamily.mSpnSpinnerItem.selectedItem.toString() != context?.getString(
                R.string.ET_LABEL_BOOKING_SECOND_STEP_FAMILY
            ) else true
        if (mustValidateReason && mustValidateCheckInDate && mustValidateCheckOutDate && mustValidateFamily) getEtBookingActivity()?.enableOrDisableNextButton(
            true
        ) else {
            getEtBookingActivity()?.enableOrDisableNextButton(false)
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments. All state is read from and written to
         * Et.mEtBooking.bookingData.
         */
        fun newInstance(): EtBookingSecondStepFragment {
            return EtBookingSecondStepFragment()
        }
    }
}
