/*
 * Reacts to NFC adapter state broadcasts by rechecking Bluetooth state and updating the prompt
 * text in the salto fragment. All three fields are assigned from outside and every use is
 * null-safe, so any field left unset just skips its part.
 */
package es.seldatro.android.saltolock.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.nfc.NfcAdapter
import es.seldatro.android.saltolock.R
import es.seldatro.android.saltolock.ui.ble.EstadoBLEViewModel

class NFCChangeBroadcastReceiver : BroadcastReceiver() {

    var bleViewModel: EstadoBLEViewModel? = null
    var saltoFragment: SaltoFragment? = null
    var resources: Resources? = null

    override fun onReceive(context: Context?, intent: Intent?) {

        if (intent == null)
            return

        val action = intent.action

        if (action == NfcAdapter.ACTION_ADAPTER_STATE_CHANGED) {
            // If the state extra is missing, it defaults to STATE_OFF and is handled as NFC being
            // switched off.
            val state = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF)
            when (state) {
                NfcAdapter.STATE_OFF -> {
                    this.bleViewModel?.comprobarEstadoBluetooth()
                    this.saltoFragment?.tvPulsandoCandado?.text = this.resources?.getString(R.string.pulsando_candado)
                }
                // Turning off only rechecks Bluetooth. STATE_TURNING_ON matches no branch, so it
                // changes nothing.
                NfcAdapter.STATE_TURNING_OFF -> this.bleViewModel?.comprobarEstadoBluetooth()
                NfcAdapter.STATE_ON ->  {
                    this.bleViewModel?.comprobarEstadoBluetooth()
                    this.saltoFragment?.activarAperturaConHCE()
                    this.saltoFragment?.mostrarEstadoBLEconBLEActivado()
                    this.saltoFragment?.tvPulsandoCandado?.text = this.resources?.getString(R.string.aproximando_cerradura)
                }
            }
        }
    }
}
