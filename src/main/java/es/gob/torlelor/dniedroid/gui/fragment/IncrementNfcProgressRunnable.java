package es.gob.torlelor.dniedroid.gui.fragment;

import android.view.View;

/**
 * Ejecutable que actualiza los componentes de la vista destinados a mostrar las fases y progreso en la aplicación del recurso.
 */
final class IncrementNfcProgressRunnable implements Runnable {

    /**
     * Clase para la monitorización del progreso con la vista de la actividad.
     */
    final NFCCommunicationFragment.NfcUiHandler statusUi;

    /**
     * Título del progreso a mostrar.
     */
    private final String title;

    /**
     * Mensaje del progreso a mostrar.
     */
    private final String message;

    /**
     * Construye el ejecutable que implementa la actualización de los componentes para el progreso de comunicación con el módulo NFC
     * de la actividad.
     * @param statusUi Clase para la monitorización de la comunicación con la vista de la actividad.
     * @param title Título del progreso de la operación.
     * @param message Mensaje del progreso de la operación.
     */
    IncrementNfcProgressRunnable(final NFCCommunicationFragment.NfcUiHandler statusUi,
            final String title, final String message) {
        this.title = title;
        this.message = message;
        this.statusUi = statusUi;
    }

    @Override
    public void run() {
        // The lock is this runnable instance, and every post creates a new one.
        synchronized (this) {
            if (NFCCommunicationFragment.getTextMessagesEnabled(this.statusUi.fragment)) {
                if (this.title != null) {
                    NFCCommunicationFragment.getTitleView(this.statusUi.fragment).setText(this.title);
                    NFCCommunicationFragment.getTitleView(this.statusUi.fragment)
                            .setVisibility(View.VISIBLE);
                }

                if (this.message != null) {
                    NFCCommunicationFragment.getDescriptionView(this.statusUi.fragment).setText(this.message);
                    NFCCommunicationFragment.getDescriptionView(this.statusUi.fragment)
                            .setVisibility(View.VISIBLE);
                }
            }

            // Only the progress is advanced here. The maximum comes from a preceding
            // UpdateNfcProgressRunnable.
            if (NFCCommunicationFragment.getProgressBarEnabled(this.statusUi.fragment)) {
                if (!NFCCommunicationFragment.NfcUiHandler.getProgressBar(this.statusUi).isShown()) {
                    NFCCommunicationFragment.NfcUiHandler.getProgressBar(this.statusUi).setVisibility(View.VISIBLE);
                }
                // The step of 15 must match the multiplier in UpdateNfcProgressRunnable.
                // ProgressBar clamps the value at its maximum, so extra increments leave a full
                // bar.
                NFCCommunicationFragment.NfcUiHandler.getProgressBar(this.statusUi)
                        .incrementProgressBy(15);
            } else if (NFCCommunicationFragment.getProgressDialog(this.statusUi.fragment) != null) {
                // Reopens the dialog if it was closed, so the increment is always visible.
                if (!NFCCommunicationFragment.getProgressDialog(this.statusUi.fragment).isShowing()) {
                    NFCCommunicationFragment.getProgressDialog(this.statusUi.fragment).show();
                }
                if (this.title != null) {
                    NFCCommunicationFragment.getProgressDialog(this.statusUi.fragment).setTitle(this.title);
                }
                if (this.message != null) {
                    NFCCommunicationFragment.getProgressDialog(this.statusUi.fragment).setMessage(this.message);
                }
                NFCCommunicationFragment.getProgressDialog(this.statusUi.fragment).incrementProgress();
            }
        }
    }
}
