/*
 * Shows a form for adding a new partner to the current booking or editing an existing one; the
 * mode is chosen once from whether a partner arrived in the arguments. In edit mode the inputs,
 * date and relationship spinner are prefilled from that partner, and every input, date or spinner
 * change calls checkMustEnableAddBtn, which enables the save button only when all fields pass.
 * Saving copies the form into an EtPartner, rejects a NIF already used by another partner in
 * Et.mEtBooking.bookingData.partners, and hands the result to the booking activity. Saving,
 * deleting and closing all end in hideAddPartnerFragment, which removes this fragment and brings
 * back the activity's navigation buttons.
 */
package net.cyritro.libuniversiaet.ui.fragments

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import java.util.Calendar
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiaet.Et
import net.cyritro.libuniversiaet.R
import net.cyritro.libuniversiaet.base.EtBaseFragment
import net.cyritro.libuniversiaet.databinding.EtBookingAddPartnerFragmentBinding
import net.cyritro.libuniversiaet.models.EtPartner
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormCalendarItem
import net.cyritro.libuniversiaet.utils.EtFormCalendarItemClickListener
import net.cyritro.libuniversiaet.utils.EtFormInputItemListener
import net.cyritro.libuniversiaet.utils.EtFormInputTextWatcher
import net.cyritro.libuniversiaet.utils.EtFormSpinnerItemSelectedListener

/**
 * Partner form fragment; create it through newInstance so the PARTNER_TO_EDIT argument exists,
 * because onCreateView calls requireArguments().
 */
class EtBookingAddPartnerFragment : EtBaseFragment() {
    private lateinit var mBinding: EtBookingAddPartnerFragmentBinding

    /**
     * Partner being edited, or in add mode the object built on each save; it is also read by the
     * delete button.
     */
    private var mEtPartner: EtPartner? = null
    /**
     * Always the opposite of isAddPartnerMode; both are set together in onCreateView from whether
     * mEtPartner is null.
     */
    private var isEditPartnerMode: Boolean = false
    private var isAddPartnerMode: Boolean = false

