/*
 * Runnable that stores a view model, a date and a mode, then on run hands the view model and date
 * to one of two static methods of AsistenciaAutoViewModel.
 */
package es.seldatro.android.asistencia.viewmodel;

import java.util.Date;

public final class AsistenciaAutoTask implements Runnable {
    public final int modo;
    public final AsistenciaAutoViewModel viewModel;
    public final Date fecha;

    public AsistenciaAutoTask(AsistenciaAutoViewModel viewModel, Date date, int modo) {
        this.modo = modo;
        this.viewModel = viewModel;
        this.fecha = date;
    }

    @Override
    public final void run() {
        switch (modo) {
            case 0:
                AsistenciaAutoViewModel.ejecutarTareaPrincipal(viewModel, fecha);
                return;
            // Every mode other than 0, such as 1 or -1, takes this branch.
            default:
                AsistenciaAutoViewModel.ejecutarTareaAlternativa(viewModel, fecha);
                return;
        }
    }
}
