/*
 * Creates a new activity. execute publishes loading, converts the topic into a backend request and
 * sends it asynchronously. When the backend answers, the returned member topic is converted back,
 * saved in the local repository on a new thread, and only then published as success. A backend
 * error is published with its full message and nothing is saved. execute returns null, so callers
 * read the outcome from the observable.
 */
package es.seldatro.android.asistencia.interactor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import es.seldatro.android.asistencia.modelo.Topic;
import es.seldatro.android.asistencia.network.ClienteBackendAsistencia;
import es.seldatro.android.asistencia.network.mappers.AddTopicRequestMapper;
import es.seldatro.android.asistencia.network.mappers.ConversorBackend;
import es.seldatro.android.asistencia.network.objects.AddTopicRequest;
import es.seldatro.android.asistencia.network.objects.MemberTopic;
import es.seldatro.android.asistencia.network.task.IAddTopicTask;
import es.seldatro.android.asistencia.repositorio.Repositorio;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.commons.utils.livedata.Resource;

import java.util.ArrayList;
import java.util.List;

public class CrearNuevaActividad extends UseCase<Void, Topic>
{
    private final ClienteBackendAsistencia mClienteBackend;
    private final MutableLiveData<Resource<Topic>> mNuevoTopic;

    public CrearNuevaActividad(Repositorio repositorio)
    {
        super(repositorio);
        mClienteBackend = repositorio.getClienteBackend();
        mNuevoTopic = new MutableLiveData<>();
    }

    private IAddTopicTask.Listener crearAddTopicListener()
    {
        return new IAddTopicTask.Listener()
        {
            @Override
            public void onAddTopicCompleted(MemberTopic result)
            {
                // The published topic is the one built from the backend response, not the one
                // passed to execute.
                Topic topic = ConversorBackend.convertirActividadBackend(result);
                guardarActividadAsync(topic);
            }

            @Override
            public void onAddTopicError(ErrorResponse error)
            {
                mNuevoTopic.postValue(Resource.<Topic>error(error.getMensajeCompleto(), null));
            }
        };
    }

    private void enviarNuevaActividadAlBackend(Topic topicACrear)
    {
        AddTopicRequest requisicion = AddTopicRequestMapper.convertirABackend(topicACrear);

        // The listener is registered on the shared client before the request so that the response
        // reaches this instance.
        mClienteBackend.setAddTopicTaskListener(crearAddTopicListener());
        mClienteBackend.doAddTopicAsync(requisicion);
    }

    private void guardarActividadLocal(final Topic topicAGuardar)
    {
        List<Topic> listaCrearTopics= new ArrayList<>();
        listaCrearTopics.add(topicAGuardar);
        // The repository takes a list, so the single topic is wrapped in one.
        repositorio.guardarActividades(listaCrearTopics);

        // Posted after the save, so observers see success only once the topic is stored locally;
        // postValue is needed because this runs on the worker thread.
        mNuevoTopic.postValue(Resource.success(topicAGuardar));
    }

    private void guardarActividadAsync(final Topic topicAGuardar)
    {
        // The repository write runs on its own thread rather than inside the backend callback.
        Thread guardarActividadAsyncThread = new Thread(() -> guardarActividadLocal(topicAGuardar));

        guardarActividadAsyncThread.start();
    }

    @Override
    public Void execute(final Topic topicACrear)
    {
        // Lanza loading
        mNuevoTopic.setValue(Resource.<Topic>loading(null));

        enviarNuevaActividadAlBackend(topicACrear);
        return null;
    }

    public LiveData<Resource<Topic>> obtenerActividadObservable()
    {
        return mNuevoTopic;
    }
}
