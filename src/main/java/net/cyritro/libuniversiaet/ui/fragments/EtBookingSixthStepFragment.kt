/*
 * Fills a read-only booking summary screen from an EtBooking, one section per earlier booking
 * step, and gives each section an edit link that sends the booking activity back to that step.
 * setUpBookingResume is the entry point: it runs the section fillers in step order and then
 * registers a global layout listener that lifts the activity's steps pager when the soft keyboard
 * covers the observations field. Room rows are sorted by a resource order array, shown or hidden
 * by type, and given top, middle, bottom or unique drawables by their position in the sorted list.
 * The extras checks read the shared Et.mEtBooking, while the other sections read the booking
 * passed in. saveObservations writes the typed observations back into Et.mEtBooking, and the
 * layout listener is removed before each re-registration and in onDestroyView.
 */
package net.cyritro.libuniversiaet.ui.fragments

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager

import java.util.Locale

import net.cyritro.libuniversiaet.Et
import net.cyritro.libuniversiaet.R
import net.cyritro.libuniversiaet.base.EtBaseFragment
import net.cyritro.libuniversiaet.databinding.EtBookingSixthStepFragmentBinding
import net.cyritro.libuniversiaet.models.EtBooking
import net.cyritro.libuniversiaet.models.EtRoomInfo
import net.cyritro.libuniversiaet.ui.activities.adapter.EtPartnersResumeAdapter

class EtBookingSixthStepFragment : EtBaseFragment() {
    /**
     * Assigned in onCreateView; setUpBookingResume and saveObservations use it, so calling them
     * before the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: EtBookingSixthStepFragmentBinding
    /**
     * Kept together with the listener so removal goes through the same view tree the listener was
     * added to; both are null while nothing is registered.
     */
    private var mObservationsRootView: View? = null
    private var mObservationsLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    companion object {
        fun newInstance() = EtBookingSixthStepFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = EtBookingSixthStepFragmentBinding.inflate(inflater)
        // Only click handlers are wired here; the summary texts stay empty until
        // setUpBookingResume is called with a booking.
        setUpClicks()
        return mBinding.root
    }

    /**
     * Each edit link passes the zero-based index of its step, first step 0 through fifth step 4;
     * because of the safe call, a click does nothing when getEtBookingActivity returns null.
     */
    private fun setUpClicks() {
        with(mBinding.rlBookingFirstStepResume) {
            tvEtBookingResumeEditFirst.setOnClickListener { getEtBookingActivity()?.selectStepItem(0) }
        }
        with(mBinding.rlBookingSecondStepResume) {
            tvEtBookingResumeEditSecond.setOnClickListener { getEtBookingActivity()?.selectStepItem(1) }
        }
        with(mBinding.rlBookingThirdTypeResume) {
            tvEtBookingResumeEditThird.setOnClickListener { getEtBookingActivity()?.selectStepItem(2) }
        }
        with(mBinding.rlBookingFourthResume) {
            tvEtBookingResumeEditFourth.setOnClickListener { getEtBookingActivity()?.selectStepItem(3) }
        }
        with(mBinding.rlBookingFifthResume) {
            tvEtBookingResumeEditFifth.setOnClickListener { getEtBookingActivity()?.selectStepItem(4) }
        }
    }

    /**
     * For the last room row: if any extra beds or cribs exist, the extras row is shown below it
     * with the bottom shape, so this row takes the middle shape; otherwise it closes the group
     * itself.
     */
    private fun setBottomBackground(roomTypeRl: RelativeLayout) {
        when {
            Et.mEtBooking.bookingData.extrasBeds != 0 || Et.mEtBooking.bookingData.extrasCrib != 0 -> {
                roomTypeRl.background = context?.let { AppCompatResources.getDrawable(it, R.drawable.et_bg_resume_middle)}
                roomTypeRl.foreground = context?.let { AppCompatResources.getDrawable(it, R.drawable.et_fg_resume_middle)}
            }
            else -> {
                roomTypeRl.background = context?.let { AppCompatResources.getDrawable(it, R.drawable.et_bg_resume_bottom)}
                roomTypeRl.foreground = context?.let { AppCompatResources.getDrawable(it, R.drawable.et_fg_resume_bottom)}
            }
        }
    }

