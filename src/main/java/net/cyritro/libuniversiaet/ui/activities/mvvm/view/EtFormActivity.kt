/*
 * Shows an editable user-data form (personal, contact and military/professional details), checks
 * it, and stores it as a single local user record. onCreate binds the three form sections, adds
 * text watchers and spinner listeners, then loads the first stored user on an IO coroutine and
 * copies its JSON-decoded fields back into the inputs. Saving reads every input into
 * mEtUserFormData, serializes it with Gson into a fresh EtUserDataEntity, and writes it through
 * the user DAO. A snackbar then reports the result. The back handler uses the entity's fullFilled
 * flag to decide between leaving and showing a complete-data dialog.
 */
package net.cyritro.libuniversiaet.ui.activities.mvvm.view

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiaet.Et
import net.cyritro.libuniversiaet.R
import net.cyritro.libuniversiaet.base.EtBaseActivity
import net.cyritro.libuniversiaet.databinding.EtContactDataFormBinding
import net.cyritro.libuniversiaet.databinding.EtFormActivityBinding
import net.cyritro.libuniversiaet.databinding.EtPersonalDataFormBinding
import net.cyritro.libuniversiaet.databinding.EtProfessionalDataFormBinding
import net.cyritro.libuniversiaet.db.EtUserDataEntity
import net.cyritro.libuniversiaet.models.EtResidence
import net.cyritro.libuniversiaet.models.EtUserFormData
import net.cyritro.libuniversiaet.ui.fragments.EtAlertCompleteDataFragment
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormInputItem
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormSpinnerItem
import net.cyritro.libuniversiaet.utils.EtFormInputEmailsTextWatcher
import net.cyritro.libuniversiaet.utils.EtFormInputTextWatcher
import net.cyritro.libuniversiaet.utils.EtFormSpinnerItemSelectedListener
import net.cyritro.libuniversiaet.utils.EtNavigationManager

/**
 * Also serves as the EtFormSpinnerItemSelectedListener for both spinners in the professional
 * section; onItemSelected tells them apart by the label string it receives.
 */
class EtFormActivity : EtBaseActivity(), EtFormSpinnerItemSelectedListener {
    private lateinit var mBinding: EtFormActivityBinding
    private lateinit var mLlPersonalData: EtPersonalDataFormBinding
    private lateinit var mLlContactData: EtContactDataFormBinding
    private lateinit var mLlProfessionalData: EtProfessionalDataFormBinding
    /**
     * Comes in through the launch intent and is passed on unchanged to the resume screen in
     * showUserDataResume.
     */
    private var mEtResidence: EtResidence? = null
    /**
     * Holds the last snackbar shown by showSnackbarMsg. While that snackbar is on screen, the back
     * handler swallows back presses.
     */
    private var mEtFormSnackbar: Snackbar? = null

