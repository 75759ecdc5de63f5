/*
 * Drives the first booking step, where a checkbox records whether the owner stays, and a
 * petitioner form appears only when that box is unchecked. onCreateView inflates the bindings,
 * initViews caches the form's child views in lateinit fields, and setUpViews attaches listeners,
 * so those three steps must run in that order. Every input, spinner and date-picker change calls
 * checkMustEnableNextBtn, which decides whether the host activity's next button is enabled. The
 * checkbox state and the petitioner data both live in the shared Et.mEtBooking.bookingData: hiding
 * the form clears petitionerData, and savePetitionary fills it from the current form contents.
 */
package net.cyritro.libuniversiaet.ui.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import java.util.Calendar
import net.cyritro.libuniversiaet.Et
import net.cyritro.libuniversiaet.R
import net.cyritro.libuniversiaet.base.EtBaseFragment
import net.cyritro.libuniversiaet.databinding.EtBookingFirstStepFragmentBinding
import net.cyritro.libuniversiaet.databinding.EtPetitionaryDataFormBinding
import net.cyritro.libuniversiaet.models.EtPetitionerData
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtBookingActivity
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormCalendarItem
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormCheckBoxItem
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormInputItem
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormSpinnerItem
import net.cyritro.libuniversiaet.utils.EtFormCalendarItemClickListener
import net.cyritro.libuniversiaet.utils.EtFormCheckboxItemClickListener
import net.cyritro.libuniversiaet.utils.EtFormInputItemListener
import net.cyritro.libuniversiaet.utils.EtFormInputTextWatcher
import net.cyritro.libuniversiaet.utils.EtFormSpinnerItemSelectedListener

/**
 * This fragment is the first step on the booking process
 */
class EtBookingFirstStepFragment : EtBaseFragment() {

    /**
     * Builds the fragment with no arguments, so all of its starting state comes from the layout
     * and from setUpCheckboxItem.
     */
    companion object {
        fun newInstance(): EtBookingFirstStepFragment = EtBookingFirstStepFragment()
    }

    /**
     * Root binding, set in onCreateView; reading any view field before then throws because the
     * field is lateinit.
     */
    private lateinit var mBinding: EtBookingFirstStepFragmentBinding
    /**
     * Nested form binding, taken from mBinding.llPetitionaryFormData rather than inflated
     * separately, so it shares the root's lifetime.
     */
    private lateinit var mLlPetitionaryFormBinding: EtPetitionaryDataFormBinding

    /**
     * Its inner checkbox's isChecked value is the switch between the owner-stays branch and the
     * full form validation in checkMustEnableNextBtn.
     */
    private lateinit var mCbFormCheckboxItem: EtFormCheckBoxItem

    /**
     * Wraps the whole petitioner form; only its visibility is toggled, so the child views keep
     * their listeners while the form is hidden.
     */
    private lateinit var mLlPetitionaryDataFormContainer: LinearLayout

    /**
     * Position 0 of this spinner counts as no relationship chosen: the validation rejects it and
     * hidePetitionaryForm resets to it.
     */
    private lateinit var mEtPetitionarySpinnerItemRelation: EtFormSpinnerItem

    /**
     * Each input item below gets a text watcher in its own setUp method, and each watcher funnels
     * into checkMustEnableNextBtn.
     */
    private lateinit var mEtPetitionaryFormInputItemNif: EtFormInputItem
    private lateinit var mEtPetitionaryFormInputItemName: EtFormInputItem
    private lateinit var mEtPetitionaryFormInputItemFirstLastName: EtFormInputItem
    private lateinit var mEtPetitionaryFormInputItemSecondLastName: EtFormInputItem
    private lateinit var mEtPetitionaryFormInputItemAddress: EtFormInputItem
    private lateinit var mEtPetitionaryFormInputItemPostalCode: EtFormInputItem
    private lateinit var mEtPetitionaryFormInputItemProvince: EtFormInputItem
    private lateinit var mEtPetitionaryFormInputItemMunicipality: EtFormInputItem
    private lateinit var mEtPetitionaryFormInputItemPhone: EtFormInputItem
    private lateinit var mEtPetitionaryFormInputItemEmail: EtFormInputItem

    /**
     * Its text doubles as its state: while it still equals the calendar hint string, no birth date
     * counts as chosen.
     */
    private lateinit var mEtPetitionaryCalendarItemBirthdate: EtFormCalendarItem