    private fun setMiddleBackground(roomTypeRl: RelativeLayout) {
        roomTypeRl.setBackgroundColor(Color.WHITE)
        roomTypeRl.background = context?.let { AppCompatResources.getDrawable(it, R.drawable.et_bg_resume_middle)}
        roomTypeRl.foreground = context?.let { AppCompatResources.getDrawable(it, R.drawable.et_fg_resume_middle)}
    }

    private fun setTopBackground(roomTypeRl: RelativeLayout) {
        roomTypeRl.background = context?.let { AppCompatResources.getDrawable(it, R.drawable.et_bg_resume_top)}
        roomTypeRl.foreground = context?.let { AppCompatResources.getDrawable(it, R.drawable.et_fg_resume_top)}
    }

    /**
     * Used only when one room type is requested and there are no extras, so the row is the whole
     * group.
     */
    private fun setUniqueBackground(roomTypeRl: RelativeLayout) {
        roomTypeRl.setBackgroundColor(Color.WHITE)
        roomTypeRl.background = context?.let { AppCompatResources.getDrawable(it, R.drawable.et_bg_resume_unique)}
        roomTypeRl.foreground = context?.let { AppCompatResources.getDrawable(it, R.drawable.et_fg_resume_unique)}
    }

    /**
     * Picks a shape from the row's position in the already sorted list. Example with three rooms:
     * index 0 is top, index 1 middle, index 2 bottom (middle when extras follow). With one room
     * and extras the row is top, because the extras row closes the group. indexOf returns the
     * first equal entry, so an equal duplicate gets the first entry's shape.
     */
    private fun setUpBackground(requestedRooms: List<EtRoomInfo?>, roomType: EtRoomInfo, roomTypeRl: RelativeLayout) {
        when {
            requestedRooms.size == 1 && (Et.mEtBooking.bookingData.extrasBeds != 0 || Et.mEtBooking.bookingData.extrasCrib != 0) -> setTopBackground(roomTypeRl)
            requestedRooms.size == 1 -> setUniqueBackground(roomTypeRl)
            else -> when (requestedRooms.indexOf(roomType)) {
                0 -> setTopBackground(roomTypeRl)
                requestedRooms.size - 1 -> setBottomBackground(roomTypeRl)
                else -> setMiddleBackground(roomTypeRl)
            }
        }
    }

    /**
     * Fills reason, check-in and check-out, then builds the Others line from the owner-stay flag
     * and the large-family value.
     */
    private fun setUpSecondStepResumeInfo(etBooking: EtBooking) {
        val bookingData = etBooking.bookingData
        with(mBinding.rlBookingSecondStepResume) {
            tvEtBookingResumeReason.text = bookingData.reasonsForStay
            tvEtBookingResumeCheckIn.text = bookingData.arrivalDate
            tvEtBookingResumeCheckOut.text = bookingData.departureDate
            val ownerStay = bookingData.ownerStay
            val largeFamily = bookingData.largeFamily as CharSequence
            // Cleared first so a text from an earlier call does not survive when owner stay is now
            // false.
            tvEtBookingResumeOthers.text = ""
            if (ownerStay) {
                tvEtBookingResumeOthers.text = context?.getString(R.string.ET_LABEL_BOOKING_SIXTH_STEP_RESUME_OWNER_STAY)
            }
            // Built as label plus the lowercased value in parentheses; with label Family and value
            // General it reads Family (general).
            var othersText = context?.getString(R.string.ET_LABEL_BOOKING_SECOND_STEP_CHECKBOX_FAMILY)+" ("+bookingData.largeFamily.lowercase(
                Locale.ROOT
            )+")"
            // If owner-stay text is already present, the family part is lowercased and appended
            // after a comma; otherwise only its first character is uppercased, so it starts the
            // line.
            if (largeFamily.isNotEmpty()) {
                if (tvEtBookingResumeOthers.text.isNotEmpty()) othersText = tvEtBookingResumeOthers.text.toString() +", "+othersText.lowercase(Locale.ROOT)
                else if (othersText.isNotEmpty()) othersText = othersText[0].toString().uppercase(Locale.ROOT)+othersText.substring(1)
                tvEtBookingResumeOthers.text = othersText
            }
            // Others row is hidden only when both parts are empty; check-out then becomes the last
            // row and takes the bottom shape, otherwise the middle one.
            if (!ownerStay && largeFamily.isEmpty()) {
                rlEtBookingResumeOthers.visibility = View.GONE
                rlEtBookingResumeCheckOut.background = context?.let { AppCompatResources.getDrawable(it, R.drawable.et_bg_resume_bottom)}
                rlEtBookingResumeCheckOut.foreground = context?.let { AppCompatResources.getDrawable(it, R.drawable.et_fg_resume_bottom)}
            }
            else {
                rlEtBookingResumeOthers.visibility = View.VISIBLE
                rlEtBookingResumeCheckOut.background = context?.let { AppCompatResources.getDrawable(it, R.drawable.et_bg_resume_middle)}
                rlEtBookingResumeCheckOut.foreground = context?.let { AppCompatResources.getDrawable(it, R.drawable.et_fg_resume_middle)}
            }
        }
    }

