package es.gob.torlelor.dniedroid.gui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import es.dniedroidfnmt.R;

/**
 * Ejecutable que muestra en la interfaz de usuario el aviso de que el módulo NFC del dispositivo está deshabilitado.
 */
final class NfcDisabledDialogRunnable implements Runnable {

    /**
     * Clase para la monitorización del progreso con la vista de la actividad.
     */
    private final NFCCommunicationFragment.NfcUiHandler statusUi;

    /**
     * Construye el objeto que muestra la información de diálogo para informar con el usuario de que el módulo NFC está
     * deshabilitado.
     * @param statusUi Clase para la monitorización de la comunicación con la vista de la actividad.
     */
    NfcDisabledDialogRunnable(final NFCCommunicationFragment.NfcUiHandler statusUi) {
        this.statusUi = statusUi;
    }

    @Override
    public void run() {
        // Se construye y muestra el diálogo para la configuración del módulo NFC del terminal.
        final AlertDialog.Builder nfcAlertDialog =
                new AlertDialog.Builder(NFCCommunicationFragment.NfcUiHandler.getContext(this.statusUi));

        // Not cancelable, so back or an outside touch cannot dismiss the dialog; the user must
        // pick one of the two buttons.
        nfcAlertDialog.setMessage(this.statusUi.fragment.getString(R.string.lib_nfc_disabled_warn)).setCancelable(false).
                setPositiveButton(this.statusUi.fragment.getString(R.string.lib_nfc_configuration),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int id) {
                                // This opens the general wireless settings screen. The user
                                // returns here afterwards, and this dialog closes on the click.
                                final Intent settingsIntent =
                                        new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                                // Configuracion de conectividad.
                                NfcDisabledDialogRunnable.this.statusUi.fragment.startActivity(settingsIntent);
                            }
                        });

        nfcAlertDialog.setNegativeButton(this.statusUi.fragment.getString(R.string.lib_dialog_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Cancelling the dialog and then pressing back on the host activity leaves
                        // the screen when the user refuses to enable NFC.
                        dialog.cancel();
                        NfcDisabledDialogRunnable.this.statusUi.fragment.getActivity().onBackPressed();
                    }
                });

        nfcAlertDialog.create().show();
    }
}
