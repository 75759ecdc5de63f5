/*
 * Hosts a WebView that runs the biometric onboarding web page, whose start URL and finish redirect
 * URL are read from OnboardTuiActivity.onboardStartData. onCreateView inflates the binding,
 * configures the WebView (settings, the "Android" JavaScript bridge, the page and chrome clients),
 * and only then loads the start URL. When the page asks for the camera, the request is granted at
 * once if the app already holds CAMERA permission. Otherwise it is kept in mRequest while the
 * system permission dialog runs, and the launcher callback answers it. Reaching the redirect URL
 * moves the activity to FINISH, and the close button, shown once the bridge reports camera denial,
 * moves it back to INIT.
 */
package net.cyritro.features.onboardbiometrics.fragments.mvvm.views

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import net.cyritro.R
import net.cyritro.databinding.OnboardtuiBiometricsFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.onboardbiometrics.WebAppInterfaceCameraPermissionsDenied
import net.cyritro.features.onboardbiometrics.activities.mvvm.views.OnboardTuiActivity
import net.cyritro.features.onboardbiometrics.analytics.AnalyticsOnboard
import net.cyritro.utils.logs.AppLog

class OnboardTuiBiometricsFragment : BaseFragment() {

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. The callback reads mRequest, which is set just before the only
     * launch call, so it answers the pending page request.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Grants every resource the page asked for, the same as the already-permitted
                // branch does.
                mRequest.grant(mRequest.getResources())
            } else {
                mRequest.deny()
            }
        }

    private lateinit var mBinding: OnboardtuiBiometricsFragmentBinding
    private lateinit var mRequest: PermissionRequest

    /**
     * The cast requires the host activity to be OnboardTuiActivity; any other host throws
     * ClassCastException.
     */
    private fun closeWebView() {
        (activity as OnboardTuiActivity).navToFragment(OnboardTuiActivity.FragmentOBName.FINISH)
    }

    private fun loadWebViewBiometrics() {
        // Without start data or a URL, an empty string is passed to the WebView.
        val url: String = OnboardTuiActivity.onboardStartData?.resultStartResponse?.url ?: ""
        mBinding.webview.loadUrl(url)
    }

    private fun relaunchOnboarding() {
        (activity as OnboardTuiActivity).navToFragment(OnboardTuiActivity.FragmentOBName.INIT)
    }

    private fun setupWebView() {
        mBinding.webview.getSettings().setJavaScriptEnabled(true)
        mBinding.webview.getSettings().setDomStorageEnabled(true)
        // Lets the page start media playback without a user tap.
        mBinding.webview.getSettings().setMediaPlaybackRequiresUserGesture(false)
        // The page's JavaScript can call this object under the name "Android"; the anonymous
        // listener below is what it is given to report camera denial.
        mBinding.webview.addJavascriptInterface(WebAppInterfaceCameraPermissionsDenied(requireContext(),object :
            CameraPermissionsDeniedListener {
            override fun onCameraPermissionsDenied() {
                AppLog.d("BaseFragment", "onCameraPermissionsDenied ******")
                // JavaScript bridge calls arrive on a WebView background thread, so the view
                // change is posted to the main thread.
                getCompatActivity().mainExecutor.execute(Runnable { this.setVisible() })
            }

            private fun setVisible() {
                mBinding.ibClose.setVisibility(View.VISIBLE)
            }

        }), "Android")

        mBinding.ibClose.setOnClickListener { relaunchOnboarding() }
        mBinding.webview.setWebViewClient(object : WebViewClient() {
            // Runs after every page load, including later pages, and hides the activity's loader
            // each time.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                (activity as OnboardTuiActivity).showLoader(false)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest
            ): Boolean {
                val reqUrl = request.getUrl().toString()
                // Exact string match; when redirectUrl is null, no URL matches and the WebView
                // keeps navigating.
                if (reqUrl == OnboardTuiActivity.onboardStartData?.resultStartResponse?.redirectUrl) {
                    closeWebView()
                    // Returning true stops the WebView from loading the redirect page itself.
                    return true
                }
                return false
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // This variant also fires for failed sub-resources, so one page can log several
                // errors.
                super.onReceivedError(view, request, error)
                logAnalyticsErrorTalento(error)
            }

            private fun logAnalyticsErrorTalento(error: WebResourceError?) {
                val bundleErr: Bundle? = AnalyticsOnboard.getParamsErrorTalento(
                    error?.description.toString(),
                )
                logAnalyticsNew(
                    bundleErr,
                    "error_form"
                )
            }
        })

        mBinding.webview.setWebChromeClient(object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) {
                val resources = request.getResources()
                // Only the first requested resource is checked for video capture.
                if (resources.first() == PermissionRequest.RESOURCE_VIDEO_CAPTURE) {
                    // Ask permission to the user to use the camera
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.CAMERA
                        )
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Kept so the permission launcher callback can grant or deny this same
                        // request later.
                        mRequest = request
                        requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                    } else {
                        request.grant(request.getResources())
                    }
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.onboardtui_biometrics_fragment,
            container,
            false
        )
        // Clients and the bridge are set up before loading, so they already apply to the first
        // page.
        setupWebView()
        loadWebViewBiometrics()
        return mBinding.getRoot()
    }

    /**
     * Implemented inline in setupWebView and handed to the JavaScript bridge object.
     */
    interface CameraPermissionsDeniedListener {
        fun onCameraPermissionsDenied()
    }
}
