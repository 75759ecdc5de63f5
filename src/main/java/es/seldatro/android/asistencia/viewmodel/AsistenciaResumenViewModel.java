package es.seldatro.android.asistencia.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import es.seldatro.android.asistencia.modelo.RegistroAsistencia;

/**
 * View model para almacenar los datos de la asistencia mostrada en el resumen y su origen.
 */
public class AsistenciaResumenViewModel extends ViewModel {

    private final MutableLiveData<RegistroAsistencia> mAsistenciaObservable =
            new MutableLiveData<>();

    /**
     * Defaults to ORIGEN_NUEVA_ASISTENCIA. This is a plain field, not LiveData, so observers are
     * not told when it changes.
     */
    private OrigenMarcaje mOrigenMarcaje = OrigenMarcaje.ORIGEN_NUEVA_ASISTENCIA;

    // Obtenemos el registro de asistencia generado a partir del marcaje actual
    public LiveData<RegistroAsistencia> getAsistenciaObservable() {
        return mAsistenciaObservable;
    }

    public OrigenMarcaje getOrigenMarcaje() {
        return mOrigenMarcaje;
    }

    public void setAsistencia(RegistroAsistencia asistencia) {
        // setValue requires the main thread; use postValue from a background thread.
        mAsistenciaObservable.setValue(asistencia);
    }

    public void setOrigenMarcaje(OrigenMarcaje origenMarcaje) {
        mOrigenMarcaje = origenMarcaje;
    }

    public enum OrigenMarcaje {
        ORIGEN_NUEVA_ASISTENCIA,
        ORIGEN_HISTORICO_ASISTENCIA,
        ORIGEN_CALENDARIO,
        ORIGEN_NUEVA_ASISTENCIA_MANUAL
    }
}