    /**
     * Method that initialize the view elements
     */
    private fun initViews() {
        // Needs both bindings set first, which onCreateView does before calling this.
        mCbFormCheckboxItem = mBinding.etCheckboxOwner

        mLlPetitionaryDataFormContainer = mLlPetitionaryFormBinding.llPetitionaryDataFormContainer

        mEtPetitionaryFormInputItemNif = mLlPetitionaryFormBinding.etPetitionaryFormInputItemNif
        mEtPetitionaryFormInputItemName = mLlPetitionaryFormBinding.etPetitionaryFormInputItemName
        mEtPetitionaryFormInputItemFirstLastName =
            mLlPetitionaryFormBinding.etPetitionaryFormInputItemFirstLastName
        mEtPetitionaryFormInputItemSecondLastName =
            mLlPetitionaryFormBinding.etPetitionaryFormInputItemSecondLastName
        mEtPetitionaryFormInputItemAddress =
            mLlPetitionaryFormBinding.etPetitionaryFormInputItemAddress
        mEtPetitionaryFormInputItemPostalCode =
            mLlPetitionaryFormBinding.etPetitionaryFormInputItemPostalCode
        mEtPetitionaryFormInputItemProvince =
            mLlPetitionaryFormBinding.etPetitionaryFormInputItemProvince
        mEtPetitionaryFormInputItemMunicipality =
            mLlPetitionaryFormBinding.etPetitionaryFormInputItemMunicipality
        mEtPetitionaryFormInputItemPhone =
            mLlPetitionaryFormBinding.etPetitionaryFormInputItemPhone
        mEtPetitionaryFormInputItemEmail =
            mLlPetitionaryFormBinding.etPetitionaryFormInputItemEmail

        mEtPetitionarySpinnerItemRelation =
            mLlPetitionaryFormBinding.etPetitionarySpinnerItemRelation

        mEtPetitionaryCalendarItemBirthdate =
            mLlPetitionaryFormBinding.etPetitionaryCalendarItemBirthdate

    }

    /**
     * setUpCheckboxItem runs first and ends by checking the box, so the form starts in the
     * owner-stays state before the field listeners are attached.
     */
    private fun setUpViews() {
        setUpCheckboxItem()
        setUpNifInput()
        setUpNameInput()
        setUpFirstLastNameInput()
        setUpSecondLastNameInput()
        setUpAddressInput()
        setUpPostalCodeInput()
        setUpProvinceInput()
        setUpMunicipalityInput()
        setUpPhoneInput()
        setUpEmailInput()
        setUpRelationshipItem()
        setUpPetitionaryBirthDate()
    }

    /**
     * Method that configures the behaviour of the checkbox item
     */
    private fun setUpCheckboxItem() {
        // The listener is registered before the box is checked below, so any change the item
        // reports reaches this handler.
        mCbFormCheckboxItem.setEtFormCheckboxListener(object : EtFormCheckboxItemClickListener {
            override fun onCheckboxItemChecked(isChecked: Boolean) {

                // Checked means the owner stays, so the petitioner form is cleared and hidden and
                // next is enabled. Unchecked shows the form and disables next until
                // checkMustEnableNextBtn finds every field valid.
                if (isChecked) {
                    hidePetitionaryForm()
                } else {
                    showPetitionaryForm()
                }
                // Written after the show or hide call, so the shared flag always matches the last
                // state the user chose.
                Et.mEtBooking.bookingData.ownerStay = isChecked
            }

        })

        // Sets the inner checkbox directly, so the screen opens with the owner-stays option
        // selected and the form container is not needed.
        mCbFormCheckboxItem.mCbFormCheckboxItem.isChecked = true
    }

    /**
     * Method that configures the behaviour of the nif input form
     */
    private fun setUpNifInput() {
        // The NIF is the one field validated with isValidEmptyField instead of isValidField, and
        // savePetitionary copies it only when it is not empty.
        mEtPetitionaryFormInputItemNif.mTxtInputFormInputItem.addTextChangedListener(
            EtFormInputTextWatcher(
                mEtPetitionaryFormInputItemNif,
                object : EtFormInputItemListener {
                    override fun onFormInputItemAfterTextChanged() {
                        checkMustEnableNextBtn()
                    }
                }
            )
        )
    }

