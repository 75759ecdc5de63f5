/*
 * Shows a QR credential that the user can drag inside its container, together with a countdown
 * until the credential expires. onCreate reads the optional BaseItem from the intent, sets up the
 * toolbar, then observeDigitekQr hides every content view and observes the view model's loading,
 * error and identity LiveData. A non-null identity response decodes the Base64 QR, starts the
 * expiry timer and shows the content views, while a null response or an error shows the error
 * layout. The retry button and the refresh overlay both run observeDigitekQr again. The drag
 * handler shares the position fields with a layout listener that records the QR's starting point,
 * and onStop cancels the pending request through the repository.
 */
package net.cyritro.features.digitek.activities.mvvm.view

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.DigitekActivityBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.digitek.activities.mvvm.model.DigitekViewModel
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.responses.DigitekResponse
import net.cyritro.utils.global.BaseAnalytics

class DigitekActivity : BaseActivity() {

    companion object {
        const val TAG = "DigitekActivity"
        /**
         * Margins in pixels: a drag is judged out of bounds when the QR comes within these
         * distances of the container edges.
         */
        const val LR_LIMIT_QR_MARGINS = 10 // Numero de pixeles que el QR debe de estar por debajo de los limites left/right
        const val TB_LIMIT_QR_MARGINS = 4 // Numero de pixeles que el QR debe de estar por debajo de los limites top/bottom
        const val BASE_INFO_ITEM = "mBaseInfoItem"
    }

    private lateinit var mBinding: DigitekActivityBinding

    /**
     * Set only when the intent carries BASE_INFO_ITEM; the toolbar title and analytics read it and
     * get null otherwise.
     */
    private var mBaseItem: BaseItem? = null

    private lateinit var mDigitekViewModel: DigitekViewModel

