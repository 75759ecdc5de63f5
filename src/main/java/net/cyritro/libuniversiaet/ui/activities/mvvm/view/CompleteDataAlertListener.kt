/*
 * Connects the two buttons of the complete-data alert back to the form activity. Completing closes
 * the dialog and revalidates the form with false; exiting turns off the user database cache.
 */
package net.cyritro.libuniversiaet.ui.activities.mvvm.view

import net.cyritro.libuniversiaet.ui.fragments.EtAlertCompleteDataFragment

class CompleteDataAlertListener(
    private val fragment: EtAlertCompleteDataFragment,
    private val activity: EtFormActivity
) : EtAlertCompleteDataFragment.OnCompleteDataOnClickListener {

    override fun onCompleteData() {
        fragment.dismiss()
        activity.validateForm(false)
    }

    override fun onExit() {
        activity.setUserDatabaseCache(false)
    }
}