    /**
     * Method that configures the behaviour of the name input form
     */
    private fun setUpNameInput() {
        // Re-runs the whole form check after each edit, so a single invalid field disables next
        // again straight away.
        mEtPetitionaryFormInputItemName.mTxtInputFormInputItem.addTextChangedListener(
            EtFormInputTextWatcher(
                mEtPetitionaryFormInputItemName,
                object : EtFormInputItemListener {
                    override fun onFormInputItemAfterTextChanged() {
                        checkMustEnableNextBtn()

                    }
                }
            )
        )
    }

    /**
     * Method that configures the behaviour of the first lastname input form
     */
    private fun setUpFirstLastNameInput() {
        // Same pattern as the other inputs: the watcher wraps the item and re-checks the whole
        // form after every text change.
        mEtPetitionaryFormInputItemFirstLastName.mTxtInputFormInputItem.addTextChangedListener(
            EtFormInputTextWatcher(
                mEtPetitionaryFormInputItemFirstLastName,
                object : EtFormInputItemListener {
                    override fun onFormInputItemAfterTextChanged() {
                        checkMustEnableNextBtn()

                    }
                }
            )
        )
    }

    /**
     * Method that configures the behaviour of the second lastname input form
     */
    private fun setUpSecondLastNameInput() {
        // Validated with isValidField like the name fields, so it counts toward enabling next just
        // as they do.
        mEtPetitionaryFormInputItemSecondLastName.mTxtInputFormInputItem.addTextChangedListener(
            EtFormInputTextWatcher(
                mEtPetitionaryFormInputItemSecondLastName,
                object : EtFormInputItemListener {
                    override fun onFormInputItemAfterTextChanged() {
                        checkMustEnableNextBtn()

                    }
                }
            )
        )
    }

    /**
     * Method that configures the behaviour of the address input form
     */
    private fun setUpAddressInput() {
        // Any change to the address re-evaluates the complete set of conditions, not just this
        // field.
        mEtPetitionaryFormInputItemAddress.mTxtInputFormInputItem.addTextChangedListener(
            EtFormInputTextWatcher(
                mEtPetitionaryFormInputItemAddress,
                object : EtFormInputItemListener {
                    override fun onFormInputItemAfterTextChanged() {
                        checkMustEnableNextBtn()

                    }
                }
            )
        )
    }

    /**
     * Method that configures the behaviour of the postal code input form
     */
    private fun setUpPostalCodeInput() {
        // The postal code is checked only through the item's own isValidField within
        // checkMustEnableNextBtn; no format check is done here.
        mEtPetitionaryFormInputItemPostalCode.mTxtInputFormInputItem.addTextChangedListener(
            EtFormInputTextWatcher(
                mEtPetitionaryFormInputItemPostalCode,
                object : EtFormInputItemListener {
                    override fun onFormInputItemAfterTextChanged() {
                        checkMustEnableNextBtn()

                    }
                }
            )
        )
    }

    /**
     * Method that configures the behaviour of the province input form
     */
    private fun setUpProvinceInput() {
        // Same watcher pattern; the province text is later stored as entered by savePetitionary.
        mEtPetitionaryFormInputItemProvince.mTxtInputFormInputItem.addTextChangedListener(
            EtFormInputTextWatcher(
                mEtPetitionaryFormInputItemProvince,
                object : EtFormInputItemListener {
                    override fun onFormInputItemAfterTextChanged() {
                        checkMustEnableNextBtn()

                    }
                }
            )
        )
    }

    /**
     * Method that configures the behaviour of the municipality input form
     */
    private fun setUpMunicipalityInput() {
        // Same watcher pattern; the municipality text is later stored as entered by
        // savePetitionary.
        mEtPetitionaryFormInputItemMunicipality.mTxtInputFormInputItem.addTextChangedListener(
            EtFormInputTextWatcher(
                mEtPetitionaryFormInputItemMunicipality,
                object : EtFormInputItemListener {
                    override fun onFormInputItemAfterTextChanged() {
                        checkMustEnableNextBtn()

                    }
                }
            )
        )
    }

