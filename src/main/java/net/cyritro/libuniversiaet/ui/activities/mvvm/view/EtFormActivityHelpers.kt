/*
 * Extension helpers for EtFormActivity that load the first stored user into the form, log a load
 * failure, and decide after a cache save whether to show a snackbar or close the screen.
 */
package net.cyritro.libuniversiaet.ui.activities.mvvm.view

import android.util.Log
import com.google.gson.Gson
import net.cyritro.libuniversiaet.db.EtUserDataEntity
import net.cyritro.libuniversiaet.models.EtUserFormData

internal fun EtFormActivity.applyFirstUser(users: List<EtUserDataEntity>) {
    // An empty list leaves the current user and form data unchanged and skips checkFillUserForm.
    if (users.isNotEmpty()) {
        mEtCurrentUser = users[0]
        val gson = Gson()
        // Gson returns null for a null serialized string, so mEtUserFormData may become null
        // before checkFillUserForm runs.
        val userForm: EtUserFormData? = gson.fromJson(mEtCurrentUser?.serializedUserData, EtUserFormData::class.java)
        mEtUserFormData = userForm
        checkFillUserForm()
    }
}

internal fun logUserLoadError(): Int {
    // Returns the result of Log.d, the number of bytes written.
    return Log.d("EtFormActivity", "Error al recuperar el usuario")
}

internal fun EtFormActivity.onCacheSavedSnackbarTrue(formFilled: Boolean) {
    // A filled form shows the snackbar with true; otherwise the activity finishes without it.
    if (formFilled) {
        showSnackbarMsg(true)
    } else {
        finish()
    }
}

internal fun EtFormActivity.onCacheSavedSnackbarFalse(formFilled: Boolean) {
    // Same branching as above, but the snackbar receives false.
    if (formFilled) {
        showSnackbarMsg(false)
    } else {
        finish()
    }
}
