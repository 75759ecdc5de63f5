/*
 * Base for every day card. It wraps one ISucesoDiario and forwards the activity,
 * attendance-record, event and schedule lookups to it, and it gives each instance a process-wide
 * id. Subclasses answer the type questions and set the buttons and the look on the two view holder
 * kinds. The pinned flag is shared state that they read when sizing buttons.
 */
package es.seldatro.android.asistencia.adapter.sucesodiario;

import es.seldatro.android.asistencia.adapter.calendario.FlatTopicAdapter;
import es.seldatro.android.asistencia.adapter.topic.TopicAdapter;
import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.Topic;
import es.seldatro.android.asistencia.modelo.suceso.ISucesoDiario;
import es.seldatro.android.asistencia.modelo.suceso.Suceso;

import java.util.concurrent.atomic.AtomicLong;

public abstract class SucesoDiarioItem implements ISucesoDiarioItem {

    /**
     * A shared counter: getAndIncrement gives each new item the next id, starting at 0, with no
     * duplicates even across threads.
     */
    private final static AtomicLong mAutoId = new AtomicLong(0);
    private final long mId = mAutoId.getAndIncrement();
    public final ISucesoDiario sucesoDiario;
    /**
     * Starts false, is changed only through setPinned or direct field access, and is read by
     * subclasses in establecerBotonesDelSuceso.
     */
    public boolean pinned;

    public SucesoDiarioItem(ISucesoDiario sucesoDiario) {
        this.sucesoDiario = sucesoDiario;
        this.pinned = false;
    }

    public boolean estaEnclavijada() {
        return pinned;
    }

    public abstract void establecerBotonesDelSuceso(TopicAdapter.TopicViewHolder topicViewHolder);

    @Override
    public Topic getActividad() {
        return sucesoDiario.getActividad();
    }

    public long getId() {
        return mId;
    }

    @Override
    public RegistroAsistencia getRegistroAsistencia() {
        return sucesoDiario.getRegistroAsistencia();
    }

    @Override
    public Suceso getSuceso() {
        return sucesoDiario.getSuceso();
    }

    public abstract void mostrarAspectoTarjeta(TopicAdapter.TopicViewHolder topicViewHolder);

    public abstract void mostrarAspectoTarjeta(FlatTopicAdapter.FlatTopicViewHolder topicViewHolder);

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    @Override
    public boolean tieneHorario() {
        return sucesoDiario.tieneHorario();
    }
}
