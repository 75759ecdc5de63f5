/*
 * Shows a read-only summary of the user's saved form data beside the chosen residence, and lets
 * the user either go back to edit that data or move on to booking. onCreate inflates the layout,
 * reads the residence from the intent extras and caches the three section bindings. onResume fills
 * the toolbar from the residence and reloads the user from the local database on an IO coroutine,
 * then switches to the main thread to parse the JSON and fill the views. The parsed etUserData is
 * shared with the click listener, which starts booking only once it has loaded, and the residence
 * is passed on to whichever activity opens next.
 */
package net.cyritro.libuniversiaet.ui.activities.mvvm.view

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.BundleCompat
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiaet.Et
import net.cyritro.libuniversiaet.R
import net.cyritro.libuniversiaet.base.EtBaseActivity
import net.cyritro.libuniversiaet.databinding.EtContactDataResumeBinding
import net.cyritro.libuniversiaet.databinding.EtPersonalDataResumeBinding
import net.cyritro.libuniversiaet.databinding.EtProfessionalDataResumeBinding
import net.cyritro.libuniversiaet.databinding.EtUserDataResumeActivityBinding
import net.cyritro.libuniversiaet.db.EtUserDataEntity
import net.cyritro.libuniversiaet.models.EtResidence
import net.cyritro.libuniversiaet.models.EtUserFormData
import net.cyritro.libuniversiaet.utils.EtNavigationManager

class EtUserDataResumeActivity : EtBaseActivity() {

    // ----- VARIABLES -----
    private var mEtResidence: EtResidence? = null
    /**
     * Assigned only inside the main-thread block of setUpResumeUserData, so reading it before that
     * block runs throws; the listener checks isInitialized first.
     */
    lateinit var etUserData: EtUserFormData

    // ----- ACCESOS DIRECTOS ----- //
    lateinit var mRlPersonalData: EtPersonalDataResumeBinding
    lateinit var mRlContactData: EtContactDataResumeBinding
    lateinit var mRlProfessionalData: EtProfessionalDataResumeBinding

    // ----- BINDING ----- //
    private lateinit var mBinding: EtUserDataResumeActivityBinding