    /**
     * The extras row is always last in the room section, so it always gets the bottom shape.
     */
    private fun setUpRoomExtras() {
        with(mBinding.rlBookingThirdTypeResume) {
            if (Et.mEtBooking.bookingData.extrasBeds != 0 || Et.mEtBooking.bookingData.extrasCrib != 0) {
                rlEtBookingResumeExtras.visibility = View.VISIBLE
                rlEtBookingResumeExtras.background = context?.let { AppCompatResources.getDrawable(it, R.drawable.et_bg_resume_bottom)}
                rlEtBookingResumeExtras.foreground = context?.let { AppCompatResources.getDrawable(it, R.drawable.et_fg_resume_bottom)}
                setUpExtrasText()
            }
            else rlEtBookingResumeExtras.visibility = View.GONE
        }
    }

    /**
     * With both counts non-zero the text is the bed phrase, a comma and the crib phrase; with only
     * cribs it is the crib phrase. When both are zero nothing is written, but the only caller runs
     * this just when at least one is non-zero.
     */
    private fun setUpExtrasText() {
        with(mBinding.rlBookingThirdTypeResume) {
            val bedText = getString(R.string.ET_LABEL_BOOKING_THIRD_STEP_CHECKBOX_EXTRA_BED)
            // The count is passed as a string, together with the already localized item label.
            val bedFormat = getString(R.string.ET_LABEL_BOOKING_THIRD_STEP_CHECKBOX_EXTRA_BEDS_FORMAT, bedText, Et.mEtBooking.bookingData.extrasBeds.toString())
            val cribText = getString(R.string.ET_LABEL_BOOKING_THIRD_STEP_CHECKBOX_EXTRA_CRIB)
            val cribFormat = getString(R.string.ET_LABEL_BOOKING_THIRD_STEP_CHECKBOX_EXTRA_CRIBS_FORMAT, cribText, Et.mEtBooking.bookingData.extrasCrib.toString())
            when {
               Et.mEtBooking.bookingData.extrasBeds != 0 -> {
                   tvEtBookingResumeExtras.text = bedFormat
                   if (Et.mEtBooking.bookingData.extrasCrib != 0) tvEtBookingResumeExtras.append(", $cribFormat")
               }
               Et.mEtBooking.bookingData.extrasCrib != 0 -> tvEtBookingResumeExtras.text = cribFormat
            }
        }
    }

    /**
     * Matches entries by comparing roomType with the localized label, so stored room types must
     * equal this resource text in the current locale. find takes the first match; a non-null
     * result implies the list is non-null, which is why the later !! cannot fail. The row shows
     * the entry's room count.
     */
    private fun setUpRoomSuite(requestedRooms: List<EtRoomInfo?>?){
        val suite = requestedRooms?.find {
            it?.roomType == getString(R.string.ET_LABEL_BOOKING_THIRD_STEP_CHECKBOX_SUITE)
        }
        with(mBinding.rlBookingThirdTypeResume) {
            when {
                suite != null -> {
                    rlEtBookingResumeRoomSuite.visibility = View.VISIBLE
                    setUpBackground(requestedRooms!!, suite, rlEtBookingResumeRoomSuite)
                    tvEtBookingResumeRoomSuite.text = suite.rooms.toString()
                }
                else -> { rlEtBookingResumeRoomSuite.visibility = View.GONE }
            }
        }
    }

    /**
     * Same lookup and row handling as setUpRoomSuite, for the marriage label.
     */
    private fun setUpRoomMarriage(requestedRooms: List<EtRoomInfo?>?){
        val marriage = requestedRooms?.find {
            it?.roomType == getString(R.string.ET_LABEL_BOOKING_THIRD_STEP_CHECKBOX_MARRIAGE)
        }
        with(mBinding.rlBookingThirdTypeResume) {
            when {
                marriage != null -> {
                    rlEtBookingResumeRoomMarriage.visibility = View.VISIBLE
                    setUpBackground(requestedRooms!!, marriage, rlEtBookingResumeRoomMarriage)
                    tvEtBookingResumeRoomMarriage.text = marriage.rooms.toString()
                }
                else -> { rlEtBookingResumeRoomMarriage.visibility = View.GONE }
            }
        }
    }

