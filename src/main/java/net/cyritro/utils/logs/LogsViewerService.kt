/*
 * Shows a draggable floating overlay window that collects log entries sent over an event bus and
 * lists them in three tabs: network requests, analytics and params. onStartCommand builds
 * everything once per service lifetime. It registers on the bus, inflates the views, adds the
 * overlay to the window manager, attaches the adapters and wires the buttons and tabs. onDestroy
 * removes the overlay and unregisters. Incoming bus events are routed by their action string to
 * one of three adapters, and each addition is posted to the main looper. The share button writes
 * each non-empty adapter to a text file in the public Documents directory, and the collapse button
 * shrinks the window to the toolbar's size and back.
 */
package net.cyritro.utils.logs

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.Toast
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.io.FileWriter
import java.io.Serializable
import java.util.Locale
import net.cyritro.R
import net.cyritro.libcompmessaging.AppCrueBus
import net.cyritro.libcompmessaging.AppCrueBusLogsEvent
import net.cyritro.libcompmessaging.AppCrueBusLogAnalyticsItem as LogAnalyticsItem
import net.cyritro.libcompmessaging.AppCrueBusLogInfoItem as LogInfoItem
import net.cyritro.libcompmessaging.AppCrueBusLogParamsItem as LogParamsItem
import net.cyritro.libuniversiacore.OnSafeClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LogsViewerService : Service() {
    companion object {
        private const val TAG = "LogsViewerService"
    }

    private lateinit var mInitialWindowParams: WindowManager.LayoutParams
    private lateinit var mWindowManager: WindowManager
    private lateinit var mRoot: View
    private lateinit var mFlClean: FrameLayout
    private lateinit var mFlLogsShowMore: FrameLayout
    private lateinit var mImvLogsShowMore: ImageView
    private lateinit var mFlShare: FrameLayout
    private lateinit var mFlClose: FrameLayout
    private lateinit var mRlLogsWindow: RelativeLayout
    private lateinit var mRlLogsToolbar: RelativeLayout
    private lateinit var mTabFloating: TabLayout
    private lateinit var mLvLogs: ListView
    private lateinit var mLvAnalytics: ListView
    private lateinit var mLvParams: ListView
    /**
     * True while the window is collapsed to the toolbar's size; the collapse button flips it on
     * every click.
     */
    private var mHiddenFlag: Boolean = false
    /**
     * Stops onStartCommand from repeating setup on later start requests and gates event handling;
     * hideViewAndStopService clears it.
     */
    private var mServiceIsRunning: Boolean = false

    // Adapters
    private lateinit var mLogsNetworkAdapter: LogsNetworkAdapter
    private lateinit var mLogsAnalyticsAdapter: LogsAnalyticsAdapter
    private lateinit var mLogsParamsAdapter: LogsParamsAdapter

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A repeated start request only returns the default value, so no second overlay is
        // inflated or added.
        if (mServiceIsRunning) {
            return super.onStartCommand(intent, flags, startId)
        }
        mServiceIsRunning = true
        AppLog.d(TAG, "onStartCommand: ")
        AppCrueBus.registerAppCrueBus(this)
        // The order matters: mRoot must exist before setUpWmView adds it to the window, and
        // setUpWmView sets mWindowManager and mInitialWindowParams, which the collapse button
        // reads later.
        initViews()
        setUpWmView()
        setUpLogsAdapter()
        setUpClicks()
        setUpTabView()

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        AppLog.d(TAG, "onDestroy: ")
        hideViewAndStopService()
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, and ignored once mServiceIsRunning has been cleared by
     * hideViewAndStopService.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLogReceived(event: AppCrueBusLogsEvent) {
        AppLog.d(TAG, "onEventLogReceived:")
        if (mServiceIsRunning) {
            // Matching ignores case; a null action matches none of the branches and ends in the
            // error log.
            val logsAction = event.action?.value
            when {
                logsAction.equals("logs_data_action", true) -> {
                    AppLog.d(TAG, "Received network data with event bus")
                    // A missing bundle, a missing key or a value of another type all give null,
                    // and the add methods drop null items.
                    val logInfoItem: LogInfoItem? = event.data?.serializable("logs_data_key")
                    addNetworkItem(logInfoItem)
                }

                logsAction.equals("logs_analytics_data_action", true) -> {
                    AppLog.d(TAG, "Received analytics data with event bus")
                    val logAnalyticsItem: LogAnalyticsItem? = event.data?.serializable("logs_analytics_data_key")
                    addAnalyticsItem(logAnalyticsItem)
                }

                logsAction.equals("logs_params_data_action", true) -> {
                    AppLog.d(TAG, "Received params data with event bus")
                    val logParamsItem: LogParamsItem? = event.data?.serializable("logs_params_data_key")
                    addOpenParamsItem(logParamsItem)
                }

                else -> {
                    AppLog.e(TAG, "onEventUiReceived with event bus: Action not recognized!$logsAction")
                }
            }
        }
    }

    // Reads a Serializable extra with the type-safe API where available
    private inline fun <reified T : Serializable> Bundle.serializable(key: String): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and up the typed getter is used; on older versions the safe cast gives
            // null on a type mismatch instead of throwing.
            getSerializable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getSerializable(key) as? T
        }

    private fun initViews() {
        AppLog.d(TAG, "checkShareLogsFile:")
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent because the view becomes the root of its own overlay window.
        mRoot = inflater.inflate(R.layout.floating_logs_view, null)
        mFlClean = mRoot.findViewById(R.id.flLosgDelete)
        mFlLogsShowMore = mRoot.findViewById(R.id.flLogsShowMore)
        mFlShare = mRoot.findViewById(R.id.flLosgShare)
        mFlClose = mRoot.findViewById(R.id.flLosgClose)
        mRlLogsWindow = mRoot.findViewById(R.id.rlLogsWindow)
        mRlLogsToolbar = mRoot.findViewById(R.id.rlLogsToolbar)
        mImvLogsShowMore = mRoot.findViewById(R.id.imvLogsShowMore)
        mTabFloating = mRoot.findViewById(R.id.tabFloating)
        mLvLogs = mRoot.findViewById(R.id.lvLogs)
        mLvAnalytics = mRoot.findViewById(R.id.lvAnalytics)
        mLvParams = mRoot.findViewById(R.id.lvParams)
    }

    private fun setUpWmView() {
        try {
            AppLog.d(TAG, "setUpWmView: ")
            mWindowManager = getSystemService(WINDOW_SERVICE) as WindowManager
            val display = mWindowManager.defaultDisplay
            val size = Point().apply {
                display?.getSize(this)
            }
            // The window takes 70% of the display width and 50% of its height, e.g. 1080x2340
            // gives 756x1170; if the display is null, the size stays 0x0.
            val width = (size.x * .7).toInt()
            val height = (size.y * .5).toInt()

            mInitialWindowParams = getWindowUpdatedParams(width, height)
            // Adding an overlay can throw when the overlay permission is missing; the catch only
            // logs it, and the service keeps running with no visible window.
            mWindowManager.addView(mRoot, mInitialWindowParams)
            // The drag listener is bound to this exact params object, so drags move the window by
            // changing it.
            setUpOnTouchListener(mInitialWindowParams)
        } catch (e: Exception) {
            AppLog.e(TAG, "Permiso denegado. Habilita los permisos antes de intentar visualizar la ventana de logs")
        }
    }

    private fun setUpLogsAdapter() {
        AppLog.d(TAG, "setUpLogsAdapter:")
        // With this mode a list scrolls to new rows when it is already showing the bottom.
        mLvLogs.transcriptMode = AbsListView.TRANSCRIPT_MODE_NORMAL
        mLvAnalytics.transcriptMode = AbsListView.TRANSCRIPT_MODE_NORMAL
        mLvParams.transcriptMode = AbsListView.TRANSCRIPT_MODE_NORMAL

        mLogsNetworkAdapter = LogsNetworkAdapter()
        mLogsAnalyticsAdapter = LogsAnalyticsAdapter()
        mLogsParamsAdapter = LogsParamsAdapter()

        mLvLogs.adapter = mLogsNetworkAdapter
        mLvAnalytics.adapter = mLogsAnalyticsAdapter
        mLvParams.adapter = mLogsParamsAdapter
    }

    private fun setUpClicks() {
        AppLog.d(TAG, "setUpClicks:")

        mFlLogsShowMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                toggleShowMoreVisibility()
            }

            private fun toggleShowMoreVisibility() {
                if (mHiddenFlag) {
                    mHiddenFlag = false
                    mImvLogsShowMore.setBackgroundResource(R.drawable.ic_arrow_up)
                    // Expanding reuses the initial size in a fresh params object, whose x and y
                    // start at 0, so the window goes back to the center.
                    val currentWidthParams = mInitialWindowParams.width
                    val heightParams = mInitialWindowParams.height
                    val updatedWindowParams = getWindowUpdatedParams(currentWidthParams, heightParams)
                    mWindowManager.updateViewLayout(mRoot, updatedWindowParams)
                    // The listener must be rebound, because the old one still holds the previous
                    // params object and would drag a window that no longer uses it.
                    setUpOnTouchListener(updatedWindowParams)
                } else {
                    mHiddenFlag = true
                    mImvLogsShowMore.setBackgroundResource(R.drawable.ic_arrow_down)
                    // Collapsing uses the toolbar's measured size, so only the toolbar stays
                    // visible.
                    val currentWidthParams = mRlLogsToolbar.width
                    val currentHeightParams = mRlLogsToolbar.height
                    val updatedWindowParams = getWindowUpdatedParams(currentWidthParams, currentHeightParams)
                    mWindowManager.updateViewLayout(mRoot, updatedWindowParams)
                    setUpOnTouchListener(updatedWindowParams)
                }
            }
        })

        mFlShare.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(view: View) {
                writeLogsFilesOnInternalStorage()
            }
        })

        mFlClose.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(view: View) {
                // stopSelf leads to onDestroy, which removes the overlay and unregisters from the
                // bus.
                stopSelf()
            }
        })

        // Only the in-memory lists are emptied; files already exported stay as they were.
        mFlClean.setOnClickListener {
            mLogsNetworkAdapter.clear()
            mLogsAnalyticsAdapter.clear()
            mLogsParamsAdapter.clear()
        }
    }

    private fun hideViewAndStopService() {
        AppLog.d(TAG, "hideViewAndStopService: ")
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        // The check covers the case where setUpWmView failed to add the view, where removeView
        // would otherwise fail.
        if (mRoot.isAttachedToWindow) {
            wm.removeView(mRoot)
        }
        mServiceIsRunning = false
        AppCrueBus.unRegisterAppCrueBus(this)
    }

    private fun setUpTabView() {
        mTabFloating.addTab(mTabFloating.newTab().setText("Peticiones"))
        mTabFloating.addTab(mTabFloating.newTab().setText("Analítica"))
        mTabFloating.addTab(mTabFloating.newTab().setText("Parámetros"))

        mTabFloating.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Positions follow the order the tabs were added: 0 is network, 1 is analytics,
                // any other is params. The listener is attached after the tabs exist, so the first
                // automatic selection does not trigger it, and the starting visibility comes from
                // the layout.
                when (mTabFloating.selectedTabPosition) {
                    0 -> {
                        mLvLogs.visibility = View.VISIBLE
                        mLvAnalytics.visibility = View.GONE
                        mLvParams.visibility = View.GONE
                    }

                    1 -> {
                        mLvLogs.visibility = View.GONE
                        mLvAnalytics.visibility = View.VISIBLE
                        mLvParams.visibility = View.GONE
                    }

                    else -> {
                        mLvLogs.visibility = View.GONE
                        mLvAnalytics.visibility = View.GONE
                        mLvParams.visibility = View.VISIBLE
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // nothing
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // nothing
            }
        })
    }

    private fun setUpOnTouchListener(layoutParams: WindowManager.LayoutParams) {
        AppLog.d(TAG, "setUpOnTouchListener:")
        mRlLogsWindow.setOnTouchListener(object : View.OnTouchListener {
            // Drag state is kept per listener, and each listener is created along with the params
            // object it moves.
            private var initialX = 0
            private var initialY = 0
            private var initialTouchX = 0f
            private var initialTouchY = 0f

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        //get the initial touch location
                        initialX = layoutParams.x
                        initialY = layoutParams.y
                        initialTouchX = event.rawX
                        initialTouchY = event.rawY
                        return true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // The new position is the start position plus the finger's total movement;
                        // e.g. x 0, down at rawX 500 and move to 620 gives x 120, an offset from
                        // the screen center because the gravity is CENTER.
                        layoutParams.x = initialX + (event.rawX - initialTouchX).toInt()
                        layoutParams.y = initialY + (event.rawY - initialTouchY).toInt()
                        //Update the layout with new X & Y coordinates
                        mWindowManager.updateViewLayout(mRoot, layoutParams)
                        return true
                    }

                    else -> {
                        // Other actions, such as ACTION_UP, are not consumed, so they still reach
                        // the view's usual handling.
                        return false
                    }
                }
            }
        })
    }

    private fun writeLogsFilesOnInternalStorage() {
        // When all three lists are empty, the user gets a toast and nothing is written.
        if ((mLogsNetworkAdapter.count == 0) && (mLogsAnalyticsAdapter.count == 0) && (mLogsParamsAdapter.count == 0)) {
            Toast.makeText(applicationContext, "No hay ningún log que exportar", Toast.LENGTH_SHORT).show()
            return
        }

        // mkdir creates only the last directory level.
        val logDocumentsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        if (!logDocumentsDirectory.exists()) {
            logDocumentsDirectory.mkdir()
        }

        // Each name is the uppercased prefix plus a fixed suffix, e.g.
        // DEMOUNIV_logs_requests_file.txt.
        val fileName: String = "demouniv".uppercase(Locale.getDefault()) + "_logs_requests_file.txt"
        val analyticsFileName: String = "demouniv".uppercase(Locale.getDefault()) + "_logs_analytics_file.txt"
        val paramsFileName: String = "demouniv".uppercase(Locale.getDefault()) + "_logs_params_file.txt"

        try {
            // Each file is written only when its list has entries, so an older export of a
            // now-empty list is left untouched.
            if (mLogsNetworkAdapter.count != 0) {
                val logsFile = File(logDocumentsDirectory, fileName)
                // FileWriter replaces any existing file, and use closes it even when append
                // throws.
                FileWriter(logsFile).use { logsFileWriter ->
                    //ESCRIBIR EN EL FICHERO
                    logsFileWriter.append(mLogsNetworkAdapter.getAllLogs())
                    logsFileWriter.flush()
                }
            }

            if (mLogsAnalyticsAdapter.count != 0) {
                val analyticsLogsFile = File(logDocumentsDirectory, analyticsFileName)
                FileWriter(analyticsLogsFile).use { analyticsFileWriter ->
                    //ESCRIBIR EN EL FICHERO
                    analyticsFileWriter.append(mLogsAnalyticsAdapter.getAllAnalyticsLogs())
                    analyticsFileWriter.flush()
                }
            }

            if (mLogsParamsAdapter.count != 0) {
                val paramsLogsFile = File(logDocumentsDirectory, paramsFileName)
                FileWriter(paramsLogsFile).use { paramsFileWriter ->
                    //ESCRIBIR EN EL FICHERO
                    paramsFileWriter.append(mLogsParamsAdapter.getAllParamsLogs())
                    paramsFileWriter.flush()
                }
            }

            // The toast is shown only when every write succeeds; on an exception the files written
            // so far remain and the error is only printed.
            Toast.makeText(applicationContext, "Fichero/s de generados", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addNetworkItem(logInfAdapterItem: LogInfoItem?) {
        // Posting adds the item on a later turn of the main loop, even when this already runs on
        // the main thread; a null item is skipped.
        Handler(Looper.getMainLooper()).post { logInfAdapterItem?.let { mLogsNetworkAdapter.addLog(it) } }
    }

    private fun addAnalyticsItem(logAnalyticsItem: LogAnalyticsItem?) {
        Handler(Looper.getMainLooper()).post { logAnalyticsItem?.let { mLogsAnalyticsAdapter.addLog(it) } }
    }

    private fun addOpenParamsItem(logParamsItem: LogParamsItem?) {
        Handler(Looper.getMainLooper()).post { logParamsItem?.let { mLogsParamsAdapter.addLog(it) } }
    }

    private fun getWindowUpdatedParams(width: Int, height: Int): WindowManager.LayoutParams {
        // These toolbar dimensions are only logged; the window size comes from the width and
        // height arguments.
        val currentWidthParams = mRlLogsToolbar.width
        val currentHeightParams = mRlLogsToolbar.height
        AppLog.d(TAG, "getWindowUpdatedParams: width -> $currentWidthParams, height -> $currentHeightParams")
        // The overlay window type needs the draw-over-other-apps permission, and without it
        // addView fails in setUpWmView.
        val layoutFlags: Int = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        // A not-focusable window leaves key input to the app behind it while the overlay still
        // receives touches.
        return WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            layoutFlags,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            alpha = 1.0f
            dimAmount = .0f
            // CENTER gravity makes x and y offsets from the screen center, so a new params object,
            // with x and y at 0, places the window in the middle.
            gravity = Gravity.CENTER
            windowAnimations = android.R.style.Animation_Dialog
            this.width = width
            this.height = height
        }
    }
}
