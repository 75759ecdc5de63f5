/*
 * Forwards each LiveData value to the AsistenciaAutoViewModel it was built with: mode 0 sends it
 * to procesarActividadesDia, and any other mode sends it to procesarEventoEnCurso.
 */
package es.seldatro.android.asistencia.viewmodel;

import androidx.lifecycle.Observer;

import es.seldatro.android.commons.utils.livedata.Resource;

/**
 * Clase auxiliar para permitir conexión con LiveData de forma interna
 */
public final class ResourceObserver implements Observer {

    public final int mode;

    public final AsistenciaAutoViewModel viewModel;

    public ResourceObserver(AsistenciaAutoViewModel viewModel, int mode) {
        this.mode=mode;
        this.viewModel=viewModel;
    }

    @Override
    public final void onChanged(Object resource) {
        // The value is cast to Resource without a check, so a value of any other type throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                this.viewModel.procesarActividadesDia((Resource) resource);
                return;
            default:
                this.viewModel.procesarEventoEnCurso((Resource) resource);
                return;
        }
    }
}