    /**
     * Method that configures the behaviour of the phone input form
     */
    private fun setUpPhoneInput() {
        // Same watcher pattern; the phone text is later stored as entered by savePetitionary.
        mEtPetitionaryFormInputItemPhone.mTxtInputFormInputItem.addTextChangedListener(
            EtFormInputTextWatcher(
                mEtPetitionaryFormInputItemPhone,
                object : EtFormInputItemListener {
                    override fun onFormInputItemAfterTextChanged() {
                        checkMustEnableNextBtn()

                    }
                }
            )
        )
    }

    /**
     * Method that configures the behaviour of the email input form
     */
    private fun setUpEmailInput() {
        // Same watcher pattern; the email text is later stored as entered by savePetitionary.
        mEtPetitionaryFormInputItemEmail.mTxtInputFormInputItem.addTextChangedListener(
            EtFormInputTextWatcher(
                mEtPetitionaryFormInputItemEmail,
                object : EtFormInputItemListener {
                    override fun onFormInputItemAfterTextChanged() {
                        checkMustEnableNextBtn()

                    }
                }
            )
        )
    }

    /**
     * Method that configures the behaviour of the relationship input form
     */
    private fun setUpRelationshipItem() {
        // Any selection triggers the check, including a return to position 0, which the check then
        // rejects.
        mEtPetitionarySpinnerItemRelation.setEtFormSpinnerListener(object : EtFormSpinnerItemSelectedListener {
            override fun onItemSelected(selectedItem: String, position: Int) {
                checkMustEnableNextBtn()
            }
        })

    }

    /**
     * Method that configures the behaviour of the calendar for pick the petitionary birth date
     */
    private fun setUpPetitionaryBirthDate() {
        // Each click opens a new dialog bound to this item, which receives the chosen date.
        mEtPetitionaryCalendarItemBirthdate.setOnCalendarItemClickListener(object : EtFormCalendarItemClickListener {
            override fun onCalendarItemClick() {
                showPetitionaryBirthDatePickerDialog(mEtPetitionaryCalendarItemBirthdate)
            }
        })
    }

    /**
     * Method that shows a calendar for pick the petitionary birth date
     */
    private fun showPetitionaryBirthDatePickerDialog(etFormCalendarItem: EtFormCalendarItem) {

        // One current-time calendar gives both the dialog's initial date and its upper limit
        // below.
        val calendar: Calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

        // With no context, for example when the fragment is detached, the dialog is null and the
        // safe calls below make the click do nothing.
        val datePickerDialog = context?.let {
            DatePickerDialog(
                it,
                R.style.EtDatePickerDialogTheme,
                { _, selectedYear, selectedMonth, selectedDay ->
                    // Writes the selected date into the item and re-checks the form
                    val etBookingActivity: EtBookingActivity? = getEtBookingActivity()
                    // Next is disabled first, then checkMustEnableNextBtn at the end of this
                    // callback sets the button's final state from the updated form.
                    etBookingActivity?.enableOrDisableNextButton(false)

                    val selectedCalendar: Calendar = Calendar.getInstance()
                    // DatePicker and Calendar both count months from zero, so selectedMonth passes
                    // through unchanged; for example, 0 is January.
                    selectedCalendar.set(selectedYear, selectedMonth, selectedDay)
                    // The formatted date replaces the hint text, which is what makes the
                    // validation accept the birth date. savePetitionary stores this same string.
                    etFormCalendarItem.mEtCalendarPicker.setText(mCalDateFormat.format(selectedCalendar.time))
                    // Switches from the hint look to the normal form text color once a real date
                    // is shown.
                    etFormCalendarItem.mEtCalendarPicker.setTextColor(it.getColor(R.color.EtColorTextColorPrimaryForms))
                    checkMustEnableNextBtn()
                },
                year,
                month,
                day
            )
        }

        // Caps the picker at the current moment, so no future birth date can be chosen.
        datePickerDialog?.datePicker?.maxDate = calendar.timeInMillis

        datePickerDialog?.show()

    }

    /**
     * Method that shows the petitionary form content
     */
    private fun showPetitionaryForm() {
        // A shown form is treated as unvalidated, so next stays disabled until a later field event
        // passes checkMustEnableNextBtn.
        val etBookingActivity: EtBookingActivity? = getEtBookingActivity()
        etBookingActivity?.enableOrDisableNextButton(false)

        mLlPetitionaryDataFormContainer.visibility = View.VISIBLE
    }

