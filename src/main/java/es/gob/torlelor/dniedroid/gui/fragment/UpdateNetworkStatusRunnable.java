package es.gob.torlelor.dniedroid.gui.fragment;

import android.view.View;

/**
 * Actualiza los estados del elemento {@link NetworkCommunicationFragment.StatusUi} que muestra los estados sobre el proceso
 * asociado.
 */
final class UpdateNetworkStatusRunnable implements Runnable {

    /**
     * Título del mensaje de notificación.
     */
    private final String title;

    /**
     * Mensaje de notificación.
     */
    private final String message;

    /**
     * Monitorización del progreso del proceso.
     */
    private final NetworkCommunicationFragment.StatusUi statusUi;

    /**
     * Construye el ejecutable que actualiza los estados del módulo de comunicaciones a través de la red.
     * @param statusUi Clase para la monitorización de la comunicación con la vista de la actividad.
     * @param title    Título del estado.
     * @param message  Mensaje informativo.
     */
    UpdateNetworkStatusRunnable(
            final NetworkCommunicationFragment.StatusUi statusUi,
            final String title,
            final String message) {
        this.statusUi = statusUi;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {

        // The bar branch assumes the bar was looked up when StatusUi was built. A null title or
        // message leaves the current text.
        if (NetworkCommunicationFragment.isProgressBarEnabled(this.statusUi.fragment)) {

            if (this.title != null) {
                NetworkCommunicationFragment.getTitleView(this.statusUi.fragment).setText(this.title);
                NetworkCommunicationFragment.getTitleView(this.statusUi.fragment)
                        .setVisibility(View.VISIBLE);
            }

            if (this.message != null) {
                NetworkCommunicationFragment.getDescriptionView(this.statusUi.fragment).setText(this.message);
                NetworkCommunicationFragment.getDescriptionView(this.statusUi.fragment)
                        .setVisibility(View.VISIBLE);
            }

            if (!NetworkCommunicationFragment.StatusUi.getProgressBar(this.statusUi).isShown()) {
                NetworkCommunicationFragment.StatusUi.getProgressBar(this.statusUi).setVisibility(View.VISIBLE);
            }

        } else if (NetworkCommunicationFragment.getProgressDialog(this.statusUi.fragment) != null) {
            // The dialog is shown even with useDialog false. Title and message are applied only
            // when useDialog is true.
            if (!NetworkCommunicationFragment.getProgressDialog(this.statusUi.fragment).isShowing()) {
                NetworkCommunicationFragment.getProgressDialog(this.statusUi.fragment).show();
            }
            if (NetworkCommunicationFragment.isUseDialog(this.statusUi.fragment)) {
                if (this.title != null) {
                    NetworkCommunicationFragment.getProgressDialog(this.statusUi.fragment).setTitle(this.title);
                }
                // Unlike the title, the message is passed on even when it is null.
                NetworkCommunicationFragment.getProgressDialog(this.statusUi.fragment).setMessage(this.message);
            }
        }
    }
}
