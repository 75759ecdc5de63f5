/*
 * Fetches several attendance events one after another and publishes them as a single list. The
 * calling thread sends a request for each code and waits on a shared lock until the listener's
 * callback notifies it, so requests never overlap. Successes are appended to the current result
 * list and failures are skipped. An atomic flag rejects overlapping runs, and either the final
 * list or an interruption error is posted to the LiveData.
 */
package es.seldatro.android.asistencia.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import es.seldatro.android.asistencia.modelo.EventInfoBase;
import es.seldatro.android.asistencia.network.ClienteBackendAsistencia;
import es.seldatro.android.asistencia.network.mappers.EventInfoMapper;
import es.seldatro.android.asistencia.network.objects.EventNetwork;
import es.seldatro.android.asistencia.network.task.IGetEventTask;
import es.seldatro.android.asistencia.repositorio.Repositorio;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.commons.utils.livedata.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ConsultarGrupoEventos
{
    private final ClienteBackendAsistencia mClienteBackend;
    private final MutableLiveData<Resource<List<EventInfoBase>>> mEventosAsistencia;
    /**
     * Guards the result list and the wait/notify hand-off between the calling thread and the
     * callbacks.
     */
    private final Object mLock;
    private final AtomicBoolean mConsultaEnMarcha;
    /**
     * Recreated at the start of each run; the list that is published is this same object.
     */
    private List<EventInfoBase> mEventosConsultados;

    public ConsultarGrupoEventos(Repositorio repositorio)
    {
        mClienteBackend = repositorio.getClienteBackend();

        mEventosAsistencia = new MutableLiveData<>();

        mLock = new Object();
        mConsultaEnMarcha = new AtomicBoolean(false);
    }

    private void consultarEventoEnBackend(final String codigoAsistencia)
    {
        mClienteBackend.setGetEventTaskListener(crearGetEventListener());
        mClienteBackend.doGetEventAsync(codigoAsistencia, true);
    }

    @NonNull
    private IGetEventTask.Listener crearGetEventListener()
    {
        return new IGetEventTask.Listener()
        {
            @Override
            public void onGetEventCompleted(@Nullable EventNetwork eventResponse)
            {
                EventInfoBase evento = EventInfoMapper.convertirEventoBaseDeBackend(eventResponse);

                synchronized (mLock)
                {
                    mEventosConsultados.add(evento);
                    // Wakes the caller waiting on this code so that it moves on to the next one.
                    mLock.notify();
                }
            }

            @Override
            public void onGetEventError(@NonNull ErrorResponse error)
            {
                // A failed code must also wake the caller, or the loop would wait forever.
                synchronized (mLock)
                {
                    // En caso de error, no añadir el evento aunque continuamos procesando el resto
                    mLock.notify();
                }
            }
        };
    }

    public void consultarCodigosAsistencia(final List<String> listaCodigos)
    {
        // A second call while a run is active returns at once and publishes nothing.
        if (!mConsultaEnMarcha.compareAndSet(false, true))
        {
            return;
        }

        mEventosConsultados = new ArrayList<>();

        // postValue may be called from any thread, unlike setValue.
        mEventosAsistencia.postValue(Resource.<List<EventInfoBase>>loading(null));

        for (String codigo : listaCodigos)
        {
            try
            {
                // The request is started while the lock is held, and wait releases it, so a
                // callback cannot notify before the caller is waiting and the notify is never
                // lost.
                synchronized (mLock)
                {
                    consultarEventoEnBackend(codigo);
                    mLock.wait();
                }
            }
            catch (InterruptedException e)
            {
                // On interruption the partial results are dropped, an error carrying the exception
                // message is posted and the flag is cleared so a new run can start.
                mEventosAsistencia.postValue(Resource.<List<EventInfoBase>>error(e.getMessage(), null));
                mConsultaEnMarcha.set(false);

                return;
            }
        }

        // Example: codes A, B and C with B failing give a success list holding the events for A
        // and C, in that order; an empty code list gives an empty success list.
        mEventosAsistencia.postValue(Resource.success(mEventosConsultados));
        mConsultaEnMarcha.set(false);
    }

    public LiveData<Resource<List<EventInfoBase>>> obtenerEventosObservables()
    {
        return mEventosAsistencia;
    }
}
