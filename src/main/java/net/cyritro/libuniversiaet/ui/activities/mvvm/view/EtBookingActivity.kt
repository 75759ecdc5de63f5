/*
 * Hosts a six-step booking wizard whose pages sit in a ViewPager2 that only the back and next
 * buttons move, with every step reading and writing the shared Et.mEtBooking object. Each page
 * change updates the step label, progress bar and next button, and asks that step to re-check
 * whether the next button may be enabled. Reaching the last page copies the fourth step's parking
 * checkboxes and fields into the booking and hands the booking to the sixth step for its summary.
 * Pressing next there sends the booking through EtSendBookingViewModel, which leads to a success
 * overlay or an error alert that can retry. Partners are added, changed or removed through this
 * activity, which keeps the shared list and the fifth step's list in step.
 */
package net.cyritro.libuniversiaet.ui.activities.mvvm.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.ArrayList
import javax.inject.Inject
import net.cyritro.libuniversiaet.Et
import net.cyritro.libuniversiaet.R
import net.cyritro.libuniversiaet.base.EtBaseActivity
import net.cyritro.libuniversiaet.base.EtBaseFragment
import net.cyritro.libuniversiaet.databinding.EtBookingActivityBinding
import net.cyritro.libuniversiaet.databinding.EtButtonBookingNextBinding
import net.cyritro.libuniversiaet.databinding.EtToolbarBinding
import net.cyritro.libuniversiaet.di.factories.EtViewModelFactory
import net.cyritro.libuniversiaet.models.EtPartner
import net.cyritro.libuniversiaet.models.EtResidence
import net.cyritro.libuniversiaet.ui.activities.adapter.EtBookingStepAdapter
import net.cyritro.libuniversiaet.ui.activities.mvvm.viewmodel.EtSendBookingViewModel
import net.cyritro.libuniversiaet.ui.fragments.EtAlertSendBookingErrorFragment
import net.cyritro.libuniversiaet.ui.fragments.EtBookingAddPartnerFragment
import net.cyritro.libuniversiaet.ui.fragments.EtBookingFifthStepFragment
import net.cyritro.libuniversiaet.ui.fragments.EtBookingFirstStepFragment
import net.cyritro.libuniversiaet.ui.fragments.EtBookingFourthStepFragment
import net.cyritro.libuniversiaet.ui.fragments.EtBookingSecondStepFragment
import net.cyritro.libuniversiaet.ui.fragments.EtBookingSixthStepFragment
import net.cyritro.libuniversiaet.ui.fragments.EtBookingThirdStepFragment
import net.cyritro.libuniversiaet.ui.fragments.EtSendBookingSuccessFragment
import net.cyritro.libuniversiaet.utils.OnConnectionErrorRetryListener

/**
 * Wizard screen that owns navigation and the partner overlay, while the step fragments call back
 * into its public methods such as selectStepItem, enableOrDisableNextButton and the partner
 * methods.
 */
class EtBookingActivity : EtBaseActivity() {
    companion object {
        const val TAG: String = "EtBookingActivity"
    }

    private lateinit var mRlBookingContainer: RelativeLayout
    private lateinit var mFlEtBookingSuccessView: FrameLayout
    private lateinit var mEtBookingTbBinding: EtToolbarBinding
    private lateinit var mEtRlBtnBookingNextBinding: EtButtonBookingNextBinding
    private lateinit var mEtBtnControlBack: FloatingActionButton
    lateinit var mEtVpBookingSteps: ViewPager2
    private lateinit var mEtTvBookingSteps: TextView
    private lateinit var mEtPbBookingSteps: ProgressBar
    /**
     * Kept across send attempts so one alert instance is reused and can be dismissed in onStop.
     */
    private var mEtAlertSendBookingErrorFragment: EtAlertSendBookingErrorFragment? = null
    /**
     * Holds the latest add/edit partner overlay so the back callback can tell whether it is
     * showing.
     */
    private var mEtBookingAddPartnerFragment: EtBookingAddPartnerFragment? = null