    /**
     * Method that hides the petitionary form content and his content
     */
    private fun hidePetitionaryForm() {
        // Drops any petitioner data saved earlier, so a booking marked owner-stays carries no
        // stale petitioner.
        Et.mEtBooking.bookingData.petitionerData = null
        val etBookingActivity: EtBookingActivity? = getEtBookingActivity()
        etBookingActivity?.enableOrDisableNextButton(true)

        mLlPetitionaryDataFormContainer.visibility = View.GONE
        // Each input is emptied and its error indicator hidden, so showing the form again starts
        // blank with no leftover messages.
        mEtPetitionaryFormInputItemNif.mTxtInputFormInputItem.setText("")
        mEtPetitionaryFormInputItemNif.hideEtInputItemError(mEtPetitionaryFormInputItemNif)
        mEtPetitionaryFormInputItemName.mTxtInputFormInputItem.setText("")
        mEtPetitionaryFormInputItemName.hideEtInputItemError(mEtPetitionaryFormInputItemName)
        mEtPetitionaryFormInputItemFirstLastName.mTxtInputFormInputItem.setText("")
        mEtPetitionaryFormInputItemFirstLastName.hideEtInputItemError(
            mEtPetitionaryFormInputItemFirstLastName
        )
        mEtPetitionaryFormInputItemSecondLastName.mTxtInputFormInputItem.setText("")
        mEtPetitionaryFormInputItemSecondLastName.hideEtInputItemError(
            mEtPetitionaryFormInputItemSecondLastName
        )
        mEtPetitionaryFormInputItemAddress.mTxtInputFormInputItem.setText("")
        mEtPetitionaryFormInputItemAddress.hideEtInputItemError(mEtPetitionaryFormInputItemAddress)
        mEtPetitionaryFormInputItemPostalCode.mTxtInputFormInputItem.setText("")
        mEtPetitionaryFormInputItemPostalCode.hideEtInputItemError(
            mEtPetitionaryFormInputItemPostalCode
        )
        mEtPetitionaryFormInputItemProvince.mTxtInputFormInputItem.setText("")
        mEtPetitionaryFormInputItemProvince.hideEtInputItemError(mEtPetitionaryFormInputItemProvince)
        mEtPetitionaryFormInputItemMunicipality.mTxtInputFormInputItem.setText("")
        mEtPetitionaryFormInputItemMunicipality.hideEtInputItemError(
            mEtPetitionaryFormInputItemMunicipality
        )
        mEtPetitionaryFormInputItemPhone.mTxtInputFormInputItem.setText("")
        mEtPetitionaryFormInputItemPhone.hideEtInputItemError(mEtPetitionaryFormInputItemPhone)
        mEtPetitionaryFormInputItemEmail.mTxtInputFormInputItem.setText("")
        mEtPetitionaryFormInputItemEmail.hideEtInputItemError(mEtPetitionaryFormInputItemEmail)
        // Restoring the hint string puts the birth date back into its not-chosen state as judged
        // by checkMustEnableNextBtn.
        mEtPetitionaryCalendarItemBirthdate.mEtCalendarPicker.setText(context?.getString(R.string.ET_LABEL_BOOKING_SECOND_STEP_CALENDAR_HINT))
        // Position 0 is the state that the validation treats as no relationship selected.
        mEtPetitionarySpinnerItemRelation.mSpnSpinnerItem.setSelection(0)

    }