    /**
     * Same pattern as setUpRoomSuite, for the single-room label.
     */
    private fun setUpRoomSingle(requestedRooms: List<EtRoomInfo?>?){
        val single = requestedRooms?.find {
            it?.roomType == getString(R.string.ET_LABEL_BOOKING_THIRD_STEP_CHECKBOX_SINGLE)
        }
        with(mBinding.rlBookingThirdTypeResume) {
            when {
                single != null -> {
                    rlEtBookingResumeRoomSingle.visibility = View.VISIBLE
                    setUpBackground(requestedRooms!!, single, rlEtBookingResumeRoomSingle)
                    tvEtBookingResumeRoomSingle.text = single.rooms.toString()
                }
                else -> { rlEtBookingResumeRoomSingle.visibility = View.GONE }
            }
        }
    }

    /**
     * Same pattern as setUpRoomSuite, for the double-room label.
     */
    private fun setUpRoomDouble(requestedRooms: List<EtRoomInfo?>?){
        val double = requestedRooms?.find {
            it?.roomType == getString(R.string.ET_LABEL_BOOKING_THIRD_STEP_CHECKBOX_DOUBLE)
        }
        with(mBinding.rlBookingThirdTypeResume) {
            when {
                double != null -> {
                    rlEtBookingResumeRoomDouble.visibility = View.VISIBLE
                    setUpBackground(requestedRooms!!, double, rlEtBookingResumeRoomDouble)
                    tvEtBookingResumeRoomDouble.text = double.rooms.toString()
                }
                else -> { rlEtBookingResumeRoomDouble.visibility = View.GONE }
            }
        }
    }

    /**
     * Same pattern as setUpRoomSuite, for the double-for-single-use label.
     */
    private fun setUpRoomDoubleSingle(requestedRooms: List<EtRoomInfo?>?){
        val doubleSingle = requestedRooms?.find {
            it?.roomType == getString(R.string.ET_LABEL_BOOKING_THIRD_STEP_CHECKBOX_DOUBLE_SINGLE_USE)
        }
        with(mBinding.rlBookingThirdTypeResume) {
            when {
                doubleSingle != null -> {
                    rlEtBookingResumeRoomDoubleSingle.visibility = View.VISIBLE
                    setUpBackground(requestedRooms!!, doubleSingle, rlEtBookingResumeRoomDoubleSingle)
                    tvEtBookingResumeRoomDoubleSingle.text = doubleSingle.rooms.toString()
                }
                else -> { rlEtBookingResumeRoomDoubleSingle.visibility = View.GONE }
            }
        }
    }

    /**
     * Same pattern as setUpRoomSuite, for the other-type label.
     */
    private fun setUpRoomOtherType(requestedRooms: List<EtRoomInfo?>?){
        val otherType = requestedRooms?.find {
            it?.roomType == getString(R.string.ET_LABEL_BOOKING_THIRD_STEP_CHECKBOX_OTHER_TYPE)
        }
        with(mBinding.rlBookingThirdTypeResume) {
            when {
                otherType != null -> {
                    rlEtBookingResumeRoomOtherType.visibility = View.VISIBLE
                    setUpBackground(requestedRooms!!, otherType, rlEtBookingResumeRoomOtherType)
                    tvEtBookingResumeRoomOtherType.text = otherType.rooms.toString()
                }
                else -> { rlEtBookingResumeRoomOtherType.visibility = View.GONE }
            }
        }
    }

    /**
     * Sorting must happen before the row setups, because setUpBackground reads each entry's index.
     * sortWith reorders the booking's own list in place and is stable. Example: order array A, B
     * and rooms B, X, A become A, B, X. With no context the map is null, every key is
     * Int.MAX_VALUE and the order stays unchanged.
     */
    private fun setUpThirdStepResumeInfo(etBooking: EtBooking) {
        val requestedRooms = etBooking.bookingData.requestedRooms
        val roomTypesOrder = context?.resources?.getStringArray(R.array.roomTypesOrder)
        val roomTypesOrderMap = roomTypesOrder?.mapIndexed { index, roomType -> roomType to index }?.toMap()
        // Rooms follow the roomTypesOrder array; types missing from it go last
        requestedRooms?.sortWith(compareBy { roomTypesOrderMap?.get(it?.roomType) ?: Int.MAX_VALUE })
        setUpRoomSuite(requestedRooms)
        setUpRoomMarriage(requestedRooms)
        setUpRoomSingle(requestedRooms)
        setUpRoomDouble(requestedRooms)
        setUpRoomDoubleSingle(requestedRooms)
        setUpRoomOtherType(requestedRooms)
        // Runs after the room rows so the extras row and the last room row's shape agree on the
        // same extras counts.
        setUpRoomExtras()
    }