    companion object {

        const val TAG = "EtBookingAddPartnerFragment"

        /**
         * Bundle key under which newInstance stores the partner and onCreateView reads it back.
         */
        const val PARTNER_TO_EDIT = "PARTNER_TO_EDIT"

        /**
         * @param etPartner EtPartner object to be edited
         * @return A new instance of this fragment
         */
        fun newInstance(etPartner: EtPartner?): EtBookingAddPartnerFragment {
            // A null etPartner is still stored under the key, so the fragment opens in add mode.
            val fragment = EtBookingAddPartnerFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(PARTNER_TO_EDIT, etPartner)
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = EtBookingAddPartnerFragmentBinding.inflate(inflater)

        // BundleCompat reads the Parcelable the same way on every API level; a missing or null
        // value selects add mode on the next lines.
        mEtPartner = BundleCompat.getParcelable(requireArguments(), PARTNER_TO_EDIT, EtPartner::class.java)
        isEditPartnerMode = mEtPartner != null
        isAddPartnerMode = mEtPartner == null

        // setUpViews must run before setUpClicks and the button reset, since it prefills fields
        // whose listeners call checkMustEnableAddBtn.
        setUpViews()
        setUpClicks()
        // Whatever the listeners decided while the fields were prefilled, the save button starts
        // disabled until the user changes a field.
        enableOrDisableAddPartnerButton(false)

        return mBinding.root
    }

    //region PRIVATE FUNCTIONS

    private fun enableOrDisableAddPartnerButton(isEnabled: Boolean) {
        // The button background's enabled state is only visual; clicks are gated by isClickable on
        // the next line.
        mBinding.btnSavePartner.tvButtonBackground?.isEnabled = isEnabled
        mBinding.btnSavePartner.isClickable = isEnabled
    }

    private fun setUpViews() {
        setUpPartnerNifInput()
        setUpPartnerNameInput()
        setUpPartnerFirstLastNameInput()
        setUpPartnerSecondLastNameInput()
        setUpPartnerBirthDate()
        setUpRelationshipItem()
        setUpDeletePartnerBtn()
    }

    /**
     * Only an existing partner can be deleted, so the delete label is shown only in edit mode.
     */
    private fun setUpDeletePartnerBtn() {
        if (isEditPartnerMode) {
            mBinding.tvDeletePartner.visibility = View.VISIBLE
        }
    }

    private fun setUpClicks() {
        mBinding.ivCloseAddPartner.setOnClickListener {
            hideAddPartnerFragment()
        }

        mBinding.btnSavePartner.setOnCustomClickListener(object: OnSafeClickListener() {
            override fun onSafeClick(view: View) {
                // Re-checks the flag set by enableOrDisableAddPartnerButton so the save runs only
                // when checkMustEnableAddBtn last passed.
                if (!mBinding.btnSavePartner.isClickable) return
                savePartner()
            }

            private fun savePartner() {
                if (isAddPartnerMode) {
                    // Each save in add mode starts from a fresh EtPartner, so a save rejected as a
                    // duplicate leaves nothing behind on the next try.
                    mEtPartner = EtPartner()
                }
                // Captured before the form overwrites the partner, so updatePartner can restore
                // the old NIF when the new one is a duplicate.
                val etPartnerPreviousNif = mEtPartner?.nif
                mEtPartner?.apply {
                    val inputNif = mBinding.etFormInputItemPartnerNif
                        .mTxtInputFormInputItem
                        .text
                        .toString()

                    // An empty NIF field leaves the partner's current NIF untouched; editing a
                    // partner with NIF "X" and clearing the field still saves "X".
                    if (inputNif.isNotEmpty()) {
                        nif = inputNif
                    }

                    name = mBinding.etFormInputItemPartnerName
                        .mTxtInputFormInputItem
                        .text
                        .toString()

                    firstLastName = mBinding.etFormInputItemPartnerFirstLastName
                        .mTxtInputFormInputItem
                        .text
                        .toString()

                    secondLastName = mBinding.etFormInputItemPartnerSecondLastName
                        .mTxtInputFormInputItem
                        .text
                        .toString()

                    // Stores the date as the text shown in the picker field, which
                    // showPartnerBirthDatePickerDialog writes using mCalDateFormat.
                    birthDate = mBinding.etCalendarPartner
                        .mEtCalendarPicker
                        .text
                        .toString()

                    // Stores the spinner's displayed text; setUpRelationshipItem later finds it
                    // again by position in R.array.relationships.
                    relationshipWithTheOwner = mBinding.etSpinnerRelationPartner
                        .mSpnSpinnerItem
                        .selectedItem
                        .toString()

                }
                addOrUpdatePartner(mEtPartner, etPartnerPreviousNif)
            }

            private fun addOrUpdatePartner(etPartnerToAdd: EtPartner?, etPartnerPreviousNif: String?) {
                if (isEditPartnerMode) {
                    updatePartner(etPartnerToAdd, etPartnerPreviousNif)
                } else {
                    addPartner(etPartnerToAdd)
                }
            }

            private fun addPartner(etPartnerToAdd: EtPartner?) {
                // The duplicate check is skipped when the NIF is null or empty, so several
                // partners may be added without a NIF.
                if (!etPartnerToAdd?.nif.isNullOrEmpty()) {
                    val isDniDuplicated = Et.mEtBooking.bookingData.partners.any {
                        it?.nif == etPartnerToAdd?.nif
                    }
                    if (isDniDuplicated) {
                        showDuplicatedDniPartner()
                        return
                    }
                }

                // If a partner with the same id is already in the list, nothing happens: no dialog
                // is shown and the form stays open.
                val isPartnerAlreadyAdded = Et.mEtBooking.bookingData.partners.any {
                    it?.id == etPartnerToAdd?.id
                }
                if (!isPartnerAlreadyAdded) {
                    getEtBookingActivity()?.addPartnerToList(etPartnerToAdd)
                    hideAddPartnerFragment()
                }
            }

            private fun updatePartner(etPartnerToAdd: EtPartner?, etPartnerPreviousNif: String?) {
                // Leaves out entries equal to the edited partner so that it is not reported as a
                // duplicate of itself.
                val partnersCopy = Et.mEtBooking.bookingData.partners.filter {
                    it != etPartnerToAdd
                }

                if (!etPartnerToAdd?.nif.isNullOrEmpty()) {
                    val isDniDuplicated = partnersCopy.any {
                        it?.nif == etPartnerToAdd?.nif
                    }
                    if (isDniDuplicated) {
                        // Puts the earlier NIF back on mEtPartner before showing the alert, so the
                        // rejected value is not kept on the edited object.
                        etPartnerToAdd?.nif = etPartnerPreviousNif.toString()
                        showDuplicatedDniPartner()
                        return
                    }
                }

                // The list entry is matched by id and updated field by field, so the booking data
                // is changed in place before the activity is notified.
                val partnerFromList = Et.mEtBooking.bookingData.partners.firstOrNull {
                    it?.id == etPartnerToAdd?.id
                }
                partnerFromList?.also {
                    it.nif = etPartnerToAdd?.nif.toString()
                    it.name = etPartnerToAdd?.name.toString()
                    it.firstLastName = etPartnerToAdd?.firstLastName.toString()
                    it.secondLastName = etPartnerToAdd?.secondLastName.toString()
                    it.birthDate = etPartnerToAdd?.birthDate.toString()
                    it.relationshipWithTheOwner = etPartnerToAdd?.relationshipWithTheOwner.toString()

                    getEtBookingActivity()?.updatePartnerInList(it)
                    hideAddPartnerFragment()
                }
            }

            // Shows the duplicated-NIF alert, which only closes itself when accepted.
            private fun showDuplicatedDniPartner() {
                val notificationFragment = EtAlertDuplicatedDniFragment().apply {
                    setDuplicatedDniListener(object: EtAlertDuplicatedDniFragment.OnDuplicatedOnClickListener {
                        override fun onAccept() {
                            dismiss()
                        }
                    })
                }

                // The alert is added through the booking activity's fragment manager; if that
                // activity is unavailable, nothing is shown and the form stays open.
                getEtBookingActivity()?.supportFragmentManager?.beginTransaction().apply {
                    this?.add(notificationFragment, EtAlertDuplicatedDniFragment::class.java.simpleName)
                    this?.commitAllowingStateLoss()
                }
            }

        })

        mBinding.tvDeletePartner.setOnClickListener(object: OnSafeClickListener() {
            override fun onSafeClick(view: View) {
                // Delete is acted on only when a partner is loaded, which setUpDeletePartnerBtn
                // already limits to edit mode.
                mEtPartner?.let {
                    showDeletePartnerConfirmationAlert(it)
                }
            }

            private fun showDeletePartnerConfirmationAlert(etPartner: EtPartner) {
                val notificationFragment = EtAlertDeletePartnerConfirmFragment()

                notificationFragment.setConfirmDeletePartnerListener(object: EtAlertDeletePartnerConfirmFragment.OnDeletePartnerOnClickListener {
                    // Accepting removes the partner through the activity, closes this form and
                    // then dismisses the dialog itself.
                    override fun onAccept() {
                        getEtBookingActivity()?.deletePartnerFomList(etPartner)
                        hideAddPartnerFragment()
                        notificationFragment.dismiss()
                    }

                    override fun onCancel() {
                        notificationFragment.dismiss()
                    }
                })

                getEtBookingActivity()?.supportFragmentManager?.beginTransaction().apply {
                    this?.add(notificationFragment, EtAlertDeletePartnerConfirmFragment::class.java.simpleName)
                    this?.commitAllowingStateLoss()
                }
            }
        })
    }

    //region BIRTHDATE PICKER

    private fun setUpPartnerBirthDate() {
        // The calendar field opens the date picker instead of accepting typed input.
        mBinding.etCalendarPartner.setOnCalendarItemClickListener(object:
            EtFormCalendarItemClickListener {
            override fun onCalendarItemClick() {
                showPartnerBirthDatePickerDialog(
                    mBinding.etCalendarPartner
                )
            }
        })
        // PreFilling calendar text if we are editing a partner
        if (mEtPartner != null) {
            // The birth date prefilled here only replaces the field text; the field's text colour
            // is left as it is.
            mBinding.etCalendarPartner.mEtCalendarPicker.setText(mEtPartner?.birthDate)
        }
    }

    /**
     * Show a DatePickerDialog when required
     * @param etFormCalendarItem The calendar container that we need to receive date from
     */
    private fun showPartnerBirthDatePickerDialog(etFormCalendarItem: EtFormCalendarItem) {
        // The picker opens on today's date; Calendar.MONTH is zero-based, as DatePickerDialog
        // expects.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        context?.let {
            val picker = DatePickerDialog(it, R.style.EtDatePickerDialogTheme, { _, selectedYear, selectedMonth, selectedDay ->
                // Every time we pick a date, we must disable the next button
                getEtBookingActivity()?.enableOrDisableNextButton(false)

                val selectedDate = Calendar.getInstance()
                // Stores the picked day at the current time of day, which is fine because only the
                // formatted date is kept.
                selectedDate.set(selectedYear, selectedMonth, selectedDay)

                etFormCalendarItem.mEtCalendarPicker.setText(mCalDateFormat.format(selectedDate.time))
                etFormCalendarItem.mEtCalendarPicker.setTextColor(it.getColor(
                    R.color.EtColorTextColorPrimaryForms))

                // Picking a date changes the field text directly, so the save button is rechecked
                // here as well.
                checkMustEnableAddBtn()
            }, year, month, day)
            // maxDate set to now keeps future dates out; for example a picker opened on 10 May
            // cannot select 11 May.
            picker.datePicker.maxDate = calendar.timeInMillis
            picker.show()
        }
    }

