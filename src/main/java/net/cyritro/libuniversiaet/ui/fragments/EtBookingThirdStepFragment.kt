/*
 * Lets the user choose room types, how many of each, and extra beds and cribs for one step of a
 * booking. Every choice is written straight into the shared Et.mEtBooking.bookingData. Checking a
 * room checkbox adds that type's EtRoomInfo to requestedRooms and shows its number picker.
 * Unchecking removes the EtRoomInfo and hides and resets the picker. Every room checkbox change
 * re-runs checkMustEnableNextBtn, which enables the host activity's next button and the extras
 * only while a listed room checkbox is checked. Suite, marriage, other type and the extras are
 * wired up only when the residence type is RMASD; otherwise they are hidden.
 */
package net.cyritro.libuniversiaet.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import net.cyritro.libuniversiaet.Et
import net.cyritro.libuniversiaet.R
import net.cyritro.libuniversiaet.base.EtBaseFragment
import net.cyritro.libuniversiaet.databinding.EtBookingThirdStepFragmentBinding
import net.cyritro.libuniversiaet.models.EtResidenceType
import net.cyritro.libuniversiaet.models.EtRoomInfo
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormCheckBoxItem
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormNumberPickerItem

/**
 * Holds one EtRoomInfo per room type and the extra counts as fields, so the checkbox and picker
 * listeners of a type always edit the same object that sits in requestedRooms.
 */
class EtBookingThirdStepFragment : EtBaseFragment() {

    companion object {

        /**
         * Clears the room list and zeroes both extra counts in the shared booking data, so a new
         * instance starts with no selections. Building the fragment with its constructor skips
         * this reset.
         */
        fun newInstance(): EtBookingThirdStepFragment {
            Et.mEtBooking.bookingData.requestedRooms = null
            Et.mEtBooking.bookingData.extrasBeds = 0
            Et.mEtBooking.bookingData.extrasCrib = 0
            return EtBookingThirdStepFragment()
        }

    }

    /**
     * Assigned in onCreateView; the view fields below are copied from it in initViews and used by
     * every listener.
     */
    private lateinit var mBinding: EtBookingThirdStepFragmentBinding

    private lateinit var mLlEtThirdStepExtras: LinearLayout
    private lateinit var mEtCheckboxSuite: EtFormCheckBoxItem
    private lateinit var mEtNumberPickerSuite: EtFormNumberPickerItem
    private lateinit var mEtCheckboxMarriage: EtFormCheckBoxItem
    private lateinit var mEtNumberPickerMarriage: EtFormNumberPickerItem
    private lateinit var mEtCheckboxSingle: EtFormCheckBoxItem
    private lateinit var mEtNumberPickerSingle: EtFormNumberPickerItem
    private lateinit var mEtCheckboxDouble: EtFormCheckBoxItem
    private lateinit var mEtNumberPickerDouble: EtFormNumberPickerItem
    private lateinit var mEtCheckboxDoubleSingleUse: EtFormCheckBoxItem
    private lateinit var mEtNumberPickerDoubleSingleUse: EtFormNumberPickerItem
    private lateinit var mEtCheckboxOtherType: EtFormCheckBoxItem
    private lateinit var mEtNumberPickerOtherType: EtFormNumberPickerItem
    private lateinit var mEtCheckboxExtraBed: EtFormCheckBoxItem
    private lateinit var mEtNumberPickerExtraBed: EtFormNumberPickerItem
    private lateinit var mEtCheckboxExtraCrib: EtFormCheckBoxItem
    private lateinit var mEtNumberPickerExtraCrib: EtFormNumberPickerItem

    /**
     * The room checkboxes that count towards enabling the next button; the extra bed and crib
     * checkboxes are never added.
     */
    private val mCheckboxItems = mutableListOf<EtFormCheckBoxItem>()

    /**
     * One instance per room type, reused across check and uncheck. Re-checking resets rooms to 1
     * and adds the same instance again.
     */
    private val etRoomSuite = EtRoomInfo()
    private val etRoomMarriage = EtRoomInfo()
    private val etRoomSingle = EtRoomInfo()
    private val etRoomDouble = EtRoomInfo()
    private val etRoomDoubleSingleUse = EtRoomInfo()
    private val etRoomOtherType = EtRoomInfo()