    /**
     * Three cases: parking not requested shows only the not-requested label; a known car shows
     * plate and description; an unknown car shows the unknown labels in both rows.
     */
    private fun setUpFourthStepResumeInfo(etBooking: EtBooking) {
        with(mBinding.rlBookingFourthResume) {
            val noParkingInfo = tvEtBookingParkNotSolicited
            val plateRl = rlEtBookingResumePlate
            val plate = tvEtBookingResumePlate
            val descRl = rlEtBookingResumeCarDesc
            val carDesc = tvEtBookingResumeCarDesc
            when {
                etBooking.bookingData.parkingInfo.parkSolicited.not() -> {
                    noParkingInfo.visibility = View.VISIBLE
                    plateRl.visibility = View.GONE
                    descRl.visibility = View.GONE
                }
                !etBooking.bookingData.parkingInfo.carDescUnknown -> {
                    noParkingInfo.visibility = View.GONE
                    plateRl.visibility = View.VISIBLE
                    descRl.visibility = View.VISIBLE
                    plate.text = etBooking.bookingData.parkingInfo.carRegistration
                    // Model and color are passed with a leading space, brand without one.
                    carDesc.text = context?.getString(R.string.ET_LABEL_BOOKING_SIXTH_STEP_CAR_DESC_FORMAT,
                        etBooking.bookingData.parkingInfo.brand,
                        " " + etBooking.bookingData.parkingInfo.model,
                        " " + etBooking.bookingData.parkingInfo.color)
                }
                else -> {
                    noParkingInfo.visibility = View.GONE
                    plateRl.visibility = View.VISIBLE
                    descRl.visibility = View.VISIBLE
                    plate.text = context?.getString(R.string.ET_LABEL_BOOKING_SIXTH_STEP_UNKNOWN_F)
                    carDesc.text = context?.getString(R.string.ET_LABEL_BOOKING_SIXTH_STEP_UNKNOWN_M)
                }
            }
        }
    }

    /**
     * An empty partner list shows the no-partners label; otherwise each call sets a new layout
     * manager and a new adapter over the booking's partner list.
     */
    private fun setUpFifthStepResumeInfo(etBooking: EtBooking) {
        with(mBinding.rlBookingFifthResume) {
            val noPartnersRl = tvEtBookingNoPartners
            val partnersRv = rvResumePartners
            when {
                etBooking.bookingData.partners.isEmpty() -> {
                    noPartnersRl.visibility = View.VISIBLE
                    partnersRv.visibility = View.GONE
                }
                else -> {
                    noPartnersRl.visibility = View.GONE
                    partnersRv.visibility = View.VISIBLE
                    // The layout manager gets the application context; if the activity is null it
                    // receives null.
                    partnersRv.layoutManager = LinearLayoutManager(getEtBookingActivity()?.applicationContext)
                    partnersRv.adapter = EtPartnersResumeAdapter(context,
                        etBooking.bookingData.partners)
                }
            }
        }
    }

    /**
     * A null petitioner hides the whole first-step block; otherwise each field is copied as is.
     */
    private fun setUpFirstStepResumeInfo(etBooking: EtBooking) {
        val petitionerData = etBooking.bookingData.petitionerData
        with(mBinding.rlBookingFirstStepResume) {
            when {
                petitionerData != null -> {
                    llBookingResumeFirst.visibility = View.VISIBLE
                    tvEtPetitionaryResumeNif.text = petitionerData.nif
                    tvEtPetitionaryResumeName.text = petitionerData.name
                    tvEtPetitionaryResumeFirstLastName.text = petitionerData.firstLastName
                    tvEtPetitionaryResumeSecondLastName.text = petitionerData.secondLastName
                    tvEtPetitionaryResumeAddress.text = petitionerData.address
                    tvEtPetitionaryResumePostal.text = petitionerData.postalCode
                    tvEtPetitionaryResumeProvince.text = petitionerData.province
                    tvEtPetitionaryResumeMunicipality.text = petitionerData.municipality
                    tvEtPetitionaryResumePhone.text = petitionerData.phone
                    tvEtPetitionaryResumeEmail.text = petitionerData.email
                    tvEtPetitionaryResumeBirthdate.text = petitionerData.birthDate
                    tvEtPetitionaryResumeRelationShip.text = petitionerData.relationshipWithTheOwner
                }
                else -> { llBookingResumeFirst.visibility = View.GONE }
            }
        }
    }

