package es.gob.torlelor.dniedroid.gui.fragment;

import android.view.View;

/**
 * Ejecutable que implementa la ocultación de componentes.
 */
final class HideNfcStatusRunnable implements Runnable {

    /**
     * Manejador de la interfaz de usuario.
     */
    private final NFCCommunicationFragment.NfcUiHandler statusUi;

    /**
     * Constructor del ejecutable.
     * @param statusUi Manejador de la interfaz de usuario.
     */
    HideNfcStatusRunnable(final NFCCommunicationFragment.NfcUiHandler statusUi) {
        this.statusUi = statusUi;
    }

    @Override
    public void run() {
        // Ocultar barra y textos.
        if (NFCCommunicationFragment.getProgressBarEnabled(this.statusUi.fragment)) {
            NFCCommunicationFragment.NfcUiHandler.getProgressBar(this.statusUi).setVisibility(View.GONE);
        }
        NFCCommunicationFragment.getTitleView(this.statusUi.fragment).setVisibility(View.GONE);
        NFCCommunicationFragment.getDescriptionView(this.statusUi.fragment).setVisibility(View.GONE);
        NFCCommunicationFragment.getResultImage(this.statusUi.fragment).setVisibility(View.GONE);

        // Ocultar icono de DNItronic.
        NFCCommunicationFragment.getDnieImage(this.statusUi.fragment).clearAnimation();
        NFCCommunicationFragment.getDnieImage(this.statusUi.fragment).setVisibility(View.GONE);
    }
}
