/*
 * Loads the latest attendance records for a user type off the main thread and publishes them as a
 * Resource. solicitarUltimosRegistros must be called on the main thread: it publishes loading with
 * setValue, then a new thread runs DoLoadLastAssistances and posts the result. The result's data
 * is also kept, so getAsistencia can return items by index.
 */
package es.seldatro.android.asistencia.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import es.seldatro.android.asistencia.interactor.DoLoadLastAssistances;
import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.TipoUsuario;
import es.seldatro.android.asistencia.repositorio.Repositorio;
import es.seldatro.android.commons.utils.livedata.Resource;

import java.util.List;

public class HistoryViewModel extends ViewModel {

    private final Repositorio mRepositorio;
    private final MutableLiveData<Resource<List<RegistroAsistencia>>> mAsistenciasObservable;
    /**
     * Null until the first load finishes, and replaced by each later load.
     */
    private List<RegistroAsistencia> mAsistencias;

    public HistoryViewModel (Repositorio repositorio) {
        mAsistenciasObservable = new MutableLiveData<>();
        mRepositorio = repositorio;
    }

    private void cargarUltimosRegistros(DoLoadLastAssistances interactor, TipoUsuario usuario) {
        Resource<List<RegistroAsistencia>> resource = interactor.execute(usuario);
        mAsistencias = resource.data;
        mAsistenciasObservable.postValue(resource);
    }

    /**
     * The index must fall within the list from the last finished load, for example a position from
     * the list that observers received.
     */
    public RegistroAsistencia getAsistencia(int indice) {
        return mAsistencias.get(indice);
    }

    public LiveData<Resource<List<RegistroAsistencia>>> getGrupoAsistenciasObservable() {
        return mAsistenciasObservable;
    }

    public void solicitarUltimosRegistros(TipoUsuario tipoUsuario) {
        mAsistenciasObservable.setValue(Resource.loading(null));
        DoLoadLastAssistances interactor = new DoLoadLastAssistances(mRepositorio);
        new Thread(() -> cargarUltimosRegistros(interactor, tipoUsuario)).start();
    }
}
