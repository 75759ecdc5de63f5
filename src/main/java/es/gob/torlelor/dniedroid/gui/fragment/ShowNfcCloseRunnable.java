package es.gob.torlelor.dniedroid.gui.fragment;

import android.view.View;

import es.dniedroidfnmt.R;

/**
 * Ejecutable que muestra los componentes para informar del cierre de la comunicación con el módulo NFC del dispositivo.
 */
final class ShowNfcCloseRunnable implements Runnable {

    /**
     * Clase para la monitorización del progreso con la vista de la actividad.
     */
    private final NFCCommunicationFragment.NfcUiHandler statusUi;

    /**
     * Construye el ejecutable para la visualización de los estados de la operación de cierre de la comunicación con el módulo NFC
     * en la vista de la actividad.
     * @param statusUi Clase para la monitorización de la comunicación con la vista de la actividad.
     */
    ShowNfcCloseRunnable(final NFCCommunicationFragment.NfcUiHandler statusUi) {
        this.statusUi = statusUi;
    }

    @Override
    public void run() {
        // Mostrar titulo de retirar tarjeta y breve explicacion.
        if (NFCCommunicationFragment.getTextMessagesEnabled(this.statusUi.fragment)) {
            NFCCommunicationFragment.getTitleView(this.statusUi.fragment).setText(R.string.lib_process_title);
            NFCCommunicationFragment.getTitleView(this.statusUi.fragment).setVisibility(View.VISIBLE);
            NFCCommunicationFragment.getDescriptionView(this.statusUi.fragment).setText(R.string.lib_nfc_device_close);
            NFCCommunicationFragment.getDescriptionView(this.statusUi.fragment).setVisibility(View.VISIBLE);
        }

        // Cargar imagen PICC y animacion de retirada.
        NFCCommunicationFragment.getResultImage(this.statusUi.fragment).setVisibility(View.GONE);
        // The grey image is set and made visible before the animation starts, so the animation
        // plays on the new image.
        NFCCommunicationFragment.getDnieImage(this.statusUi.fragment).setImageResource(R.drawable.dni30_grey_peq);
        NFCCommunicationFragment.getDnieImage(this.statusUi.fragment).setVisibility(View.VISIBLE);
        NFCCommunicationFragment.getDnieImage(this.statusUi.fragment)
                .startAnimation(NFCCommunicationFragment.getGreyAnimation(this.statusUi.fragment));
    }
}