    /**
     * Public. With the box checked, next is always enabled; otherwise the result depends on every
     * petitioner field.
     */
    fun checkMustEnableNextBtn() {
        if (mCbFormCheckboxItem.mCbFormCheckboxItem.isChecked) {
            val etBookingActivity: EtBookingActivity? = getEtBookingActivity()
            etBookingActivity?.enableOrDisableNextButton(true)
        } else {
            // Joined with short-circuit &&, so evaluation stops at the first failure. For example,
            // with all text fields and the date valid but the spinner at 0, the result is false
            // and next is disabled. The date passes only when its text differs from the hint
            // string.
            val mustEnableNextBtn =
                mEtPetitionaryFormInputItemNif.isValidEmptyField(mEtPetitionaryFormInputItemNif) && mEtPetitionaryFormInputItemName.isValidField(
                    mEtPetitionaryFormInputItemName
                ) && mEtPetitionaryFormInputItemFirstLastName.isValidField(
                    mEtPetitionaryFormInputItemFirstLastName
                ) && mEtPetitionaryFormInputItemSecondLastName.isValidField(
                    mEtPetitionaryFormInputItemSecondLastName
                ) && mEtPetitionaryFormInputItemAddress.isValidField(
                    mEtPetitionaryFormInputItemAddress
                ) && mEtPetitionaryFormInputItemPostalCode.isValidField(
                    mEtPetitionaryFormInputItemPostalCode
                ) && mEtPetitionaryFormInputItemProvince.isValidField(
                    mEtPetitionaryFormInputItemProvince
                ) && mEtPetitionaryFormInputItemMunicipality.isValidField(
                    mEtPetitionaryFormInputItemMunicipality
                ) && mEtPetitionaryFormInputItemPhone.isValidField(
                    mEtPetitionaryFormInputItemPhone
                ) && mEtPetitionaryFormInputItemEmail.isValidField(
                    mEtPetitionaryFormInputItemEmail
                ) && mEtPetitionaryCalendarItemBirthdate.mEtCalendarPicker.text.toString() != getString(
                    R.string.ET_LABEL_BOOKING_SECOND_STEP_CALENDAR_HINT
                ) && mEtPetitionarySpinnerItemRelation.mSpnSpinnerItem.selectedItemPosition != 0

            // A null activity turns the update into a no-op, so the computed result is simply
            // discarded.
            val etBookingActivity: EtBookingActivity? = getEtBookingActivity()
            etBookingActivity?.enableOrDisableNextButton(mustEnableNextBtn)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with no parent container, and assigned before initViews because every cached
        // view comes from this binding.
        mBinding = EtBookingFirstStepFragmentBinding.inflate(inflater)
        // The form binding comes from the root binding, so it must be read after the inflate
        // above.
        mLlPetitionaryFormBinding = mBinding.llPetitionaryFormData

        // initViews fills the lateinit fields that setUpViews dereferences, so swapping these
        // calls would throw.
        initViews()
        setUpViews()

        return mBinding.root
    }

    /**
     * Public and not called within this fragment. It does not check the checkbox or field validity
     * itself, and it builds a new EtPetitionerData from whatever the views currently hold.
     */
    fun savePetitionary() {

        val petitionaryData = EtPetitionerData()

        // An empty NIF leaves the model's nif untouched, matching the empty-allowed validation for
        // that field.
        val nif = mEtPetitionaryFormInputItemNif.mTxtInputFormInputItem.text.toString()
        if (nif.isNotEmpty()) {
            petitionaryData.nif = nif
        }
        petitionaryData.name = mEtPetitionaryFormInputItemName.mTxtInputFormInputItem.text.toString()
        petitionaryData.firstLastName = mEtPetitionaryFormInputItemFirstLastName.mTxtInputFormInputItem.text.toString()
        petitionaryData.secondLastName = mEtPetitionaryFormInputItemSecondLastName.mTxtInputFormInputItem.text.toString()


        petitionaryData.address = mEtPetitionaryFormInputItemAddress.mTxtInputFormInputItem.text.toString()
        petitionaryData.postalCode = mEtPetitionaryFormInputItemPostalCode.mTxtInputFormInputItem.text.toString()
        petitionaryData.province = mEtPetitionaryFormInputItemProvince.mTxtInputFormInputItem.text.toString()
        petitionaryData.municipality = mEtPetitionaryFormInputItemMunicipality.mTxtInputFormInputItem.text.toString()
        petitionaryData.phone = mEtPetitionaryFormInputItemPhone.mTxtInputFormInputItem.text.toString()
        petitionaryData.email = mEtPetitionaryFormInputItemEmail.mTxtInputFormInputItem.text.toString()

        // Stores the displayed text, that is the mCalDateFormat output written by the date picker,
        // rather than a Calendar value.
        petitionaryData.birthDate = mEtPetitionaryCalendarItemBirthdate.mEtCalendarPicker.text.toString()

        // Stores the spinner item's string form rather than its position.
        petitionaryData.relationshipWithTheOwner = mEtPetitionarySpinnerItemRelation.mSpnSpinnerItem.selectedItem.toString()

        // Replaces any earlier petitioner object in the shared booking data; hidePetitionaryForm
        // is the only code here that sets it back to null.
        Et.mEtBooking.bookingData.petitionerData = petitionaryData
    }
}