    /**
     * Local counts mirrored into bookingData.extrasBeds and extrasCrib after each change, because
     * those fields hold plain numbers and not a shared object.
     */
    private var etExtraBeds = 0
    private var etExtraCribs = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initViews must run before setUpViews, which reads the lateinit view fields it fills.
        mBinding = EtBookingThirdStepFragmentBinding.inflate(inflater)
        initViews()
        setUpViews()
        return mBinding.root
    }

    private fun initViews() {
        mLlEtThirdStepExtras = mBinding.llEtThirdStepExtras

        mEtCheckboxSuite = mBinding.etCheckboxSuite
        mEtNumberPickerSuite = mBinding.etNumberPickerSuite

        mEtCheckboxMarriage = mBinding.etCheckboxMarriage
        mEtNumberPickerMarriage = mBinding.etNumberPickerMarriage

        mEtCheckboxSingle = mBinding.etCheckboxSingle
        mEtNumberPickerSingle = mBinding.etNumberPickerSingle

        mEtCheckboxDouble = mBinding.etCheckboxDouble
        mEtNumberPickerDouble = mBinding.etNumberPickerDouble

        mEtCheckboxDoubleSingleUse = mBinding.etCheckboxDoubleSingleUse
        mEtNumberPickerDoubleSingleUse = mBinding.etNumberPickerDoubleSingleUse

        mEtCheckboxOtherType = mBinding.etCheckboxOtherType
        mEtNumberPickerOtherType = mBinding.etNumberPickerOtherType

        mEtCheckboxExtraBed = mBinding.etCheckboxExtraBed
        mEtNumberPickerExtraBed = mBinding.etNumberPickerExtraBed

        mEtCheckboxExtraCrib = mBinding.etCheckboxExtraCrib
        mEtNumberPickerExtraCrib = mBinding.etNumberPickerExtraCrib
    }

    private fun setUpViews() {
        // The listeners add with ?.add, so a null list would silently drop selections; a new list
        // is made here when it is null or empty. A non-empty list is kept as it is.
        if (Et.mEtBooking.bookingData.requestedRooms.isNullOrEmpty()) {
            Et.mEtBooking.bookingData.requestedRooms = mutableListOf()
        }
        setUpCheckboxItems()
        setUpNumberPickerItems()
        // Extras start disabled because no room is checked yet; checkMustEnableNextBtn enables
        // them later.
        disableExtras()
    }

    /**
     * Rebuilds mCheckboxItems from scratch, so repeated view creation does not leave duplicates,
     * and attaches each checkbox's listener.
     */
    private fun setUpCheckboxItems() {
        // Add checkbox items to list
        mCheckboxItems.clear()
        mCheckboxItems.add(mEtCheckboxSingle)
        mCheckboxItems.add(mEtCheckboxDouble)
        mCheckboxItems.add(mEtCheckboxDoubleSingleUse)

        // RMASD items
        val mustShowRMASDitems =
            getEtBookingActivity()?.mEtResidence?.residenceType?.equals(EtResidenceType.ResidenceTypes.RMASD.value) == true
        if (mustShowRMASDitems) {
            // Add RMASD items to list
            mCheckboxItems.add(mEtCheckboxSuite)
            mCheckboxItems.add(mEtCheckboxMarriage)
            mCheckboxItems.add(mEtCheckboxOtherType)

            // SUITE
            mEtCheckboxSuite.setEtFormCheckboxListener { isChecked ->
                checkMustEnableNextBtn()
                // The next button check runs before the list changes, but it reads only checkbox
                // states, so the order does not affect its result.
                if (isChecked) {
                    etRoomSuite.roomType = getString(R.string.ET_LABEL_BOOKING_THIRD_STEP_CHECKBOX_SUITE)
                    etRoomSuite.rooms = 1
                    // The label string becomes the room type, and rooms starts at 1 to match the
                    // picker text, which hideNumberPicker resets.
                    Et.mEtBooking.bookingData.requestedRooms?.add(etRoomSuite)
                    showNumberPicker(mEtCheckboxSuite, mEtNumberPickerSuite)
                } else {
                    // Removes the same object that was added, so its current rooms count leaves
                    // the booking with it.
                    Et.mEtBooking.bookingData.requestedRooms?.remove(etRoomSuite)
                    hideNumberPicker(mEtCheckboxSuite, mEtNumberPickerSuite)
                }
            }

            // MARRIAGE
            mEtCheckboxMarriage.setEtFormCheckboxListener { isChecked ->
                checkMustEnableNextBtn()
                if (isChecked) {
                    etRoomMarriage.roomType = getString(R.string.ET_LABEL_BOOKING_THIRD_STEP_CHECKBOX_MARRIAGE)
                    etRoomMarriage.rooms = 1
                    Et.mEtBooking.bookingData.requestedRooms?.add(etRoomMarriage)
                    showNumberPicker(mEtCheckboxMarriage, mEtNumberPickerMarriage)
                } else {
                    Et.mEtBooking.bookingData.requestedRooms?.remove(etRoomMarriage)
                    hideNumberPicker(mEtCheckboxMarriage, mEtNumberPickerMarriage)
                }
            }

            // OTHER TYPE
            mEtCheckboxOtherType.setEtFormCheckboxListener { isChecked ->
                checkMustEnableNextBtn()
                if (isChecked) {
                    etRoomOtherType.roomType = getString(R.string.ET_LABEL_BOOKING_THIRD_STEP_CHECKBOX_OTHER_TYPE)
                    etRoomOtherType.rooms = 1
                    Et.mEtBooking.bookingData.requestedRooms?.add(etRoomOtherType)
                    showNumberPicker(mEtCheckboxOtherType, mEtNumberPickerOtherType)
                } else {
                    Et.mEtBooking.bookingData.requestedRooms?.remove(etRoomOtherType)
                    hideNumberPicker(mEtCheckboxOtherType, mEtNumberPickerOtherType)
                }
            }

            // EXTRA BED
            mEtCheckboxExtraBed.setEtFormCheckboxListener { isChecked ->
                if (isChecked) {
                    // Checking sets one extra bed in both the local count and the booking;
                    // unchecking zeroes both and hides the picker.
                    etExtraBeds = 1
                    Et.mEtBooking.bookingData.extrasBeds = etExtraBeds
                    showNumberPicker(mEtCheckboxExtraBed, mEtNumberPickerExtraBed)
                } else {
                    etExtraBeds = 0
                    Et.mEtBooking.bookingData.extrasBeds = etExtraBeds
                    hideNumberPicker(mEtCheckboxExtraBed, mEtNumberPickerExtraBed)
                }
            }

            // EXTRA CRIB
            mEtCheckboxExtraCrib.setEtFormCheckboxListener { isChecked ->
                if (isChecked) {
                    etExtraCribs = 1
                    Et.mEtBooking.bookingData.extrasCrib = etExtraCribs
                    showNumberPicker(mEtCheckboxExtraCrib, mEtNumberPickerExtraCrib)
                } else {
                    etExtraCribs = 0
                    Et.mEtBooking.bookingData.extrasCrib = etExtraCribs
                    hideNumberPicker(mEtCheckboxExtraCrib, mEtNumberPickerExtraCrib)
                }
            }

        } else {
            // Hide RMASD items
            mEtCheckboxSuite.visibility = View.GONE
            mEtCheckboxMarriage.visibility = View.GONE
            mEtCheckboxOtherType.visibility = View.GONE
            mLlEtThirdStepExtras.visibility = View.GONE
        }

        // SINGLE
        mEtCheckboxSingle.setEtFormCheckboxListener { isChecked ->
            checkMustEnableNextBtn()
            // Single, double and double single use are wired for every residence type and follow
            // the same add, remove and show pattern as above.
            if (isChecked) {
                etRoomSingle.roomType = getString(R.string.ET_LABEL_BOOKING_THIRD_STEP_CHECKBOX_SINGLE)
                etRoomSingle.rooms = 1
                Et.mEtBooking.bookingData.requestedRooms?.add(etRoomSingle)
                showNumberPicker(mEtCheckboxSingle, mEtNumberPickerSingle)
            } else {
                Et.mEtBooking.bookingData.requestedRooms?.remove(etRoomSingle)
                hideNumberPicker(mEtCheckboxSingle, mEtNumberPickerSingle)
            }
        }

        // DOUBLE
        mEtCheckboxDouble.setEtFormCheckboxListener { isChecked ->
            checkMustEnableNextBtn()
            if (isChecked) {
                etRoomDouble.roomType = getString(R.string.ET_LABEL_BOOKING_THIRD_STEP_CHECKBOX_DOUBLE)
                etRoomDouble.rooms = 1
                Et.mEtBooking.bookingData.requestedRooms?.add(etRoomDouble)
                showNumberPicker(mEtCheckboxDouble, mEtNumberPickerDouble)
            } else {
                Et.mEtBooking.bookingData.requestedRooms?.remove(etRoomDouble)
                hideNumberPicker(mEtCheckboxDouble, mEtNumberPickerDouble)
            }
        }

        // DOUBLE SINGLE USE
        mEtCheckboxDoubleSingleUse.setEtFormCheckboxListener { isChecked ->
            checkMustEnableNextBtn()
            if (isChecked) {
                etRoomDoubleSingleUse.roomType = getString(R.string.ET_LABEL_BOOKING_THIRD_STEP_CHECKBOX_DOUBLE_SINGLE_USE)
                etRoomDoubleSingleUse.rooms = 1
                Et.mEtBooking.bookingData.requestedRooms?.add(etRoomDoubleSingleUse)
                showNumberPicker(mEtCheckboxDoubleSingleUse, mEtNumberPickerDoubleSingleUse)
            } else {
                Et.mEtBooking.bookingData.requestedRooms?.remove(etRoomDoubleSingleUse)
                hideNumberPicker(mEtCheckboxDoubleSingleUse, mEtNumberPickerDoubleSingleUse)
            }
        }
    }

    private fun setUpNumberPickerItems() {
        // Room pickers change rooms on the EtRoomInfo already in requestedRooms, so the booking
        // sees the new count without a write-back. The shown text is stepped by the same amount.
        mEtNumberPickerSuite.setEtFormNumberPickerListener { increase ->
            if (increase) {
                // Example: with rooms 1 and text "1", an increase gives rooms 2 and text "2".
                etRoomSuite.rooms = etRoomSuite.rooms + 1
                increaseItemQuantity(mEtNumberPickerSuite)
            } else {
                etRoomSuite.rooms = etRoomSuite.rooms - 1
                decreaseItemQuantity(mEtNumberPickerSuite)
            }
        }

        mEtNumberPickerMarriage.setEtFormNumberPickerListener { increase ->
            if (increase) {
                etRoomMarriage.rooms = etRoomMarriage.rooms + 1
                increaseItemQuantity(mEtNumberPickerMarriage)
            } else {
                etRoomMarriage.rooms = etRoomMarriage.rooms - 1
                decreaseItemQuantity(mEtNumberPickerMarriage)
            }
        }

        mEtNumberPickerOtherType.setEtFormNumberPickerListener { increase ->
            if (increase) {
                etRoomOtherType.rooms = etRoomOtherType.rooms + 1
                increaseItemQuantity(mEtNumberPickerOtherType)
            } else {
                etRoomOtherType.rooms = etRoomOtherType.rooms - 1
                decreaseItemQuantity(mEtNumberPickerOtherType)
            }
        }

        mEtNumberPickerExtraBed.setEtFormNumberPickerListener { increase ->
            if (increase) {
                etExtraBeds += 1
                increaseItemQuantity(mEtNumberPickerExtraBed)
            } else {
                etExtraBeds -= 1
                decreaseItemQuantity(mEtNumberPickerExtraBed)
            }
            // Extras are plain integers in bookingData, so the new local count is copied back
            // after every step.
            Et.mEtBooking.bookingData.extrasBeds = etExtraBeds
        }

        mEtNumberPickerExtraCrib.setEtFormNumberPickerListener { increase ->
            if (increase) {
                etExtraCribs += 1
                increaseItemQuantity(mEtNumberPickerExtraCrib)
            } else {
                etExtraCribs -= 1
                decreaseItemQuantity(mEtNumberPickerExtraCrib)
            }
            Et.mEtBooking.bookingData.extrasCrib = etExtraCribs
        }

        // Single
        mEtNumberPickerSingle.setEtFormNumberPickerListener { increase ->
            if (increase) {
                // Single, double and double single use pickers follow the same step-and-display
                // pattern as the suite picker.
                etRoomSingle.rooms = etRoomSingle.rooms + 1
                increaseItemQuantity(mEtNumberPickerSingle)
            } else {
                etRoomSingle.rooms = etRoomSingle.rooms - 1
                decreaseItemQuantity(mEtNumberPickerSingle)
            }
        }

        // Double
        mEtNumberPickerDouble.setEtFormNumberPickerListener { increase ->
            if (increase) {
                etRoomDouble.rooms = etRoomDouble.rooms + 1
                increaseItemQuantity(mEtNumberPickerDouble)
            } else {
                etRoomDouble.rooms = etRoomDouble.rooms - 1
                decreaseItemQuantity(mEtNumberPickerDouble)
            }
        }

        // Double single use
        mEtNumberPickerDoubleSingleUse.setEtFormNumberPickerListener { increase ->
            if (increase) {
                etRoomDoubleSingleUse.rooms = etRoomDoubleSingleUse.rooms + 1
                increaseItemQuantity(mEtNumberPickerDoubleSingleUse)
            } else {
                etRoomDoubleSingleUse.rooms = etRoomDoubleSingleUse.rooms - 1
                decreaseItemQuantity(mEtNumberPickerDoubleSingleUse)
            }
        }
    }

    /**
     * Enables the extras and the next button as soon as one listed checkbox is checked, and
     * returns early; only when none is checked are both disabled. If there is no booking activity,
     * only the extras change.
     */
    fun checkMustEnableNextBtn() {
        mCheckboxItems.forEach {
            if (it.mCbFormCheckboxItem.isChecked) {
                enableExtras()
                getEtBookingActivity()?.enableOrDisableNextButton(true)
                return
            }
        }
        disableExtras()
        getEtBookingActivity()?.enableOrDisableNextButton(false)
    }

    private fun disableExtras() {
        // Only the inner checkbox is disabled and the item dimmed to alpha 0.4; a checked extra
        // stays checked, and its count stays in the booking.
        mEtCheckboxExtraBed.mCbFormCheckboxItem.isEnabled = false
        mEtCheckboxExtraBed.alpha = 0.4f
        mEtCheckboxExtraCrib.mCbFormCheckboxItem.isEnabled = false
        mEtCheckboxExtraCrib.alpha = 0.4f
    }

    private fun enableExtras() {
        // Restores full opacity and makes the inner checkboxes clickable again.
        mEtCheckboxExtraBed.alpha = 1f
        mEtCheckboxExtraBed.mCbFormCheckboxItem.isEnabled = true
        mEtCheckboxExtraCrib.alpha = 1f
        mEtCheckboxExtraCrib.mCbFormCheckboxItem.isEnabled = true
    }

    private fun increaseItemQuantity(etNumberPicker: EtFormNumberPickerItem) {
        // Parses the shown quantity and writes it back plus one, so the text must hold an integer
        // string or toInt throws. Example: "3" becomes "4".
        etNumberPicker.mTvQuantity.text =
            (etNumberPicker.mTvQuantity.text.toString().toInt() + 1).toString()
    }

    private fun decreaseItemQuantity(etNumberPicker: EtFormNumberPickerItem) {
        // Same parse as increaseItemQuantity, minus one; this method applies no lower bound to the
        // shown number.
        etNumberPicker.mTvQuantity.text =
            (etNumberPicker.mTvQuantity.text.toString().toInt() - 1).toString()
    }

    private fun showNumberPicker(
        etFormCheckBoxItem: EtFormCheckBoxItem,
        etNumberPickerSuite: EtFormNumberPickerItem
    ) {
        // Fresh LayoutParams replace any the checkbox had, here with all margins zero so the
        // picker sits directly below it.
        etNumberPickerSuite.visibility = View.VISIBLE
        val params =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply {
                    setMargins(0, 0, 0, 0)
                }
        etFormCheckBoxItem.layoutParams = params
    }

    private fun hideNumberPicker(
        etFormCheckBoxItem: EtFormCheckBoxItem,
        etNumberPicker: EtFormNumberPickerItem
    ) {
        etNumberPicker.visibility = View.GONE
        // Resets the shown quantity to the default label, which the next increase or decrease
        // parses with toInt.
        etNumberPicker.mTvQuantity.text =
            getString(R.string.ET_LABEL_BOOKING_THIRD_STEP_PICKER_DEFAULT)
        val params =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply {
                    // A 20 dp bottom margin separates the collapsed item from the next one; with
                    // no booking activity the margins stay zero.
                    getEtBookingActivity()?.let {
                        setMargins(
                            0,
                            0,
                            0,
                            it.dpToPx(20)
                        )
                    }
                }
        etFormCheckBoxItem.layoutParams = params
    }

}