    @Inject lateinit var mViewModelsFactory: EtViewModelFactory
    private lateinit var mEtSendBookingViewModel: EtSendBookingViewModel

    private lateinit var mBinding: EtBookingActivityBinding

    private lateinit var etBookingFirstStepFragment: EtBookingFirstStepFragment
    private lateinit var etBookingFifthStepFragment: EtBookingFifthStepFragment
    private lateinit var etBookingSixthStepFragment: EtBookingSixthStepFragment

    /**
     * Residence read from the launching intent; null when the extra is absent, which leaves the
     * toolbar texts empty.
     */
    var mEtResidence: EtResidence? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection is skipped when Et.etComponent is null; the next lines assign the factory
        // themselves either way.
        Et.etComponent?.injectDeps(this)

        mBinding = EtBookingActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mViewModelsFactory = EtViewModelFactory()

        mEtSendBookingViewModel = ViewModelProvider(this, mViewModelsFactory)[EtSendBookingViewModel::class.java]

        // getArguments must run before setUpViews because setUpRoomInfo reads mEtResidence, and
        // initViews must fill the lateinit view fields before insets and views are set up.
        getArguments()
        initViews()
        setUpWindowInsets(mRlBookingContainer)
        setUpViews()
        setUpClicks()
        setSendBookingViewModelObservers()
        setUpOnBackPresssedDispatcher()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A rotation recreates the wizard, which goes on with the data entered so far.
        if (isFinishing) clearBookingData()
    }

    override fun onStop() {
        super.onStop()
        // Only a visible alert is dismissed; dismissNow removes it at once rather than on a later
        // frame.
        if (mEtAlertSendBookingErrorFragment != null) {
            if (mEtAlertSendBookingErrorFragment!!.isVisible) mEtAlertSendBookingErrorFragment!!.dismissNow()
        }
    }

    /**
     * Animates to the given page index, 0 to 5; the pager's user input is off, so this and the nav
     * buttons are the only ways to change steps.
     */
    fun selectStepItem(position: Int) {
        mEtVpBookingSteps.setCurrentItem(position, true)
    }

    fun addPartnerToList(etPartnerToAdd: EtPartner?) {
        // Ids start at 1 and follow the highest id listed, e.g. with partners 2 and 3 left after a
        // delete the new one gets id 4, so no two partners share an id. A null partner is not added.
        etPartnerToAdd?.id = (Et.mEtBooking.bookingData.partners.maxOfOrNull { it.id } ?: 0) + 1
        // The id is set first, so the stored partner and the fifth step's copy carry the same id.
        etPartnerToAdd?.let { Et.mEtBooking.bookingData.partners.add(it) }
        etBookingFifthStepFragment.addPartnerToList(etPartnerToAdd)
    }

    /**
     * Only the fifth step's list is told here; this method does not touch
     * Et.mEtBooking.bookingData.partners.
     */
    fun updatePartnerInList(etPartnerToUpdate: EtPartner) {
        etBookingFifthStepFragment.updatePartnerInList(etPartnerToUpdate)
    }

    fun deletePartnerFomList(etPartnerToDelete: EtPartner) {
        // Removal matches by id, not by object, so a partner instance whose id equals the target
        // is removed; the fifth step is told only when at least one entry was removed.
        if (Et.mEtBooking.bookingData.partners.removeIf {
                return@removeIf it?.id == etPartnerToDelete.id
            }) {
            etBookingFifthStepFragment.deletePartnerFromList(etPartnerToDelete)
        }
    }


    private fun getArguments() {
        if (intent != null) {
            val arguments = intent.extras
            if (arguments != null) {
                // Reads the residence under "RESIDENCE_DETAIL_KEY" through BundleCompat, which
                // returns null when the key is missing or holds another type.
                mEtResidence = BundleCompat.getParcelable(arguments, "RESIDENCE_DETAIL_KEY", EtResidence::class.java)
            }
        }
    }

    private fun initViews() {
        mRlBookingContainer = mBinding.rlEtBookingContainer
        mFlEtBookingSuccessView = mBinding.flEtBookingSuccessView
        mEtBookingTbBinding = mBinding.tbEtBooking
        mEtRlBtnBookingNextBinding = mBinding.rlBtnBookingNext
        mEtBtnControlBack = mBinding.btnControlBack
        mEtVpBookingSteps = mBinding.vpBookingSteps
        mEtTvBookingSteps = mBinding.tvBookingSteps
        mEtPbBookingSteps = mBinding.pbBookingSteps
    }

    private fun setUpViews() {
        setUpBookingToolbar()
        setUpRoomInfo()
        setUpViewPager()

        // The next button starts disabled; it only turns on once enableOrDisableNextButton(true)
        // is called.
        mEtRlBtnBookingNextBinding.rlBtnBookingNext.isEnabled = false
    }

    private fun setUpBookingToolbar() {
        mEtBookingTbBinding.cvTbBooking.visibility = View.VISIBLE
    }

    private fun setUpRoomInfo() {
        mEtBookingTbBinding.tvTbResidenceName.text = mEtResidence?.name
        mEtBookingTbBinding.tvTbResidencePlace.text = mEtResidence?.address
    }

    private fun setUpViewPager() {
        // The order of adds sets each step's pager position, 0 for the first step through 5 for
        // the sixth, which every position check below depends on.
        val listFragments : MutableList<EtBaseFragment> = ArrayList()

        etBookingFirstStepFragment = EtBookingFirstStepFragment.newInstance()
        listFragments.add(etBookingFirstStepFragment)

        val etBookingSecondStepFragment = EtBookingSecondStepFragment.newInstance()
        listFragments.add(etBookingSecondStepFragment)

        val etBookingThirdStepFragment = EtBookingThirdStepFragment.newInstance()
        listFragments.add(etBookingThirdStepFragment)

        val etBookingFourthStepFragment = EtBookingFourthStepFragment.newInstance()
        listFragments.add(etBookingFourthStepFragment)

        etBookingFifthStepFragment = EtBookingFifthStepFragment.newInstance()
        listFragments.add(etBookingFifthStepFragment)

        etBookingSixthStepFragment = EtBookingSixthStepFragment.newInstance()
        listFragments.add(etBookingSixthStepFragment)

        val adapter = EtBookingStepAdapter(this, listFragments)
        // Swiping is turned off so a step cannot be left without going through the next button's
        // checks and saves.
        mEtVpBookingSteps.isUserInputEnabled = false
        mEtVpBookingSteps.adapter = adapter
        mEtVpBookingSteps.currentItem = 0
        // With six pages a limit of 6 keeps every step's fragment and view alive, which
        // setUpFourthStepInfo relies on when it reads the fourth step's binding from the last
        // page.
        mEtVpBookingSteps.offscreenPageLimit = 6
        mEtVpBookingSteps.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                // Shows the one-based step number followed by a fixed string, e.g. position 2
                // shows "3" then the string.
                mEtTvBookingSteps.text = "${position + 1}${getString(R.string.ET_LABEL_BOOKING_BUTTON_STEP_FINISH)}"
                // Progress grows by 16 per step and the last page uses 20 instead, e.g. position 4
                // gives 16 * 5 = 80 and position 5 gives 20 * 6 = 120.
                mEtPbBookingSteps.progress =  when (position) {
                    5 -> 20 * (position + 1)
                    else -> 16 * (position + 1)
                }

                updatePreviousButton(position)
                updateNextButton(position)
                checkEnableNextBtn(position)
                checkFillFirstStepResume(position)
            }
            override fun onPageScrollStateChanged(state: Int) {}

            private fun updatePreviousButton(position: Int) {
                // The back control is hidden on the first step, where there is nowhere to go back
                // to.
                if(position > 0) {
                    mEtBtnControlBack.visibility = View.VISIBLE
                } else {
                    mEtBtnControlBack.visibility = View.GONE
                }
            }

            private fun updateNextButton(position: Int) {
                // The last page turns the next button into the send button.
                val buttonText = when(position) {
                    5 -> {
                        getString(R.string.ET_LABEL_BOOKING_BUTTON_SEND_FORM)
                    }
                    else -> {
                        getString(R.string.ET_LABEL_BOOKING_NEXT_BUTTON)
                    }
                }

                // The subtitle names the following step, e.g. position 1 shows the step 3 label;
                // position 0 falls to the else branch and shows step 2, and position 5 hides the
                // subtitle below.
                val buttonSubText = when(position) {
                    1 -> {
                        getString(R.string.ET_LABEL_BOOKING_BUTTON_STEP_3)
                    }
                    2 -> {
                        getString(R.string.ET_LABEL_BOOKING_BUTTON_STEP_4)
                    }
                    3 -> {
                        getString(R.string.ET_LABEL_BOOKING_BUTTON_STEP_5)
                    }
                    4 -> {
                        getString(R.string.ET_LABEL_BOOKING_BUTTON_STEP_6)
                    }
                    else -> {
                        getString(R.string.ET_LABEL_BOOKING_BUTTON_STEP_2)
                    }
                }

                val subTextVisibility = when (position) {
                    5 -> {
                        View.GONE
                    }
                    else -> {
                        View.VISIBLE
                    }
                }

                mEtRlBtnBookingNextBinding.apply {
                    tvButtonTitle.text = buttonText
                    tvButtonSubtitle.text = buttonSubText
                    tvButtonSubtitle.visibility = subTextVisibility
                }

            }

            private fun checkEnableNextBtn(position: Int) {
                // Each of steps 0 to 4 re-evaluates its own inputs on arrival; nothing is called
                // for position 5, so the button keeps the state it had on leaving step 4.
                when (position) {
                    0 -> etBookingFirstStepFragment.checkMustEnableNextBtn()
                    1 -> etBookingSecondStepFragment.checkMustEnableNextBtn()
                    2 -> etBookingThirdStepFragment.checkMustEnableNextBtn()
                    3 -> etBookingFourthStepFragment.checkMustEnableNextBtn()
                    4 -> etBookingFifthStepFragment.checkMustEnableNextBtn()
                }
            }

            private fun checkFillFirstStepResume(position: Int) {
                // Parking data is written before the summary is built, so setUpBookingResume sees
                // the final parking values.
                if(position == 5) {
                    setUpFourthStepInfo()
                    etBookingSixthStepFragment.setUpBookingResume(Et.mEtBooking)
                }
            }

            private fun setUpFourthStepInfo() {
                val hasParking = etBookingFourthStepFragment.mBinding.etCheckboxGarage.mCbFormCheckboxItem.isChecked
                val aCarIsNotKnownToTheCompanions = etBookingFourthStepFragment.mBinding.etCheckboxGarageUnknown.mCbFormCheckboxItem.isChecked

                // Neither box checked means no parking; carDescUnknown is left as it was and the
                // car fields are emptied.
                if(!hasParking && !aCarIsNotKnownToTheCompanions) {
                    Et.mEtBooking.bookingData.parkingInfo.parkSolicited = false
                    clearParkFields()
                } else if(hasParking && aCarIsNotKnownToTheCompanions) {
                    Et.mEtBooking.bookingData.parkingInfo.parkSolicited = true
                    Et.mEtBooking.bookingData.parkingInfo.carDescUnknown = true
                    clearParkFields()
                } else {
                    Et.mEtBooking.bookingData.parkingInfo.parkSolicited = true
                    Et.mEtBooking.bookingData.parkingInfo.carDescUnknown = false
                    Et.mEtBooking.bookingData.parkingInfo.carRegistration = etBookingFourthStepFragment.mBinding.etFormInputItemPlate.mTxtInputFormInputItem.text.toString()
                    Et.mEtBooking.bookingData.parkingInfo.brand = etBookingFourthStepFragment.mBinding.etFormInputItemBrand.mTxtInputFormInputItem.text.toString()
                    Et.mEtBooking.bookingData.parkingInfo.model = etBookingFourthStepFragment.mBinding.etFormInputItemModel.mTxtInputFormInputItem.text.toString()
                    Et.mEtBooking.bookingData.parkingInfo.color = etBookingFourthStepFragment.mBinding.etFormInputItemColour.mTxtInputFormInputItem.text.toString()
                }
            }

        })
    }

    /**
     * Resets the shared Et.mEtBooking data when the wizard is closed so the next booking starts
     * empty. Clearing the partners also restarts partner ids at 1.
     */
    private fun clearBookingData() {
        Et.mEtBooking.bookingData.petitionerData = null
        Et.mEtBooking.bookingData.reasonsForStay = ""
        Et.mEtBooking.bookingData.arrivalDate = ""
        Et.mEtBooking.bookingData.departureDate = ""
        Et.mEtBooking.bookingData.ownerStay = false
        Et.mEtBooking.bookingData.largeFamily = ""
        Et.mEtBooking.bookingData.requestedRooms = null
        Et.mEtBooking.bookingData.extrasBeds = 0
        Et.mEtBooking.bookingData.extrasCrib = 0
        Et.mEtBooking.bookingData.partners.clear()
        Et.mEtBooking.bookingData.observations = ""
        clearParkFields()
    }

    private fun clearParkFields() {
        // Empties only the four car text fields; parkSolicited and carDescUnknown are not changed
        // here.
        Et.mEtBooking.bookingData.parkingInfo.carRegistration = ""
        Et.mEtBooking.bookingData.parkingInfo.brand = ""
        Et.mEtBooking.bookingData.parkingInfo.model = ""
        Et.mEtBooking.bookingData.parkingInfo.color = ""
    }

    private fun setUpClicks() {
        mEtBookingTbBinding.ivTbBack.setOnClickListener {
            // Routed through the dispatcher so the toolbar arrow gets the same handling as the
            // system back gesture.
            onBackPressedDispatcher.onBackPressed()
        }
        mEtBtnControlBack.setOnClickListener {
            // Steps back one page; on the first page it does nothing.
            if(mEtVpBookingSteps.currentItem != 0) {
                mEtVpBookingSteps.setCurrentItem(mEtVpBookingSteps.currentItem - 1, true)
            }
        }
        mEtRlBtnBookingNextBinding.rlBtnBookingNext.setOnClickListener {
            // Leaving the second step saves the petitioner data held by the first step fragment
            // before the pager moves on.
            if(mEtVpBookingSteps.currentItem == 1) checkSavePetitionaryData()

            // On the last step the booking is sent instead of moving forward
            if(mEtVpBookingSteps.currentItem != 5)
                mEtVpBookingSteps.setCurrentItem(mEtVpBookingSteps.currentItem + 1, true)
            else {
                // Observations are saved from the sixth step before sending, so the sent booking
                // includes them.
                etBookingSixthStepFragment.saveObservations()
                sendBooking()
            }
        }
    }

    private fun checkSavePetitionaryData() {
        // When the stay is for the owner no separate petitioner is saved.
        if(!Et.mEtBooking.bookingData.ownerStay) {
            etBookingFirstStepFragment.savePetitionary()
        }
    }

    private fun setUpOnBackPresssedDispatcher() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back first closes the partner overlay when it is added and visible and brings
                // the nav buttons back; otherwise it finishes the activity, so back never steps
                // through the wizard pages.
                if (mEtBookingAddPartnerFragment != null && mEtBookingAddPartnerFragment!!.isAdded && mEtBookingAddPartnerFragment!!.isVisible) {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.remove(mEtBookingAddPartnerFragment!!)
                    // commitAllowingStateLoss lets this commit run even after the activity's state
                    // has been saved, without throwing.
                    transaction.commitAllowingStateLoss()
                    showNavButtons()
                } else {
                    finish()
                }
            }
        })
    }

    fun showAddPartnerFragment(etPartner: EtPartner?) {
        // Nav buttons are hidden while the overlay covers the steps, and showNavButtons restores
        // them when it closes.
        hideNavButtons()
        // A new overlay is created on each call, with a null partner passed through to
        // newInstance, and replaces the stored reference.
        mEtBookingAddPartnerFragment = EtBookingAddPartnerFragment.newInstance(etPartner)
        val transaction = supportFragmentManager.beginTransaction()
        // The overlay is added into the booking container, on top of the pager and its buttons.
        transaction.add(mRlBookingContainer.id, mEtBookingAddPartnerFragment!!, "EtBookingAddPartnerFragment")
        transaction.commitAllowingStateLoss()
    }

    private fun hideNavButtons() {
        mEtBtnControlBack.visibility = View.GONE
        mEtRlBtnBookingNextBinding.rlBtnBookingNext.visibility = View.GONE
    }

    fun showNavButtons() {
        mEtBtnControlBack.visibility = View.VISIBLE
        mEtRlBtnBookingNextBinding.rlBtnBookingNext.visibility = View.VISIBLE
    }

    fun enableOrDisableNextButton(enable: Boolean) {
        // Sets the next button's enabled state, which setUpViews starts as disabled.
        mEtRlBtnBookingNextBinding.rlBtnBookingNext.isEnabled = enable
    }

    private fun setSendBookingViewModelObservers() {
        // The loader follows the ViewModel's loading flag for as long as this activity is started.
        mEtSendBookingViewModel.mLoading.observe(this) {
            showLoader(it)
        }
    }

    private fun sendBooking() {
        // Each call observes the LiveData returned for this send; any value it emits opens the
        // success overlay.
        mEtSendBookingViewModel.sendResidenceBooking(Et.mEtBooking, mEtResidence?.id.toString()).observe(this) {
            showSendBookingSuccessAlertFragment()
        }

        // Any value posted to mError opens the error alert, whose retry runs sendBooking again.
        mEtSendBookingViewModel.mError.observe(this) {
            showSendBookingErrorAlertFragment()
        }
    }

    private fun showSendBookingErrorAlertFragment() {
        if (mEtAlertSendBookingErrorFragment == null) mEtAlertSendBookingErrorFragment = EtAlertSendBookingErrorFragment()
        // The alert is only added when it is not already added, so a repeated error does not
        // stack a second copy. It is added at once, so a second error right after sees it added.
        if (!mEtAlertSendBookingErrorFragment!!.isAdded) {
            mEtAlertSendBookingErrorFragment!!.setRetryListener(object : OnConnectionErrorRetryListener {
                override fun onRetry() {
                    // Retry repeats the whole send with the current Et.mEtBooking data and
                    // residence id.
                    sendBooking()
                }
            })
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(mEtAlertSendBookingErrorFragment!!, "EtAlertSendBookingErrorFragment")
            transaction.commitNowAllowingStateLoss()
        }
    }

    private fun showSendBookingSuccessAlertFragment() {
        val transaction = supportFragmentManager.beginTransaction()

        // A new success fragment is made for each successful send and shown inside
        // mFlEtBookingSuccessView.
        val successSendBookingFragment = EtSendBookingSuccessFragment()
        successSendBookingFragment.setAcceptListener(object : EtSendBookingSuccessFragment.OnSendBookingSuccessAcceptListener {
            override fun onAccept() {
                // Accepting hides the overlay frame and then goes through the back callback, which
                // finishes the activity, and onDestroy then clears the booking because isFinishing
                // is true.
                mFlEtBookingSuccessView.visibility = View.GONE
                transaction.remove(successSendBookingFragment)
                onBackPressedDispatcher.onBackPressed()
            }
        })

        // The frame is made visible before the fragment is added so the success view shows above
        // the wizard.
        mFlEtBookingSuccessView.visibility = View.VISIBLE
        transaction.add(mFlEtBookingSuccessView.id, successSendBookingFragment, "EtAlertSendBookingSuccessFragment")
        transaction.commitAllowingStateLoss()
    }
}
