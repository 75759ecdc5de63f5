/*
 * Hosts the biometric onboarding flow in one container view, showing one step fragment at a time.
 * navToFragment swaps the step, and onCreate shows the init step only on a first create. The
 * companion object holds nullable slots for the flow's network responses; they belong to the
 * process rather than to any activity instance. showLoader drives a Loader that is built in
 * onCreate, so it must not be called earlier. showBiometricExceptionAlert shows an error alert,
 * and its accept button moves the flow according to the endpoint that failed.
 */
package net.cyritro.features.onboardbiometrics.activities.mvvm.views

import android.content.Intent
import android.os.Bundle

import net.cyritro.R
import net.cyritro.features.base.CoreActivity
import net.cyritro.features.onboardbiometrics.fragments.mvvm.views.OnboardTuiBiometricsFragment
import net.cyritro.features.onboardbiometrics.fragments.mvvm.views.OnboardTuiFinalFragment
import net.cyritro.features.onboardbiometrics.fragments.mvvm.views.OnboardTuiInitFragment
import net.cyritro.features.onboardbiometrics.fragments.mvvm.views.OnboardTuiResultFragment
import net.cyritro.libuniversiacore.AppCrueAlert
import net.cyritro.network.responses.OnboardFinishResponse
import net.cyritro.network.responses.OnboardInfoResponse
import net.cyritro.network.responses.OnboardPhotoResponse
import net.cyritro.network.responses.OnboardStartResponse
import net.cyritro.utils.alerts.AlertManager
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.views.Loader

class OnboardTuiActivity : CoreActivity() {

    /**
     * Assigned in onCreate; a showLoader call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLoader: Loader

    /**
     * Each value selects exactly one fragment in navToFragment.
     */
    enum class FragmentOBName{
        INIT, RESULT, FINISH, BIOMETRICS
    }

    /**
     * Names the failed call so that the alert's accept action can pick where the flow goes next.
     */
    enum class BiometricExceptionOBEndpoints{
        GATHER,UPLOAD_TUI,FINISH
    }

    /**
     * These start as null and keep their values across activity instances, so a new or recreated
     * activity sees whatever an earlier one stored.
     */
    companion object {
        var onboardPhotoData: OnboardPhotoResponse? = null
        var onboardInfoData: OnboardInfoResponse? = null
        var onboardFinishData : OnboardFinishResponse? = null
        var onboardStartData: OnboardStartResponse? = null
    }


    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.onboardtui_activity)
        mLoader = Loader(this)
        // The init step is shown only on a first create; on recreation the restored fragment stays.
        if (savedInstanceState == null) navToFragment(FragmentOBName.INIT)

    }

    /**
     * Each call builds a new fragment and replaces the container's contents without adding to the
     * back stack, so back does not return to the previous step. commitNow runs at once, so the
     * fragment is attached when the call returns, but it throws IllegalStateException if the state
     * is already saved. A null name does nothing.
     */
    fun navToFragment(name : FragmentOBName?)
    {
        when(name)
        {
            FragmentOBName.INIT ->
            {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_from_right,R.anim.slide_to_left)
                    .replace(R.id.container, OnboardTuiInitFragment()).commitNow()
            }
            FragmentOBName.FINISH ->
            {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_from_right,R.anim.slide_to_left)
                    .replace(R.id.container,OnboardTuiFinalFragment()).commitNow()
            }
            FragmentOBName.BIOMETRICS ->
            {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_from_right,R.anim.slide_to_left)
                    .replace(R.id.container, OnboardTuiBiometricsFragment()).commitNow()
            }
            FragmentOBName.RESULT ->
            {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_from_right,R.anim.slide_to_left)
                    .replace(R.id.container,OnboardTuiResultFragment()).commitNow()
            }
            else -> {}
        }
    }


    /**
     * Only logs; without setIntent, getIntent still returns the intent that first started the
     * activity.
     */
    override fun onNewIntent(intent: Intent)
    {
        super.onNewIntent(intent)
        AppLog.d("OnboardTuiActivity", "Volviendo a la actividad....")
    }

    override fun onDestroy()
    {
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Sends back presses through the dispatcher, so callbacks registered on it get the event
        // first.
        onBackPressedDispatcher.onBackPressed()
    }

    fun setTuiAlreadyExist(mTuiAlreadyExist: Boolean) {
        tuiAlreadyExist = mTuiAlreadyExist
    }

    /**
     * True shows the loader and false cancels it.
     */
    fun showLoader(status: Boolean){
        if (status) mLoader.show() else mLoader.cancel()
    }

    /**
     * Every step is a safe call, so nothing is shown if getInstance returns null.
     * showAllowingStateLoss lets the alert appear even after the state is saved. The message may
     * be null.
     */
    fun showBiometricExceptionAlert(message: String?, biometricExceptionOBEndpoints: BiometricExceptionOBEndpoints)
    {
        AlertManager.getInstance(this)?.getCustomAlert(AlertManager.AlertType.ERROR, object : AppCrueAlert.AppCrueAlertListener{
            override fun onAccept() {
                checkAcceptAction()
            }

            private fun checkAcceptAction(){
                // GATHER restarts at INIT, UPLOAD_TUI goes to FINISH, and the remaining value,
                // FINISH, closes the activity.
                when(biometricExceptionOBEndpoints){
                    BiometricExceptionOBEndpoints.GATHER -> navToFragment(FragmentOBName.INIT)
                    BiometricExceptionOBEndpoints.UPLOAD_TUI -> navToFragment(FragmentOBName.FINISH)
                    else -> finish()
                }
            }

            // Cancel and the custom button do nothing, so the current step stays on screen.
            override fun onCancel() {}
            override fun onCustomButtonClicked() {}
        })?.setDescText(message)?.create()?.build()?.showAllowingStateLoss(supportFragmentManager.beginTransaction(), AppCrueAlert.TAG)
    }

}