    /**
     * Shared by the load path (setUpUserData fills it from JSON) and the save path (fillUserData
     * overwrites it from the views). Any field that fillUserData does not write keeps its earlier
     * value.
     */
    internal var mEtUserFormData: EtUserFormData? = null
    /**
     * Stays null until the asynchronous load finds a stored user or a save builds a new entity.
     * Its fullFilled flag controls what the back button does.
     */
    internal var mEtCurrentUser: EtUserDataEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = EtFormActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // The order matters. The residence extra is read first. initViews must run before
        // setUpViews, because every setUp method reads the lateinit section bindings it assigns.
        getArguments()
        setUpOnBackPressedDispatcher()
        initViews()
        setUpWindowInsets(mBinding.rlEtContainer)
        setUpViews()
        setUpClicks()
    }

    /**
     * Method to set up the clicks of this activity.
     * */
    private fun setUpClicks() {
        // Back arrow navigation
        mBinding.tbForm.ivTbBack.setOnClickListener(View.OnClickListener { onBackPressedDispatcher.onBackPressed() })

        // Save
        mBinding.btnSave.setOnCustomClickListener(object : OnSafeClickListener() {
            // Runs a full validation with saving turned on. OnSafeClickListener wraps the click
            // handling.
            override fun onSafeClick(view: View) {
                validateForm(true)
            }
        })
    }


    /* Views */
    /**
     * Method to init Layout binding
     * */
    private fun initViews() {
        // These are the included section layouts of the activity binding, stored so the rest of
        // the class can reach their fields by a shorter path.
        mLlPersonalData = mBinding.llPersonalData
        mLlContactData = mBinding.llContactData
        mLlProfessionalData = mBinding.llProfessionalData
    }

    /**
     * Method to set up the views of this activity.
     * */
    private fun setUpViews() {
        // Every watcher and listener is attached before setUpUserData runs. Values restored from
        // the database therefore go through the same watchers and spinner listeners as typed
        // input.
        setUpFormToolbar()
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
        setUpRepeatEmailInput()
        setUpMilitary()
        // setUpMilitary sets the first radio button checked by default. It attaches a change
        // listener only to the second button, and that listener shows or hides the custom army
        // field through checkShowInputMilitaryField.
        setUpMilitaryCustom()
        setUpMilitaryJobSpinner()
        setUpMilitaryJob()
        setUpCountryInput()
        setUpAdministrativeSituation()
        setUpAdministrativeInputItems()

        // Starts the asynchronous load last. Fields filled by checkFillUserForm can then replace
        // the defaults set above.
        setUpUserData()
    }

    /* Validations */
    /**
     * Method to validate empty data and data format
     * */
    internal fun validateForm(saveAction: Boolean) {
        // The fields are listed in on-screen order, so the first invalid one is the topmost one.
        // The repeat-email field is not in this list.
        val fields = arrayOf<View>(
            mLlPersonalData.etFormInputItemNif,
            mLlPersonalData.etFormInputItemName,
            mLlPersonalData.etFormInputItemFirstLastName,
            mLlPersonalData.etFormInputItemSecondLastName,
            mLlPersonalData.etFormInputItemAddress,
            mLlPersonalData.etFormInputItemPostalCode,
            mLlPersonalData.etFormInputItemProvince,
            mLlPersonalData.etFormInputItemMunicipality,
            mLlContactData.etFormInputItemPhone,
            mLlContactData.etFormInputItemEmail,
            mLlProfessionalData.etFormInputItemMilitaryCustom,
            mLlProfessionalData.etSpinnerItemMilitaryJob,
            mLlProfessionalData.etFormInputItemMilitaryJob,
            mLlProfessionalData.etFormInputItemCountry,
            mLlProfessionalData.etSpinnerItemAdministrative,
            mLlProfessionalData.etFormInputItemDest,
            mLlProfessionalData.etFormInputItemProvinceDest,
            mLlProfessionalData.etFormInputItemMunicipalityDest
        )

        // Stops at the first failure. It shows that field's error, scrolls to it and returns
        // without saving, so at most one error is shown per call.
        for (field in fields) {
            if (field is EtFormInputItem) {
                // The custom army, custom job and three destination inputs can be hidden. They are
                // checked with isValidDynamicField; every other input item uses isValidField.
                if (field.id != R.id.etFormInputItemMilitaryCustom && field.id != R.id.etFormInputItemMilitaryJob &&
                    field.id != R.id.etFormInputItemDest && field.id != R.id.etFormInputItemProvinceDest &&
                    field.id != R.id.etFormInputItemMunicipalityDest
                ) {
                    if (!field.isValidField(field)) {
                        field.showEtInputItemError(field)
                        scrollToView(field)
                        return
                    }
                } else {
                    if (!field.isValidDynamicField(field)) {
                        field.showEtInputItemError(field)
                        scrollToView(field)
                        return
                    }
                }
            } else if (field is EtFormSpinnerItem) {
                val spinnerItem = field
                // Position 0 of a spinner counts as "nothing chosen". For example, an
                // administrative spinner left at index 0 fails here even when all text inputs are
                // valid.
                if (spinnerItem.mSpnSpinnerItem.selectedItemPosition == 0) {
                    spinnerItem.showEtSpinnerItemError(spinnerItem)
                    scrollToView(field)
                    return
                }
            }
        }

        // Only reached when every listed field passed. saveAction false runs the checks and shows
        // errors but stores nothing.
        if (saveAction) {
            // Set userDataBase cache data
            setUserDatabaseCache(true)
        }
    }

    /**
     * Method to scroll up to the view with the error input.
     * @param view - View position
     * */
    private fun scrollToView(view: View) {
        // getDrawingRect gives the field's bounds in its own coordinates.
        // offsetDescendantRectToMyCoords turns them into the scroll view's coordinates, so
        // rect.top is the scroll offset at which the field sits at the top.
        val rect = Rect()
        view.getDrawingRect(rect)
        mBinding.nvEtForm.offsetDescendantRectToMyCoords(view, rect)
        // Posting delays the smooth scroll until the queued layout and error display have been
        // handled.
        mBinding.nvEtForm.post(Runnable { mBinding.nvEtForm.smoothScrollTo(0, rect.top) })
    }

    /**
     * Method to show a dialog when the user tries to leave the activity and has empty fields in the form.
     */
    private fun showCompleteDataAlertFragment() {
        val fragmentTag = "EtAlertCompleteDataFragment"
        val alertCompleteDataFragment = EtAlertCompleteDataFragment()
        // "Complete data" runs the same validate-and-save path as the save button. "Exit" closes
        // the dialog and the activity without saving.
        alertCompleteDataFragment.setCompleteDataListener(object : EtAlertCompleteDataFragment.OnCompleteDataOnClickListener {
            override fun onCompleteData() {
                validateForm(true)
            }

            override fun onExit() {
                alertCompleteDataFragment.dismiss()
                finish()
            }
        })

        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()

        transaction.add(alertCompleteDataFragment, fragmentTag)
        // The fragment is added under a fixed tag with no container. commitAllowingStateLoss lets
        // the commit go through even after the activity state has been saved, for example when
        // back is pressed during a configuration change.
        transaction.commitAllowingStateLoss()
    }

    private fun setUpOnBackPressedDispatcher() {
        // Intercept the use back button
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true){
            // Intercepts every back press, including the toolbar arrow, which forwards to
            // onBackPressedDispatcher.
            override fun handleOnBackPressed() {
                // Leaving directly is allowed only for a user whose profile is flagged fullFilled.
                // A null user, which is the case before the load finishes or when nothing is
                // stored, falls through to the dialog.
                if (mEtCurrentUser != null) {
                    if (mEtCurrentUser == null || mEtCurrentUser!!.fullFilled) {
                        // if snackbar is not null and it is shown, the event should not propagate
                        if (mEtFormSnackbar == null || mEtFormSnackbar?.isShown == false) {
                            // Disabling this callback before dispatching again lets the next
                            // handler in the chain, or the default finish, take the press instead
                            // of looping back here.
                            isEnabled = false
                            onBackPressedDispatcher!!.onBackPressed()
                        }
                        return
                    }
                }

                // Reached for a missing user or one with fullFilled false. The user must then
                // choose between completing the data and exiting.
                showCompleteDataAlertFragment()
            }
        })
    }

    /* User data methods */
    /**
     * Method to save the current user.
     * */
    internal fun setUserDatabaseCache(isProfileFullyFilled: Boolean) {
       // Runs on the main thread before the coroutine, because it reads view state. It replaces
       // mEtCurrentUser with a new entity.
       fillUserData(isProfileFullyFilled)

        // The database work runs on the IO dispatcher. UI feedback switches back to Main via
        // withContext.
        lifecycleScope.launch(Dispatchers.IO) {
            return@launch try {
                val users = etDatabase.userDao().getAllUsers()

                // Only the first stored user is ever used. Its id is copied onto the new entity so
                // the save targets that same record instead of carrying the new entity's own id.
                if(users.isNotEmpty()){
                    val firstUser = users[0]
                    mEtCurrentUser?.id = firstUser.id
                }

                // Insert or update the user.
                if(mEtCurrentUser != null) {
                    // The DAO call decides between inserting and updating. Here it always gets the
                    // entity that fillUserData just built.
                    etDatabase.userDao().insertOrUpdateUser(mEtCurrentUser!!)
                }

                // The snackbar appears only for full saves. A call with false stores silently, and
                // failures are silent too.
                withContext(Dispatchers.Main) {
                    if (isProfileFullyFilled) {
                        showSnackbarMsg(true)
                    }
                }
            } catch(e: Exception) {
                // Any exception in the read or the write ends up here. For a full save it shows
                // the error variant of the snackbar, which does not block the form.
                withContext(Dispatchers.Main) {
                    if (isProfileFullyFilled) {
                        showSnackbarMsg(false)
                    }
                }
            }
        }
    }

    /**
     * Method to set up the data of the cache model object of user's data.
     * @param isProfileFullyFilled - user's profile fully completed
     * */
    private fun fillUserData(isProfileFullyFilled: Boolean) {
        // The form object is created on demand when nothing was loaded. Otherwise the loaded
        // object is updated in place.
        if (mEtUserFormData == null) {
            mEtUserFormData = EtUserFormData()
        }

        // When the first radio button is checked, the army is stored as the fixed
        // ET_LABEL_MILITARY_ARMY string. Otherwise the free text from the custom field is stored.
        // checkFillUserForm compares against that same string to restore the radio choice.
        var military = ""
        if (mLlProfessionalData.etRadioGroupItemMilitary.mTvFormRadioBtnOne.isChecked) {
            military = getString(R.string.ET_LABEL_MILITARY_ARMY)
        } else {
            military = mLlProfessionalData.etFormInputItemMilitaryCustom.mTxtInputFormInputItem.text.toString()
        }

        var jobMilitary = mLlProfessionalData.etSpinnerItemMilitaryJob.mSpnSpinnerItem.selectedItem.toString()
        // When the spinner shows the "other" label, the typed custom job is stored in its place.
        // So a saved militaryEmployment never equals the "other" label, unless that exact text was
        // typed.
        if (jobMilitary == getString(R.string.ET_LABEL_MILITARY_OTHER)) {
            jobMilitary = mLlProfessionalData.etFormInputItemMilitaryJob.mTxtInputFormInputItem.text.toString()
        }

        // The spinner's display text is stored as the situation. It is matched back by string in
        // checkFillUserForm.
        var administrativeSituation = mLlProfessionalData.etSpinnerItemAdministrative.mSpnSpinnerItem.selectedItem.toString()

        mEtUserFormData?.nif = mLlPersonalData.etFormInputItemNif.mTxtInputFormInputItem.text.toString()
        mEtUserFormData?.name =mLlPersonalData.etFormInputItemName.mTxtInputFormInputItem.text.toString()
        mEtUserFormData?.firstLastName = mLlPersonalData.etFormInputItemFirstLastName.mTxtInputFormInputItem.text.toString()
        mEtUserFormData?.secondLastName = mLlPersonalData.etFormInputItemSecondLastName.mTxtInputFormInputItem.text.toString()
        mEtUserFormData?.address = mLlPersonalData.etFormInputItemAddress.mTxtInputFormInputItem.text.toString()
        mEtUserFormData?.postalCode = mLlPersonalData.etFormInputItemPostalCode.mTxtInputFormInputItem.text.toString()
        mEtUserFormData?.province = mLlPersonalData.etFormInputItemProvince.mTxtInputFormInputItem.text.toString()
        mEtUserFormData?.municipality =mLlPersonalData.etFormInputItemMunicipality.mTxtInputFormInputItem.text.toString()
        mEtUserFormData?.phone = mLlContactData.etFormInputItemPhone.mTxtInputFormInputItem.text.toString()
        mEtUserFormData?.email = mLlContactData.etFormInputItemEmail.mTxtInputFormInputItem.text.toString()
        mEtUserFormData?.army = military
        mEtUserFormData?.militaryEmployment = jobMilitary
        mEtUserFormData?.country =mLlProfessionalData.etFormInputItemCountry.mTxtInputFormInputItem.text.toString()

        if (mEtUserFormData != null) {
             // The three destination fields are copied only when the situation is the active
             // label. For any other situation they keep whatever mEtUserFormData held before.
             if (administrativeSituation == getString(R.string.ET_LABEL_ADMINISTRATIVE_SITUATION_ACTIVE)) {
                administrativeSituation = getString(R.string.ET_LABEL_ADMINISTRATIVE_SITUATION_ACTIVE)
                 mEtUserFormData?.destiny =
                     mLlProfessionalData.etFormInputItemDest.mTxtInputFormInputItem.text.toString()
                 mEtUserFormData?.desProvince =
                     mLlProfessionalData.etFormInputItemProvinceDest.mTxtInputFormInputItem.text.toString()
                 mEtUserFormData?.destMunicipality =
                     mLlProfessionalData.etFormInputItemMunicipalityDest.mTxtInputFormInputItem.text.toString()

            }
            // Stored for every situation, whether or not the destination fields were copied.
            mEtUserFormData?.administrativeSituation = administrativeSituation
        }

        // A fresh entity replaces any loaded one. Its id is set afterwards, on the IO thread in
        // setUserDatabaseCache.
        mEtCurrentUser = EtUserDataEntity()

        // The whole form object is kept as one JSON string in the entity. setUpUserData decodes it
        // with the same EtUserFormData class.
        val serialized = Gson().toJson(mEtUserFormData)
        mEtCurrentUser!!.serializedUserData = serialized
        mEtCurrentUser!!.fullFilled = isProfileFullyFilled
    }

    /**
     * Method to read current user from database and set the data in the views.
     * */
    private fun setUpUserData() {
        // The read runs off the main thread. Views and mEtCurrentUser are touched only inside the
        // Main block.
        lifecycleScope.launch(Dispatchers.IO) {
            return@launch try {
                val users = etDatabase.userDao().getAllUsers()
                withContext(Dispatchers.Main) {
                    // An empty table leaves the form at its defaults and leaves mEtCurrentUser
                    // null, so back presses still open the complete-data dialog.
                    if (users.isNotEmpty()) {
                        mEtCurrentUser = users[0]
                        // Restores the form object from the stored JSON of the first user.
                        // checkFillUserForm then copies it into the views.
                        mEtUserFormData = Gson().fromJson(users[0].serializedUserData, EtUserFormData::class.java)
                        checkFillUserForm()
                    }
                }

            } catch(e: Exception) {
                // A failed read does nothing visible. The form keeps its default state.
                withContext(Dispatchers.Main) {
                }
            }
        }
    }

    /**
     * Method to check and fill the previous values of current Et user.
     * */
    internal fun checkFillUserForm() {
        // Personal data
        val nif = mEtUserFormData?.nif
        // A null field passes this check too, because toString() on null yields "null" (length 4).
        // setText then receives null, which a TextView shows as empty text.
        if (nif.toString().length > 0) {
            mLlPersonalData.etFormInputItemNif.mTxtInputFormInputItem.setText(nif)
        }

        val name = mEtUserFormData?.name
        if (name.toString().length > 0) {
            mLlPersonalData.etFormInputItemName.mTxtInputFormInputItem.setText(name)
        }

        val firstLastName = mEtUserFormData?.firstLastName
        if (firstLastName.toString().length > 0) {
            mLlPersonalData.etFormInputItemFirstLastName.mTxtInputFormInputItem.setText(firstLastName)
        }

        val secondLastName = mEtUserFormData?.secondLastName
        if (secondLastName.toString().length > 0) {
            mLlPersonalData.etFormInputItemSecondLastName.mTxtInputFormInputItem.setText(secondLastName)
        }

        val address = mEtUserFormData?.address
        if (address.toString().length > 0) {
            mLlPersonalData.etFormInputItemAddress.mTxtInputFormInputItem.setText(address)
        }

        val postalCode = mEtUserFormData?.postalCode
        if (postalCode.toString().length > 0) {
            mLlPersonalData.etFormInputItemPostalCode.mTxtInputFormInputItem.setText(postalCode.toString())
        }

        val province = mEtUserFormData?.province
        if (province.toString().length > 0) {
            mLlPersonalData.etFormInputItemProvince.mTxtInputFormInputItem.setText(province)
        }

        val municipality = mEtUserFormData?.municipality
        if (municipality.toString().length > 0) {
            mLlPersonalData.etFormInputItemMunicipality.mTxtInputFormInputItem.setText(municipality)
        }

        // Contact data
        val phone = mEtUserFormData?.phone
        if (phone.toString().length > 0) {
            mLlContactData.etFormInputItemPhone.mTxtInputFormInputItem.setText(phone.toString())
        }

        val email = mEtUserFormData?.email
        if (email.toString().length > 0) {
            // The stored email is written into both the email and the repeat-email inputs, so the
            // pair starts out matching.
            mLlContactData.etFormInputItemEmail.mTxtInputFormInputItem.setText(email)
            mLlContactData.etFormInputItemRepeatEmail.mTxtInputFormInputItem.setText(email)
        }

        // Professional data
        if (mEtUserFormData?.army != getString(R.string.ET_LABEL_MILITARY_ARMY)) {
            // Any army other than the fixed army label, including null, selects the second radio
            // button. Its change listener then shows the custom field that receives the stored
            // text.
            mLlProfessionalData.etRadioGroupItemMilitary.mTvFormRadioBtnTwo.isChecked = true
            mLlProfessionalData.etFormInputItemMilitaryCustom.mTxtInputFormInputItem.setText(mEtUserFormData?.army)
        } else {
            mLlProfessionalData.etRadioGroupItemMilitary.mTvFormRadioBtnOne.isChecked = true
        }

        // Used to map the stored job string back to a spinner position.
        val arrayEmployee = resources.getStringArray(R.array.employee)
        var idxEmployee = 0
        // A job found in R.array.employee, other than the "other" label, is selected by its index.
        // Anything else, including null or custom text, takes the else branch.
        if (arrayEmployee.contains(mEtUserFormData?.militaryEmployment) &&
            mEtUserFormData?.militaryEmployment != getString(R.string.ET_LABEL_MILITARY_OTHER)
        ) {
            idxEmployee = arrayEmployee.indexOf(mEtUserFormData?.militaryEmployment)
            mLlProfessionalData.etSpinnerItemMilitaryJob.mSpnSpinnerItem.setSelection(idxEmployee)
        } else {
            // Set the other option
            idxEmployee = resources.getStringArray(R.array.employee).size - 1
            // The last index of R.array.employee is treated as the "other" option. With four
            // entries, index 3 is selected, and the stored text goes into the custom job field.
            mLlProfessionalData.etSpinnerItemMilitaryJob.mSpnSpinnerItem.setSelection(idxEmployee)
            mLlProfessionalData.etFormInputItemMilitaryJob.mTxtInputFormInputItem.setText(mEtUserFormData?.militaryEmployment)
        }

        val country = mEtUserFormData?.country
        if (country.toString().length > 0) {
            mLlProfessionalData.etFormInputItemCountry.mTxtInputFormInputItem.setText(country)
        }

        // Situations are matched by their stored string.
        val arraySituation = resources.getStringArray(R.array.situations)
        var idxSituation = 0
        if (mEtUserFormData?.administrativeSituation != getString(R.string.ET_LABEL_ADMINISTRATIVE_SITUATION_ACTIVE)) {
            // For a non-active situation, the spinner is placed at that string's index in
            // R.array.situations, and the destination row is hidden directly.
            idxSituation = arraySituation.indexOf(mEtUserFormData?.administrativeSituation)
            mLlProfessionalData.etSpinnerItemAdministrative.mSpnSpinnerItem.setSelection(idxSituation)

            // Hide the dynamic row
            mLlProfessionalData.etFormInputItemDest.visibility = View.GONE
            mLlProfessionalData.etFormInputItemProvinceDest.visibility = View.GONE
            mLlProfessionalData.etFormInputItemMunicipalityDest.visibility = View.GONE
        } else {
            // Set the active option
            idxSituation = 1
            // The active situation is selected at the fixed position 1 rather than by lookup. The
            // stored destination fields are then refilled.
            mLlProfessionalData.etSpinnerItemAdministrative.mSpnSpinnerItem.setSelection(idxSituation)

            val desti = mEtUserFormData?.destiny
            if (desti.toString().length > 0) {
                mLlProfessionalData.etFormInputItemDest.mTxtInputFormInputItem.setText(desti)
            }

            val desProvince = mEtUserFormData?.desProvince
            if (desProvince.toString().length > 0) {
                mLlProfessionalData.etFormInputItemProvinceDest.mTxtInputFormInputItem.setText(desProvince)
            }

            val desMunicipality = mEtUserFormData?.destMunicipality
            if (desMunicipality.toString().length > 0) {
                mLlProfessionalData.etFormInputItemMunicipalityDest.mTxtInputFormInputItem.setText(desMunicipality)
            }
        }

        // Scroll to the top of the form
        lifecycleScope.launch {
            // The 200 ms delay lets this scroll run after the scroll-to-bottom that
            // showInputMilitarySituation posts when the restored selection shows the destination
            // row. The form therefore ends up at the top.
            delay(200)
            mBinding.nvEtForm.fullScroll(View.FOCUS_UP)
        }
    }

    /**
     * Method to set up arguments of this activity.
     * */
    private fun getArguments() {
        // Without extras, mEtResidence stays null and is passed on as null later.
        if (intent?.extras != null) {
            // BundleCompat picks the typed or the older untyped getParcelable to suit the running
            // API level.
            mEtResidence = BundleCompat.getParcelable(intent.extras!!, "RESIDENCE_DETAIL_KEY", EtResidence::class.java)
        }
    }


    /* Dynamic fields */
    /**
     * Method to handle show and hide military field.
     * @param [checked] - is [CompoundButton.isChecked]
     * */
    private fun checkShowInputMilitaryField(checked: Boolean) {
        // Called with the second radio button's checked state. Checking it shows the custom army
        // field, and unchecking it hides that field.
        if (checked) {
            showInputField()
        } else {
            hideInputField()
        }
    }

    /**
     * Method to handle show and hide military job field.
     * @param [selectedItem] - selected item from [EtFormSpinnerItem].
     * */
    private fun checkShowInputMilitaryJobField(selectedItem: String) {
        // The job spinner's item text is matched against the "other" label.
        if (selectedItem == getString(R.string.ET_LABEL_MILITARY_OTHER)) {
            showInputMilitaryJobField()
        } else {
            hideInputMilitaryJobField()
        }
    }

    /**
     * Method to handle show and hide military situation field.
     * If mLlProfessionalData.etSpinnerItemAdministrative.selectedItem is Active, show the input field.
     * */
    private fun checkShowInputMilitarySituation(selectedItem: String) {
        // The administrative spinner's item text is matched against the active label.
        if (selectedItem == getString(R.string.ET_LABEL_ADMINISTRATIVE_SITUATION_ACTIVE)) {
            // Show the related fields
            showInputMilitarySituation()
        } else {
            // Hide the related fields
            hideInputMilitarySituation()
        }
    }

    /**
     * Method to show the input field.
     * */
    private fun showInputField() {
        // Show the military custom field
        val etFormInputItemMilitaryCustom: EtFormInputItem = mLlProfessionalData.etFormInputItemMilitaryCustom
        // The radio group's bottom margin drops to 0 so the custom field sits directly under it.
        etFormInputItemMilitaryCustom.visibility = View.VISIBLE
        // Apply the new layout params
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // This is the counterpart of the 26 dp bottom margin that hideInputField applies.
        layoutParams.setMargins(0, 0, 0, 0)
        mLlProfessionalData.etRadioGroupItemMilitary.layoutParams = layoutParams

        // Set the background tint
        etFormInputItemMilitaryCustom.mTxtInputFormInputItem.backgroundTintList =
            ColorStateList.valueOf(getColor(android.R.color.white))
    }

    /**
     * Method to hide the input field.
     * */
    private fun hideInputField() {
        // Hide the military custom field
        val etFormInputItemMilitaryCustom: EtFormInputItem = mLlProfessionalData.etFormInputItemMilitaryCustom

        // Clear the error and hide the field
        etFormInputItemMilitaryCustom.hideEtInputItemError(etFormInputItemMilitaryCustom)
        // The field's error is cleared before it is hidden, so a message left from an earlier
        // validation does not linger.
        etFormInputItemMilitaryCustom.visibility = View.GONE

        // Apply the new layout params
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The 26 dp bottom margin restores the spacing below the radio group once the custom field
        // is gone.
        layoutParams.setMargins(0, 0, 0, dpToPx(26))
        mLlProfessionalData.etRadioGroupItemMilitary.layoutParams = layoutParams
    }

    /**
     * Method to show the military job custom input field.
     * */
    private fun showInputMilitaryJobField() {
        // Show the military custom field
        val etFormInputItemMilitaryJob: View = mLlProfessionalData.etFormInputItemMilitaryJob
        etFormInputItemMilitaryJob.visibility = View.VISIBLE

        // Update the layout params of the spinner
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The spinner margin is toggled the same way as for the army field: 0 when the custom job
        // input is visible, 26 dp when it is hidden.
        layoutParams.setMargins(0, 0, 0, 0)
        val etSpinnerItemMilitaryJob: View = mLlProfessionalData.etSpinnerItemMilitaryJob
        etSpinnerItemMilitaryJob.layoutParams = layoutParams
    }

    /**
     * Method to hide the military job custom input field.
     * */
    private fun hideInputMilitaryJobField() {
        // Hide the military custom field
        val etFormInputItemMilitaryJob: EtFormInputItem = mLlProfessionalData.etFormInputItemMilitaryJob
        // Hides the custom job input. Its typed text stays in the field.
        etFormInputItemMilitaryJob.visibility = View.GONE
        etFormInputItemMilitaryJob.mTxtInputFormInputItem.clearComposingText()
        etFormInputItemMilitaryJob.mTvFormInputItemError.clearComposingText()

        // Update the layout params of the spinner
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 0, 0, dpToPx(26))
        val etSpinnerItemMilitaryJob: View = mLlProfessionalData.etSpinnerItemMilitaryJob
        etSpinnerItemMilitaryJob.layoutParams = layoutParams
    }

    /**
     * Shows the destination row and posts a scroll to the bottom of the form so the newly shown
     * fields come into view.
     */
    private fun showInputMilitarySituation() {
        // Show the military dynamic row
        mLlProfessionalData.etFormInputItemDest.visibility = View.VISIBLE
        mLlProfessionalData.etFormInputItemProvinceDest.visibility = View.VISIBLE
        mLlProfessionalData.etFormInputItemMunicipalityDest.visibility = View.VISIBLE

        // Clear fields
        mLlProfessionalData.etFormInputItemDest.mTxtInputFormInputItem.clearComposingText()
        mLlProfessionalData.etFormInputItemProvinceDest.mTvFormInputItemError.clearComposingText()
        mLlProfessionalData.etFormInputItemMunicipalityDest.mTvFormInputItemError.clearComposingText()

        // Scroll down
        mBinding.nvEtForm.post { mBinding.nvEtForm.fullScroll(View.FOCUS_DOWN) }
    }

    /**
     * Hides the destination row only. The text in those inputs is kept, but fillUserData ignores
     * it unless the active situation is selected.
     */
    private fun hideInputMilitarySituation() {
        // Hide the military dynamic row
        mLlProfessionalData.etFormInputItemDest.visibility = View.GONE
        mLlProfessionalData.etFormInputItemProvinceDest.visibility = View.GONE
        mLlProfessionalData.etFormInputItemMunicipalityDest.visibility = View.GONE
    }


    /**
     * Method to show a snackbar message after trying to save.
     * there are two custom messages depending on [blockForm]
     * @param blockForm -  true when cannot access to the form anymore
     */
    internal fun showSnackbarMsg(blockForm: Boolean) {
        // Builds a custom snackbar. With blockForm true it is the success variant, which blocks
        // the form. With false it is the error variant.
        val inflater = layoutInflater
        // The layout is inflated without a parent, which is why it gets explicit layout params
        // further down.
        val layout: View = inflater.inflate(R.layout.et_form_snackbar, null)
        if(blockForm){
            // The snackbar's own text is empty; all content comes from the custom layout added
            // below.
            mEtFormSnackbar = Snackbar.make(
                findViewById<View>(android.R.id.content),
                "",
                Snackbar.LENGTH_LONG
            )
            // The overlay covers the form while the success snackbar shows, so no more edits can
            // be made.
            mBinding.viewBlockUserForm.visibility = View.VISIBLE
        }else {
            mEtFormSnackbar = Snackbar.make(
                findViewById<View>(android.R.id.content),
                "",
                Snackbar.LENGTH_LONG
            )

            val ivIconSnackbar: ImageView = layout.findViewById(R.id.ivIconSnackbar)
            ivIconSnackbar.setImageResource(R.drawable.et_ic_form_error)
            ivIconSnackbar.setColorFilter(ContextCompat.getColor(applicationContext, R.color.EtColorSnackbarErrorColor))

            val tvDescSnackbar = layout.findViewById<TextView>(R.id.tvDescSnackbar)

            // Change label text
            val labelTxtStart = getString(R.string.ET_LABEL_SNACKBAR_FAILED_REGISTER_FULL)
            val spanTxt = SpannableString(labelTxtStart)
            // The bold span starts where the START_BOLD string appears in the full label and runs
            // for the length of the BOLD string.
            val startIndexOfLink = labelTxtStart.indexOf(getString(R.string.ET_LABEL_SNACKBAR_FAILED_REGISTER_START_BOLD))
            spanTxt.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndexOfLink,
                startIndexOfLink + getString(R.string.ET_LABEL_SNACKBAR_FAILED_REGISTER_BOLD).length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvDescSnackbar.text = spanTxt
        }

        // The snackbar's padding is cleared so the custom layout fills it edge to edge.
        val snackbarLayout = mEtFormSnackbar?.view as Snackbar.SnackbarLayout
        snackbarLayout.setPadding(0, 0, 0, 0)

        layout.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Added at index 0, in front of the snackbar's built-in children in the layout.
        snackbarLayout.addView(layout, 0)
        mEtFormSnackbar?.show()
        // The callback is registered right after show. Dismissal by timeout, by swipe or by the
        // close icon all arrive here.
        mEtFormSnackbar?.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(snackbar: Snackbar, event: Int) {
                super.onDismissed(snackbar, event)

                // After a successful save, the code checks how the feature was opened. A destiny
                // type of "etEditData" stays on the form.
                if (blockForm) {
                    val instance: Et? = Et.getInstance(applicationContext)
                    val destinyType = instance?.mEtOpeningParams?.mDestinyType
                    // Any other value, including null, goes to the data resume screen. Calling
                    // equals on a null String? returns false, so the negation is true.
                    if (!destinyType.equals("etEditData")) {
                        showUserDataResume()
                        return
                    }
                }

                // Reached after an error snackbar, or after a success while editing. The overlay
                // is removed so the form can be used again.
                mBinding.viewBlockUserForm.visibility = View.GONE
            }
        })

        // The close icon dismisses the snackbar early, which runs the dismiss callback above.
        val ivCloseSnackbar = layout.findViewById<View>(R.id.ivCloseSnackbar)
        ivCloseSnackbar.setOnClickListener(View.OnClickListener { mEtFormSnackbar?.dismiss() })
    }

    private fun showUserDataResume() {
        // The residence extra is passed on under the same key it was read from in getArguments.
        val bundle = Bundle()
        bundle.putParcelable("RESIDENCE_DETAIL_KEY", mEtResidence)
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing resume activity to the front of the
        // task instead of creating another one.
        EtNavigationManager.navigateToActivity(this, EtUserDataResumeActivity::class.java, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, bundle)
        // The form finishes, so back from the resume screen does not return to it.
        finish()
    }


    /* Set up methods */
    /**
     * Method to set up the back button and title toolbar. And the params.
     * */
    private fun setUpFormToolbar() {
        // The toolbar gets the form title and a fixed height of 116 dp, converted with dpToPx.
        mBinding.tbForm.tvTbTitle.text = getString(R.string.ET_LABEL_FORM_TITLE)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.height = dpToPx(116)
        mBinding.tbForm.tbEt.layoutParams = layoutParams
    }

    /**
     * Method to set up value and default params of nif field.
     * */
    private fun setUpNifInput() {
        val nif: EtFormInputItem = mLlPersonalData.etFormInputItemNif
        // The second constructor argument is null for all single-field watchers in this class.
        nif.mTxtInputFormInputItem.addTextChangedListener(EtFormInputTextWatcher(nif, null))
    }

    /**
     * Method to set up value and default params of name field.
     * */
    private fun setUpNameInput() {
        val name: EtFormInputItem = mLlPersonalData.etFormInputItemName
        name.mTxtInputFormInputItem.addTextChangedListener(EtFormInputTextWatcher(name, null))
    }

    /**
     * Method to set up value and default params of first last name field.
     * */
    private fun setUpFirstLastNameInput() {
        val firstLastName: EtFormInputItem = mLlPersonalData.etFormInputItemFirstLastName
        firstLastName.mTxtInputFormInputItem.addTextChangedListener(EtFormInputTextWatcher(firstLastName, null))
    }

    /**
     * Method to set up value and default params of second last name field.
     * */
    private fun setUpSecondLastNameInput() {
        val secondLastName: EtFormInputItem = mLlPersonalData.etFormInputItemSecondLastName
        secondLastName.mTxtInputFormInputItem.addTextChangedListener(EtFormInputTextWatcher(secondLastName, null))
    }

    /**
     * Method to set up value and default params of address field.
     * */
    private fun setUpAddressInput() {
        val address: EtFormInputItem = mLlPersonalData.etFormInputItemAddress
        address.mTxtInputFormInputItem.addTextChangedListener(EtFormInputTextWatcher(address, null))
    }

    /**
     * Method to set up value and default params of postal code field.
     * */
    private fun setUpPostalCodeInput() {
        val postalCode:EtFormInputItem = mLlPersonalData.etFormInputItemPostalCode
        postalCode.mTxtInputFormInputItem.addTextChangedListener(EtFormInputTextWatcher(postalCode, null))
    }

    /**
     * Method to set up value and default params of province field.
     * */
    private fun setUpProvinceInput() {
        val province: EtFormInputItem = mLlPersonalData.etFormInputItemProvince
        province.mTxtInputFormInputItem.addTextChangedListener(EtFormInputTextWatcher(province, null))
    }

    /**
     * Method to set up default params of municipality field. And the text changed listener
     * */
    private fun setUpMunicipalityInput() {
        val municipality: EtFormInputItem = mLlPersonalData.etFormInputItemMunicipality
        municipality.mTxtInputFormInputItem.addTextChangedListener(EtFormInputTextWatcher(municipality, null))
    }

    /**
     * Method to set up default params of phone field. And the text changed listener
     * */
    private fun setUpPhoneInput() {
        val phone: EtFormInputItem = mLlContactData.etFormInputItemPhone
        phone.mTxtInputFormInputItem.addTextChangedListener(EtFormInputTextWatcher(phone, null))
    }

    /**
     * Method to set up default params of email field. And the text changed listener
     * */
    private fun setUpEmailInput() {
        val mEmail: EtFormInputItem = mLlContactData.etFormInputItemEmail
        val repeatMail: EtFormInputItem = mLlContactData.etFormInputItemRepeatEmail
        // The email watcher gets both email fields. false marks that the main email is the one
        // being watched.
        mEmail.mTxtInputFormInputItem.addTextChangedListener(EtFormInputEmailsTextWatcher(mEmail, repeatMail, false))
    }

    /**
     * Method to set up default params of repeat email field. And the text changed listener
     * */
    private fun setUpRepeatEmailInput() {
        val mEmail: EtFormInputItem = mLlContactData.etFormInputItemEmail
        val repeatEmail: EtFormInputItem = mLlContactData.etFormInputItemRepeatEmail
        // The watcher is given the same two fields. true marks that the repeat field is the one
        // being watched.
        repeatEmail.mTxtInputFormInputItem.addTextChangedListener(EtFormInputEmailsTextWatcher(mEmail, repeatEmail, true))
    }

    /**
     * Method to set up value and default params of military field.
     * */
    private fun setUpMilitary() {
        // Default value
        mLlProfessionalData.etRadioGroupItemMilitary.mTvFormRadioBtnOne.isChecked = true
        // Handle visibility of custom input field related to the military radio button
        mLlProfessionalData.etRadioGroupItemMilitary.mTvFormRadioBtnTwo.setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                checkShowInputMilitaryField(isChecked)
            })
    }

    /**
     * Method to set up value and default params of military custom field.
     * */
    private fun setUpMilitaryCustom() {
        val customArmy: EtFormInputItem = mLlProfessionalData.etFormInputItemMilitaryCustom
        customArmy.mTxtInputFormInputItem.addTextChangedListener(EtFormInputTextWatcher(customArmy, null))
    }

    /**
     * Method to set up and the listener of military job spinner.
     */
    private fun setUpMilitaryJobSpinner() {
        // The activity itself receives this spinner's selections through onItemSelected.
        mLlProfessionalData.etSpinnerItemMilitaryJob.setEtFormSpinnerListener(this)
    }

    /**
     * Method to set up value and default params of military job field.
     * */
    private fun setUpMilitaryJob() {
        val militaryJob: EtFormInputItem = mLlProfessionalData.etFormInputItemMilitaryJob
        militaryJob.mTxtInputFormInputItem.addTextChangedListener(EtFormInputTextWatcher(militaryJob, null))
    }

    /**
     * Method to set up and the listener of administrative situation spinner.
     * */
    private fun setUpAdministrativeSituation() {
        // Both spinners share this one listener, which is why onItemSelected tells them apart by
        // label.
        mLlProfessionalData.etSpinnerItemAdministrative.setEtFormSpinnerListener(this)
    }

    /**
     * Method to set up value and default params of country field.
     * */
    private fun setUpCountryInput() {
        val country: EtFormInputItem = mLlProfessionalData.etFormInputItemCountry
        country.mTxtInputFormInputItem.addTextChangedListener(EtFormInputTextWatcher(country, null))
    }

    /**
     * Method to set up value and default params of administrative fields.
     * */
    private fun setUpAdministrativeInputItems() {
        val destiny: EtFormInputItem = mLlProfessionalData.etFormInputItemDest
        val destProvince: EtFormInputItem = mLlProfessionalData.etFormInputItemProvinceDest
        val destMunicipality: EtFormInputItem = mLlProfessionalData.etFormInputItemMunicipalityDest
        // These watchers stay attached while the destination row is hidden.
        destiny.mTxtInputFormInputItem.addTextChangedListener(EtFormInputTextWatcher(destiny, null))
        destProvince.mTxtInputFormInputItem.addTextChangedListener(EtFormInputTextWatcher(destProvince, null))
        destMunicipality.mTxtInputFormInputItem.addTextChangedListener(EtFormInputTextWatcher(destMunicipality, null))
    }

    companion object {
        const val TAG = "EtFormActivity"
    }

    /**
     * selectedItem carries the spinner's label string, not the chosen entry. position indexes that
     * spinner's adapter to get the actual choice.
     */
    override fun onItemSelected(selectedItem: String, position: Int) {
        val isMilitaryJob = selectedItem == getString(R.string.ET_LABEL_MILITARY_JOB)
        if (isMilitaryJob) {
            // Reads the chosen job text from the job spinner's adapter and shows or hides the
            // custom job input.
            checkShowInputMilitaryJobField(mLlProfessionalData.etSpinnerItemMilitaryJob.mSpinnerAdapter.getItem(position))
        } else if (selectedItem == getString(R.string.ET_LABEL_ADMINISTRATIVE_SITUATION)) {
            // Reads the chosen situation from the administrative spinner's adapter and shows or
            // hides the destination row.
            checkShowInputMilitarySituation(mLlProfessionalData.etSpinnerItemAdministrative.mSpinnerAdapter.getItem(position))
        }
    }
}