    // ----- FUNCIONES ----- //
    private fun getArguments() {
        intent?.let { mIntent ->
            mIntent.extras?.let { mExtras ->
                mEtResidence = BundleCompat.getParcelable(mExtras, "RESIDENCE_DETAIL_KEY", EtResidence::class.java)
            }
        }
    }
    private fun setUpRoomInfo() {
        // With a null residence both texts are set to null, which TextView shows as empty.
        mBinding.tbEtUserResume.tvTbResidenceName.text = mEtResidence?.name
        mBinding.tbEtUserResume.tvTbResidencePlace.text = mEtResidence?.address
    }
    private fun setUpUserResumeToolbar(){
        mBinding.tbEtUserResume.cvTbBooking.visibility = View.VISIBLE
    }
    private fun setUpClicks(){
        mBinding.tbEtUserResume.ivTbBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Both buttons share one listener, which tells them apart by view id.
        mBinding.btnEditData.setOnCustomClickListener(mSafeClickListener)
        mBinding.btnStartBooking.setOnCustomClickListener(mSafeClickListener)
    }
    private fun setUpResumeUserData(){
        // The database is queried off the main thread, and all view updates are switched back to
        // Dispatchers.Main.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val etDatabase = EtBaseActivity.getEtDatabase()
                val userDao = etDatabase.userDao()
                val userList = userDao.getAllUsers()
                // Only the first stored user is shown; an empty list throws here, the catch below
                // logs it, and etUserData stays uninitialized, so booking taps are ignored.
                val userEntity: EtUserDataEntity = userList[0]

                withContext(Dispatchers.Main) {
                    // A malformed JSON string throws inside this block, and the exception reaches
                    // the same catch.
                    etUserData = Gson().fromJson(userEntity.serializedUserData, EtUserFormData::class.java)
                    mRlPersonalData.tvEtUserDataResumeNif.text = etUserData.nif
                    mRlPersonalData.tvEtUserDataResumeName.text = etUserData.name
                    mRlPersonalData.tvEtUserDataResumeFirstLastName.text = etUserData.firstLastName
                    mRlPersonalData.tvEtUserDataResumeSecondLastName.text = etUserData.secondLastName
                    mRlPersonalData.tvEtUserDataResumeAddress.text = etUserData.address
                    mRlPersonalData.tvEtUserDataResumePostal.text = etUserData.postalCode
                    mRlPersonalData.tvEtUserDataResumeProvince.text = etUserData.province
                    mRlPersonalData.tvEtUserDataResumeMunicipality.text = etUserData.municipality
                    mRlContactData.tvEtUserDataResumePhone.text = etUserData.phone
                    mRlContactData.tvEtUserDataResumeEmail.text = etUserData.email
                    mRlProfessionalData.tvEtUserDataResumeMilitary.text = etUserData.army
                    mRlProfessionalData.tvEtUserDataResumeMilitaryJob.text = etUserData.militaryEmployment
                    mRlProfessionalData.tvEtUserDataResumeCountry.text = etUserData.country
                    // The screen can be resumed and filled again, so each branch sets background,
                    // foreground and visibility explicitly. For the active label the destination
                    // rows are shown and the administrative row gets the middle styling; for any
                    // other value those rows are hidden and it gets the bottom styling, since it
                    // is now the last visible row.
                    if(etUserData.administrativeSituation != getString(R.string.ET_LABEL_ADMINISTRATIVE_SITUATION_ACTIVE)){
                        mRlProfessionalData.rltUserDataResumeAdministrative.background = AppCompatResources.getDrawable(this@EtUserDataResumeActivity, R.drawable.et_bg_resume_bottom)
                        mRlProfessionalData.rltUserDataResumeAdministrative.foreground = AppCompatResources.getDrawable(this@EtUserDataResumeActivity, R.drawable.et_fg_resume_bottom)
                        mRlProfessionalData.tvEtUserDataResumeAdministrative.text = etUserData.administrativeSituation
                        mRlProfessionalData.rlEtUserDataResumeDestination.visibility = View.GONE
                        mRlProfessionalData.rlEtUserDataResumeProvinceDestination.visibility = View.GONE
                        mRlProfessionalData.rlEtUserDataResumeMunicipalityDestination.visibility = View.GONE
                    }else{
                        mRlProfessionalData.rltUserDataResumeAdministrative.background = AppCompatResources.getDrawable(this@EtUserDataResumeActivity, R.drawable.et_bg_resume_middle)
                        mRlProfessionalData.rltUserDataResumeAdministrative.foreground = AppCompatResources.getDrawable(this@EtUserDataResumeActivity, R.drawable.et_fg_resume_middle)
                        mRlProfessionalData.tvEtUserDataResumeAdministrative.text = etUserData.administrativeSituation
                        mRlProfessionalData.tvEtUserDataResumeDestination.text = etUserData.destiny
                        mRlProfessionalData.tvEtUserDataResumeProvinceDestination.text = etUserData.desProvince
                        mRlProfessionalData.tvEtUserDataResumeMunicipalityDestination.text = etUserData.destMunicipality
                        mRlProfessionalData.rlEtUserDataResumeDestination.visibility = View.VISIBLE
                        mRlProfessionalData.rlEtUserDataResumeProvinceDestination.visibility = View.VISIBLE
                        mRlProfessionalData.rlEtUserDataResumeMunicipalityDestination.visibility = View.VISIBLE
                    }
                }

            }catch (exception: Exception) {
                // Failures are only logged, and the screen keeps whatever text it already had.
                withContext(Dispatchers.Main) {
                    Log.e("EtFormActivity", "Error en al recuperar al usuario de la base de datos", exception)
                }
            }
        }
    }
    private fun setUpViews(){
        // Runs on every onResume, so coming back from the edit form reloads the saved data.
        setUpResumeUserData()
        setUpClicks()
    }

    // ----- LISTENERS ----- //
    private val mSafeClickListener: OnSafeClickListener = object : OnSafeClickListener() {
        override fun onSafeClick(v: View) {
            when (v.id) {
                R.id.btnEditData -> navigateToUserForm()
                R.id.btnStartBooking -> {
                    // Ignores the tap until the user data has loaded, because it is stored on the
                    // shared booking object below.
                    if (!this@EtUserDataResumeActivity::etUserData.isInitialized) return
                    // Stored on the global Et.mEtBooking before navigation, rather than in the
                    // bundle.
                    Et.mEtBooking.userData = etUserData
                    navigateToBookingForm()
                }
            }
        }
        private fun navigateToUserForm() {
            val mBundle = Bundle()
            mBundle.putParcelable("RESIDENCE_DETAIL_KEY", mEtResidence)
            // The user data is attached only if it loaded; otherwise the form gets just the
            // residence.
            if (this@EtUserDataResumeActivity::etUserData.isInitialized) mBundle.putParcelable("USER_DATA", etUserData)
            EtNavigationManager.navigateToActivity(this@EtUserDataResumeActivity, EtFormActivity::class.java, null, mBundle)
        }
        private fun navigateToBookingForm() {
            val mBundle = Bundle()
            mBundle.putParcelable("RESIDENCE_DETAIL_KEY", mEtResidence)
            EtNavigationManager.navigateToActivity(this@EtUserDataResumeActivity, EtBookingActivity::class.java, null, mBundle)
            // Finishing drops this summary from the back stack. The edit path does not finish, so
            // back returns here and onResume reloads.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = EtUserDataResumeActivityBinding.inflate(
            layoutInflater
        )
        setContentView(mBinding.root)
        // Must run before onResume, because setUpRoomInfo reads mEtResidence.
        getArguments()
        mRlPersonalData = mBinding.rlUserPersonalData
        mRlContactData = mBinding.rlUserContactDataResume
        mRlProfessionalData = mBinding.rlUserProfessionalDataResume
        setUpUserResumeToolbar()
        setUpWindowInsets(mBinding.rlEtUserData)
    }
    override fun onResume() {
        super.onResume()
        setUpRoomInfo()
        setUpViews()
        // Scrolls back to the top on every resume, including after returning from the edit form.
        mBinding.nvEtUserData.fullScroll(View.FOCUS_UP)
    }

}