    /**
     * Call only after onCreateView. Each call rebinds every section and re-registers the keyboard
     * listener, replacing the previous one.
     */
    fun setUpBookingResume(etBooking: EtBooking) {
        setUpFirstStepResumeInfo(etBooking)
        setUpSecondStepResumeInfo(etBooking)
        setUpThirdStepResumeInfo(etBooking)
        setUpFourthStepResumeInfo(etBooking)
        setUpFifthStepResumeInfo(etBooking)
        setUpShowObservationsObserver()
    }

    /**
     * Reads the current field text into the shared Et.mEtBooking, not into a booking passed in,
     * and replaces any earlier observations.
     */
    fun saveObservations() {
        val bookingData = Et.mEtBooking.bookingData
        bookingData.observations = mBinding.etFormInputItemObservations.mTxtInputFormInputItem.text.toString()
    }

    // Moves the steps pager up while the soft keyboard covers the focused observations field
    private fun setUpShowObservationsObserver() {
        // The content view is the activity's root area, and its visible frame shrinks while the
        // keyboard is open.
        val activityRootView = getEtBookingActivity()?.findViewById<View>(android.R.id.content)
        // Local state captured by both listeners: the focus listener sets it, and the layout
        // listener reads it. While the field has no focus it is null, so the keyboard moves
        // nothing.
        var activeInputLayout: View? = null
        // Setting the listener replaces any earlier focus listener on this field, so repeated
        // calls do not stack.
        mBinding.etFormInputItemObservations.mTxtInputFormInputItem.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                activeInputLayout = mBinding.etFormInputItemObservations
            } else if (activeInputLayout == mBinding.etFormInputItemObservations) {
                activeInputLayout = null
            }
        }
        if (activityRootView != null) {
            // Removing first stops repeated setUpBookingResume calls from stacking several
            // listeners on the same tree.
            removeObservationsLayoutListener()
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                val rect = Rect()
                activityRootView.getWindowVisibleDisplayFrame(rect)
                val screenHeight = activityRootView.rootView.height
                // Treats the window as covered by a keyboard when more than 15 percent of the root
                // height lies below the visible frame. Example: root 2000, visible bottom 1200,
                // hidden 800, which is above 300.
                if (screenHeight - rect.bottom > screenHeight * 0.15) {
                    // Posted so the field's screen position is read after the current layout pass.
                    activeInputLayout?.post {
                        val location = IntArray(2)
                        activeInputLayout?.getLocationOnScreen(location)
                        // Example: field top at 1100 and height 200 give bottom 1300; with visible
                        // bottom 1200 the pager moves up by 100.
                        val inputBottom = location[1] + (activeInputLayout?.height ?: 0)
                        if (inputBottom > rect.bottom) {
                            getEtBookingActivity()?.mEtVpBookingSteps?.translationY = -(inputBottom - rect.bottom).toFloat()
                        }
                    }
                } else {
                    // Without a keyboard the pager offset returns to zero, undoing an earlier
                    // lift.
                    getEtBookingActivity()?.mEtVpBookingSteps?.translationY = 0f
                }
            }
            activityRootView.viewTreeObserver?.addOnGlobalLayoutListener(listener)
            mObservationsRootView = activityRootView
            mObservationsLayoutListener = listener
        }
    }

    /**
     * Safe to call when nothing is registered; both references are cleared so a later call cannot
     * remove the same listener twice.
     */
    private fun removeObservationsLayoutListener() {
        mObservationsLayoutListener?.let { mObservationsRootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        mObservationsLayoutListener = null
        mObservationsRootView = null
    }

    override fun onDestroyView() {
        // Removed before the view is torn down; otherwise the listener would keep firing on the
        // activity root and touch this fragment's old binding.
        removeObservationsLayoutListener()
        super.onDestroyView()
    }
}
