package es.gob.torlelor.dniedroid.gui.fragment;

import android.view.View;

import es.dniedroidfnmt.R;

/**
 * Ejecutable que implementa la visualización de los componentes de la vista de la actividad para el seguimiento de la operación de lectura
 * de los datos de la certificación digital existente en el módulo NFC del terminal.
 */
final class ShowNfcReadRunnable implements Runnable {

    /**
     * Clase para la monitorización del progreso con la vista de la actividad.
     */
    private final NFCCommunicationFragment.NfcUiHandler statusUi;

    /**
     * Construye el ejecutable para la visualización de los estados de la operación de lectura en la vista de la actividad.
     * @param statusUi Clase para la monitorización de la comunicación con la vista de la actividad.
     */
    ShowNfcReadRunnable(final NFCCommunicationFragment.NfcUiHandler statusUi) {
        this.statusUi = statusUi;
    }

    @Override
    public void run() {
        // Se muestra y manda mensaje de proceso en curso.
        if (NFCCommunicationFragment.getTextMessagesEnabled(this.statusUi.fragment)) {
            NFCCommunicationFragment.getTitleView(this.statusUi.fragment).setText(R.string.lib_process_title);
            NFCCommunicationFragment.getTitleView(this.statusUi.fragment).setVisibility(View.VISIBLE);
            NFCCommunicationFragment.getDescriptionView(this.statusUi.fragment).setText(R.string.lib_process_msg_read);
            NFCCommunicationFragment.getDescriptionView(this.statusUi.fragment).setVisibility(View.VISIBLE);
        } else {
            NFCCommunicationFragment.getTitleView(this.statusUi.fragment).setVisibility(View.GONE);
            NFCCommunicationFragment.getDescriptionView(this.statusUi.fragment).setVisibility(View.GONE);
        }

        // Se muestra la imagen de chip y se cargara el picc.
        NFCCommunicationFragment.getResultImage(this.statusUi.fragment).setVisibility(View.GONE);
        // Clearing first stops any animation still running, such as the grey close animation,
        // before the image is replaced with the read image.
        NFCCommunicationFragment.getDnieImage(this.statusUi.fragment).clearAnimation();
        NFCCommunicationFragment.getDnieImage(this.statusUi.fragment).setImageResource(R.drawable.dni30_peq);
        //noinspection ConstantConditions
        NFCCommunicationFragment.getDnieImage(this.statusUi.fragment).setVisibility(View.VISIBLE);
    }
}