    //endregion

    //region PARTNER VALIDATION LOGIC

    @SuppressLint("ResourceAsColor")
    private fun setUpPartnerNifInput() {
        val etFormInputItem = mBinding.etFormInputItemPartnerNif

        // Every edit of the NIF rechecks the whole form rather than only this field.
        etFormInputItem.mTxtInputFormInputItem.addTextChangedListener(
            EtFormInputTextWatcher(etFormInputItem, object: EtFormInputItemListener {
                override fun onFormInputItemAfterTextChanged() {
                    checkMustEnableAddBtn()
                }
            })
        )

        // setText fires the watcher added above, so prefilling also runs checkMustEnableAddBtn.
        if (mEtPartner != null) {
            etFormInputItem.mTxtInputFormInputItem.setText(mEtPartner?.nif)
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun setUpPartnerNameInput() {
        val etFormInputItem = mBinding.etFormInputItemPartnerName

        etFormInputItem.mTxtInputFormInputItem.addTextChangedListener(
            EtFormInputTextWatcher(etFormInputItem, object: EtFormInputItemListener {
                override fun onFormInputItemAfterTextChanged() {
                    checkMustEnableAddBtn()
                }
            })
        )

        if (mEtPartner != null) {
            etFormInputItem.mTxtInputFormInputItem.setText(mEtPartner?.name)
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun setUpPartnerFirstLastNameInput() {
        val etFormInputItem = mBinding.etFormInputItemPartnerFirstLastName

        etFormInputItem.mTxtInputFormInputItem.addTextChangedListener(
            EtFormInputTextWatcher(etFormInputItem, object: EtFormInputItemListener {
                override fun onFormInputItemAfterTextChanged() {
                    checkMustEnableAddBtn()
                }
            })
        )

        if (mEtPartner != null) {
            etFormInputItem.mTxtInputFormInputItem.setText(mEtPartner?.firstLastName)
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun setUpPartnerSecondLastNameInput() {
        val etFormInputItem = mBinding.etFormInputItemPartnerSecondLastName

        etFormInputItem.mTxtInputFormInputItem.addTextChangedListener(
            EtFormInputTextWatcher(etFormInputItem, object: EtFormInputItemListener {
                override fun onFormInputItemAfterTextChanged() {
                    checkMustEnableAddBtn()
                }
            })
        )


        if (mEtPartner != null) {
            etFormInputItem.mTxtInputFormInputItem.setText(mEtPartner?.secondLastName)
        }
    }

    /**
     * Recomputes the save button state from all six fields at once, so it can be called from any
     * listener in any order.
     */
    fun checkMustEnableAddBtn() {
        val nif = mBinding.etFormInputItemPartnerNif
        val name = mBinding.etFormInputItemPartnerName
        val firstLastName = mBinding.etFormInputItemPartnerFirstLastName
        val secondLastName = mBinding.etFormInputItemPartnerSecondLastName
        val relationshipWithTheOwner = mBinding.etSpinnerRelationPartner
        val birthDate = mBinding.etCalendarPartner

        // The NIF uses isValidEmptyField, while the three name fields use isValidField.
        if (nif.isValidEmptyField(nif)
            && name.isValidField(name)
            && firstLastName.isValidField(firstLastName)
            && secondLastName.isValidField(secondLastName)
            && birthDate.mEtCalendarPicker.text.toString() != getString(R.string.ET_LABEL_BOOKING_SECOND_STEP_CALENDAR_HINT)
            && relationshipWithTheOwner.mSpnSpinnerItem.selectedItemPosition != 0
        ) {
            enableOrDisableAddPartnerButton(true)
        } else {
            enableOrDisableAddPartnerButton(false)
        }
    }

    private fun setUpRelationshipItem() {
        mBinding.etSpinnerRelationPartner.setEtFormSpinnerListener(object:
            EtFormSpinnerItemSelectedListener {
            // The selected value is ignored; the full form check reads the spinner's position
            // itself.
            override fun onItemSelected(selectedItem: String, position: Int) {
                checkMustEnableAddBtn()
            }
        })

        // PreFilling relationship selection if we are editing a partner
        if (mEtPartner != null) {
            // Turns the stored relationship text back into a spinner position by finding it in
            // R.array.relationships.
            mBinding.etSpinnerRelationPartner.mSpnSpinnerItem.setSelection(
                resources.getStringArray(R.array.relationships).indexOf(mEtPartner?.relationshipWithTheOwner)
            )
        }
    }

    //endregion

    internal fun hideAddPartnerFragment() {
        // Uses the hosting activity's fragment manager with a plain commit, unlike the alerts,
        // which use commitAllowingStateLoss.
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.remove(this@EtBookingAddPartnerFragment)
        transaction.commit()

        // Navigation buttons are shown again on every close path: close icon, successful save and
        // confirmed delete.
        getEtBookingActivity()?.showNavButtons()
    }

    //endregion
}
