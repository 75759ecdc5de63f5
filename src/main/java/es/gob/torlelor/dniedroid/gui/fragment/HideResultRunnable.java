package es.gob.torlelor.dniedroid.gui.fragment;

import android.view.View;

import es.dniedroidfnmt.R;

/**
 * Ejecutable que implementa la ocultación de los componentes de la vista que muestran el resultado de la
 * comunicación de red.
 */
final class HideResultRunnable implements Runnable {

    /**
     * Clase para la monitorización de la comunicación con la vista de la actividad.
     */
    private final NetworkCommunicationFragment.StatusUi statusUi;

    /**
     * Construye el ejecutable empleado en la ocultación de los componentes relativos al resultado de la operación.
     * @param statusUi Clase para la monitorización de la comunicación con la vista de la actividad.
     */
    HideResultRunnable(final NetworkCommunicationFragment.StatusUi statusUi) {
        this.statusUi = statusUi;
    }

    @Override
    public void run() {
        // Ocultar textos e imagen de resultado.
        NetworkCommunicationFragment.getTitleView(this.statusUi.fragment).setVisibility(View.GONE);
        NetworkCommunicationFragment.getDescriptionView(this.statusUi.fragment).setVisibility(View.GONE);
        // The icon is reset before hiding. A later step that only makes the image visible then
        // shows checked_false, not the warning icon left by a failure.
        NetworkCommunicationFragment.getResultImage(this.statusUi.fragment).setImageResource(R.drawable.checked_false);
        NetworkCommunicationFragment.getResultImage(this.statusUi.fragment).setVisibility(View.GONE);
    }
}