    /**
     * Last accepted QR position, restored when a drag is released out of bounds; first filled by
     * the layout listener in setUpQR.
     */
    private var lastXPos: Float = 0F
    private var lastYPos: Float = 0F
    /**
     * Target position computed from the latest move event; it becomes the last accepted position
     * on release inside the limits.
     */
    private var currentXPos: Float = 0F
    private var currentYPos: Float = 0F
    /**
     * Offset from the finger to the view's origin at touch down, so the QR keeps its grab point;
     * e.g. v.x 100 and rawX 250 give dX -150, and a finger at 300 then puts the view at 150.
     */
    private var dX = 0F
    private var dY = 0F
    /**
     * Result of the bounds check from the latest move, read when the finger is lifted.
     */
    private var insideLimits: Boolean = true

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.digitek_activity)

        mDigitekViewModel = AppCrueApplication.getAppInstance().appViewModelFactory.digitekViewModel

        // Must run before setupToolbar, which uses mBaseItem for the title.
        getArguments()

        setupToolbar()

        observeDigitekQr()

        setClicks()
    }

    /**
     * Valida que venga del bundle el parámetro mBaseItem
     */
    private fun getArguments() {
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.containsKey(BASE_INFO_ITEM)) {
                mBaseItem = bundle.getParcelable(BASE_INFO_ITEM)
                // The name is written into the intent's own extras bundle, which logAnalytics then
                // extends and logs.
                bundle.putString("nameKey", mBaseItem?.name)
                logAnalytics(bundle)
            }
        }
    }

    /**
     * Observa el livedata digitekIdentity y en caso de traer algun identificador lo pone en el QR
     */
    private fun observeDigitekQr() {

        // Content, bottom bar, refresh overlay and error layout all start hidden; the observer
        // callbacks show the matching set.
        mBinding.flDigitekCont.visibility = View.GONE
        mBinding.flDigitekBottom.visibility = View.GONE
        mBinding.flDigitekRefresh.visibility = View.GONE
        mBinding.llDigitekError.visibility = View.GONE

        // The observers are set once; a retry or refresh only requests a new identity.
        if (!mDigitekViewModel.digitekError.hasObservers()) {
            observeLoading()
            observeError()
        }
        val digitekIdentity = mDigitekViewModel.getDigitekIdentity()
        // The guard stops a retry from attaching a second observer, which would process each
        // response twice.
        if (!digitekIdentity.hasObservers()) digitekIdentity.observe(this, object : Observer<DigitekResponse?> {
            override fun onChanged(digitekResponse: DigitekResponse?) {
                checkDigitekResponse(digitekResponse)
            }

            private fun checkDigitekResponse(digitekResponse: DigitekResponse?) {
                if (digitekResponse != null) {
                    val identity = digitekResponse.identity
                    // The content views are shown for any non-null response, but the timer starts
                    // only when an identity is present.
                    setUpQR(identity?.code)
                    if (identity != null) {
                        startTimer(identity.expiresAt)
                    }
                    toggleViews(false)
                } else {
                    toggleViews(true)
                }
            }

            private fun setUpQR(qrString: String?) {
                // Obtener las coordenadas del QR
                // Nos servira para limitar su movimiento
                mBinding.ivDigitekQr.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            lastXPos = mBinding.ivDigitekQr.x
                            lastYPos = mBinding.ivDigitekQr.y
                            mBinding.ivDigitekQr.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                )

                mBinding.ivDigitekQr.setImageBitmap(
                    BitmapsUtils.decodeImageFromBase64(qrString)
                )

                // Reassigned on every response, replacing the previous touch listener.
                mBinding.ivDigitekQr.setOnTouchListener { v, event -> onQrTouch(v, event) }
            }
        })
    }

    private fun observeError() {
        mDigitekViewModel.digitekError.observe(this) { errorResult ->
            val mErrorCode = errorResult?.get("errorCode")
            // A 401 triggers logout and a 409 a restart event; in every case the error layout is
            // shown with the message.
            if (mErrorCode?.toInt() == 401) {
                launchLogoutEvent(true)
            } else if (mErrorCode?.toInt() == 409) {
                launchRestartEvent()
            }
            toggleViews(true)
            showServiceError(errorResult, mErrorCode)
        }
    }

    private fun observeLoading() {
        mDigitekViewModel.getLoading().observe(this) { isLoading ->
            isLoading?.let {
                // Null loading values are ignored.
                showLoader(isLoading)
            }
        }
    }

    private fun setClicks() {
        mBinding.btnDigitekRetry.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                observeDigitekQr()
            }
        })

        mBinding.flDigitekRefresh.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                observeDigitekQr()
            }
        })
    }

    private fun setupToolbar() {
        setSupportActionBar(mBinding.tbDigitek)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.title = mBaseItem?.name

            val drawable: Drawable? = ResourcesCompat.getDrawable(resources, com.altevel.core.R.drawable.abc_ic_ab_back_material, theme)
            drawable?.colorFilter = BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP)

            supportActionBar?.setHomeAsUpIndicator(drawable)
            mBinding.tbDigitek.setTitleTextColor(Color.WHITE)
        }
        mBinding.tbDigitek.setNavigationOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                this@DigitekActivity.onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    /**
     * Dependiendo de lo que llegue en el errorResult se interpreta que tipo de error llego,
     * actualmente se muestra el codigo de Error, el mensaje que devuelve, el ApiError y el ApiError Message
     *
     * @param mErrorCode
     */
    private fun showServiceError(errorResult: HashMap<String, String?>?, mErrorCode: String?) {
        // Builds "code: message", e.g. "500: Server error"; apiError is appended after a space and
        // apiErrorMessage after a colon, each only when non-empty.
        mBinding.tvDigitekError.text = "$mErrorCode: ${errorResult?.get("errorMessage")}"
        val apiError = errorResult?.get("apiError")
        val apiErrorMessage = errorResult?.get("apiErrorMessage")
        if (!apiError.isNullOrEmpty()) {
            mBinding.tvDigitekError.append(" $apiError ".trimIndent())
        }
        if (!apiErrorMessage.isNullOrEmpty()) {
            mBinding.tvDigitekError.append(": $apiErrorMessage")
        }
    }

    /**
     * Genera un timer que va de la fecha actual a la fecha de expiración
     * @param expiredAt Fecha en la que expira la credencial QR
     */
    private fun startTimer(expiredAt: Long) {
        val currentDate: Long = System.currentTimeMillis()
        // expiresAt is in seconds, so it is scaled to milliseconds before subtracting the current
        // time; e.g. an expiry 90 s away gives 90000 ms, and the bar's max and progress both start
        // at 90.
        val digitekExpDate = expiredAt.times(1000L)
        val millisUntilFinished = digitekExpDate - currentDate
        val timeLeftInt = millisUntilFinished.toInt() / 1000

        mBinding.rlDigitekProgressBar.visibility = View.VISIBLE
        mBinding.progressBarDigitek.max = timeLeftInt
        mBinding.progressBarDigitek.progress = timeLeftInt

        object : CountDownTimer(millisUntilFinished, 1000) {
            /**
             * On expiry the bar is hidden, the refresh overlay is shown and the QR is dimmed; a
             * later successful response restores full opacity through toggleViews(false).
             */
            override fun onFinish() {
                mBinding.rlDigitekProgressBar.visibility = View.GONE
                mBinding.flDigitekRefresh.visibility = View.VISIBLE
                mBinding.ivDigitekQr.alpha = 0.4F
            }

            override fun onTick(millisUntilFinished: Long) {
                // Both the label and the bar show whole seconds left, counting down once per
                // second.
                val toIntTime: Int = millisUntilFinished.toInt() / 1000
                mBinding.tvDigitekProgress.text = (millisUntilFinished / 1000).toString()
                mBinding.progressBarDigitek.progress = toIntTime
            }
        }.start()
    }

    /**
     * true shows the error layout only; false shows the QR container and bottom bar and undoes the
     * expiry dimming. The refresh overlay is left unchanged here.
     */
    private fun toggleViews(shouldHaveError: Boolean) {
        if (shouldHaveError) {
            mBinding.flDigitekCont.visibility = View.GONE
            mBinding.flDigitekBottom.visibility = View.GONE
            mBinding.llDigitekError.visibility = View.VISIBLE
        } else {
            mBinding.flDigitekCont.visibility = View.VISIBLE
            mBinding.flDigitekBottom.visibility = View.VISIBLE
            mBinding.llDigitekError.visibility = View.GONE
            mBinding.ivDigitekQr.alpha = 1F
        }
    }

    /**
     * Returns true for down, move and up so the view keeps receiving the gesture, and false for
     * any other action.
     */
    fun onQrTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dX = v.x - event.rawX
                dY = v.y - event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                currentXPos = event.rawX + dX
                currentYPos = event.rawY + dY

                // The check uses the view's position before this move is applied; e.g. with a 1000
                // px container and a 300 px QR at x 695, the right edge 995 is not below 990, so
                // the QR counts as outside.
                val insideLrLimits: Boolean = v.x > LR_LIMIT_QR_MARGINS &&
                    (v.x + v.width) < (mBinding.flDigitekCont.width - LR_LIMIT_QR_MARGINS)
                val insideTbLimits: Boolean = v.y > TB_LIMIT_QR_MARGINS &&
                    (v.y + v.height) < (mBinding.flDigitekCont.height - TB_LIMIT_QR_MARGINS)
                insideLimits = insideLrLimits && insideTbLimits
                // A zero duration moves the QR immediately with the finger.
                v.animate().x(currentXPos).y(currentYPos).setDuration(0).start()
            }
            MotionEvent.ACTION_UP -> {
                // Releasing out of bounds snaps the QR back; releasing inside keeps the new spot
                // as the fallback point.
                if (!insideLimits) {
                    // Regresar el QR a su última posición válida
                    v.animate().x(lastXPos).y(lastYPos).setDuration(0).start()
                } else {
                    // Guardar su ultima posición
                    lastXPos = currentXPos
                    lastYPos = currentYPos
                }
            }
            else -> return false
        }
        return true
    }

    override fun onStop() {
        super.onStop()
        // Cancels the outstanding identity request once the screen is no longer visible.
        mDigitekViewModel.digitekRepository.cancelDigitekCall()
    }

    /**
     * Adds the screen name, the item id when present and the item name, then logs an openScreen
     * event; in this class it is only reached from getArguments when an item was passed.
     */
    override fun logAnalytics(parameters: Bundle, vararg events: String?) {
        parameters.putString("screen_name", "digitek")

        if (mBaseItem?.id != null) {
            parameters.putString("identifier", mBaseItem?.id.toString())
        }

        parameters.putString("name", mBaseItem?.name)

        val analytics = BaseAnalytics.getInstance(this)
        analytics?.logEvent("openScreen", parameters)
    }

}
