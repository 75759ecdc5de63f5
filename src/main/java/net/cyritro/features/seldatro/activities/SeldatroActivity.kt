/*
 * Opens the TUI through NavigationManager when the activity is started with the INIT_SELDATRO
 * extra, as built by SeldatroInitialization.checkEnrollment, and goes back home when an EventBus
 * string event asks for the left menu.
 */
package net.cyritro.features.seldatro.activities

import android.os.Bundle
import net.cyritro.features.base.CoreActivity
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SeldatroActivity : CoreActivity() {
    companion object {
        const val TAG = "SeldatroEnrollmentActivity"

        const val INIT_SELDATRO = "INIT_SELDATRO"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = this.intent.extras

        // The value stored under INIT_SELDATRO is never read. The key being present is enough to
        // launch the TUI.
        if (extras != null  && extras.containsKey(INIT_SELDATRO)) {
            NavigationManager.launchTUI(this, true)
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: String?) {
        AppLog.i("SeldatroActivity", "onEvent: "  + (msg ?: ""))
        if ("menu_left_open" == msg ){
            navigateToHome()
        }
    }

}
