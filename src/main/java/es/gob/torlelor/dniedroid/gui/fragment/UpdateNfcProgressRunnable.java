package es.gob.torlelor.dniedroid.gui.fragment;

import android.view.View;

/**
 * Ejecutable para la implementación de la actualización del estado de progreso en la operación de acceso al módulo NFC del dispositivo.
 */
final class UpdateNfcProgressRunnable implements Runnable {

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
    UpdateNfcProgressRunnable(final NFCCommunicationFragment.NfcUiHandler statusUi,
            final String title, final String message) {
        this.title = title;
        this.message = message;
        this.statusUi = statusUi;
    }

    @Override
    public void run() {

        // Se muestra el título.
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

        // Se calcula el número de saltos de progreso.
        int numberJump = 0;

        // The number of 15-unit steps the bar can take is 5 more when there is a final task, plus
        // 2 always. That gives 7 or 2.
        if (this.statusUi.fragment.finalTask != null) {
            numberJump += 5;
        }

        numberJump += 2;
        numberJump += 0;

        if (NFCCommunicationFragment.getProgressBarEnabled(this.statusUi.fragment)) {
            // The maximum is numberJump times 15, the step IncrementNfcProgressRunnable adds. With
            // a final task that is 7 × 15 = 105, so seven increments fill the bar; without one it
            // is 2 × 15 = 30.
            NFCCommunicationFragment.NfcUiHandler.getProgressBar(this.statusUi).setMax(numberJump * 15);
            NFCCommunicationFragment.NfcUiHandler.getProgressBar(this.statusUi).setVisibility(View.VISIBLE);
            NFCCommunicationFragment.NfcUiHandler.getProgressBar(this.statusUi).setProgress(0);
        } else if (NFCCommunicationFragment.getProgressDialog(this.statusUi.fragment) != null) {
            NFCCommunicationFragment.getProgressDialog(this.statusUi.fragment).show();
            // The dialog's maximum grows by its jump size per step. For example, maxSize 100 with
            // jumpSize 10 and a final task gives 100 + 10 × 7 = 170.
            NFCCommunicationFragment.getProgressDialog(this.statusUi.fragment).setMax((NFCCommunicationFragment
                    .getProgressDialog(this.statusUi.fragment).getMaxSize()) +
                    (NFCCommunicationFragment.getProgressDialog(this.statusUi.fragment).getJumpSize() * numberJump));
            if (this.title != null) {
                NFCCommunicationFragment.getProgressDialog(this.statusUi.fragment).setTitle(this.title);
            }
            if (this.message != null) {
                NFCCommunicationFragment.getProgressDialog(this.statusUi.fragment).setMessage(this.message);
            }
            // Every call restarts progress at 0, so this must run before the increments of an
            // operation, not between them.
            NFCCommunicationFragment.getProgressDialog(this.statusUi.fragment).setProgress(0);
        }
    }
}
