package es.gob.torlelor.dniedroid.gui.fragment;

import android.view.View;

import es.dniedroidfnmt.R;

/**
 * Ejecutable que implementa la visualización del progreso de comunicación con la vista asociada a una actividad.
 */
final class ShowProgressRunnable implements Runnable {

    /**
     * Clase para la monitorización del progreso con la vista de la actividad.
     */
    private final NetworkCommunicationFragment.StatusUi statusUi;

    /**
     * Contruye el ejecutable para la visualización del progreso de comunicación con la vista asociada a una actividad.
     * @param statusUi Clase para la monitorización de la comunicación con la vista de la actividad.
     */
    ShowProgressRunnable(final NetworkCommunicationFragment.StatusUi statusUi) {
        this.statusUi = statusUi;
    }

    @Override
    public void run() {
        // Se muestra y manda mensaje de proceso en curso.
        if (NetworkCommunicationFragment.isProgressBarEnabled(this.statusUi.fragment)) {

            // This assumes the progress bar was also enabled when StatusUi was built. Otherwise
            // the bar was never looked up.
            NetworkCommunicationFragment.StatusUi.getProgressBar(this.statusUi).setVisibility(View.VISIBLE);
            NetworkCommunicationFragment.getTitleView(this.statusUi.fragment)
                    .setText(this.statusUi.fragment.getString(R.string.lib_netcomm_downloading));
            NetworkCommunicationFragment.getTitleView(this.statusUi.fragment)
                    .setVisibility(View.VISIBLE);

        } else if (NetworkCommunicationFragment.getProgressDialog(this.statusUi.fragment) != null) {

            // The dialog is shown whenever one is set, even with useDialog false. The title and
            // the progress reset apply only when useDialog is true.
            NetworkCommunicationFragment.getProgressDialog(this.statusUi.fragment).show();

            if (NetworkCommunicationFragment.isUseDialog(this.statusUi.fragment)) {
                NetworkCommunicationFragment.getProgressDialog(this.statusUi.fragment).setTitle(this.statusUi.fragment
                        .getString(R.string.lib_netcomm_downloading));
                // Each call restarts the dialog's progress at 0.
                NetworkCommunicationFragment.getProgressDialog(this.statusUi.fragment).setProgress(0);
            }
        }
    }
}
