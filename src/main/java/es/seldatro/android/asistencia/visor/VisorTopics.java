/*
 * Keeps its own list of activities (Topic) and answers schedule questions about it: which
 * scheduled entries fall on a date, where a free one-hour slot lies, and which activities to check
 * for clashes after a change. setActividades must run before the slot search over all activities
 * and before both verificar methods, which iterate mActividades without a null check. The conflict
 * flag decides whether those searches and checks look at every activity or only at the one
 * involved. Slot searches test hourly windows only against sucesos marked "L", the string
 * getCadenaDiaSemana returns for Calendar.MONDAY.
 */
package es.seldatro.android.asistencia.visor;

import es.seldatro.android.asistencia.modelo.Topic;
import es.seldatro.android.asistencia.modelo.suceso.Suceso;
import es.seldatro.android.asistencia.modelo.suceso.SucesoDiarioProgramado;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Clase que se encarga de mostrar las actividades del usuario
 */
public class VisorTopics {
    private static final int INTERVALO_BUSQUEDA_MINUTOS = 60;
    public static final String HORA_INICIAL = "10:00";
    private static final int HORA_INICIAL_INTERNA = 10;

    /**
     * Null until setActividades runs; after that it is a new list built by this class, so adding
     * or removing entries in the caller's list does not change it.
     */
    private List<Topic> mActividades;

    /**
     * Only desactivarConflictosHorariosOtrasActividades changes it, and only to false; no method
     * here sets it back to true.
     */
    private boolean mBuscarConflictosHorarioOtrasActividadesActivo = true;

    public VisorTopics() {
    }

    /**
     * With the flag on, the hour must be free in every activity whose dates overlap the previous
     * topic's start and end; with it off, only the previous topic's own sucesos are checked.
     */
    public Suceso crearSucesoNoCoincidente(Topic mTopicPrevio) {
        if (this.mBuscarConflictosHorarioOtrasActividadesActivo) {
            return this.crearSucesoNoCoincidente(mTopicPrevio.getFechaInicio(), mTopicPrevio.getFechaFin());
        } else {
            return this.crearSucesoNoCoincidenteEnActividad(mTopicPrevio);
        }
    }

    private Suceso crearSucesoNoCoincidente(Date fechaInicio, Date fechaFin) {
        Calendar calendarLocal = Calendar.getInstance();
        // Epoch millis with field 11 (HOUR_OF_DAY) set to 10 gives 10:00 local time on a fixed
        // reference day, so only the time of day is compared; the two dates only pick which
        // activities count.
        calendarLocal.setTimeInMillis(0L);
        calendarLocal.set(11, 10);
        Date fechaHoraLibre = calendarLocal.getTime();
        boolean encontrado = false;

        // Se busca, en saltos de una hora desde las 10:00, la primera hora libre
        for (int i = 0; i < 24; ++i) {
            // Twenty-four steps of 60 minutes (field 12 is MINUTE) cover 10:00 through 09:00 of
            // the next day: i=0 is 10:00, i=14 is 00:00, i=23 is 09:00.
            fechaHoraLibre = calendarLocal.getTime();
            if (this.esHoraLibreEnFecha(fechaInicio, fechaFin, fechaHoraLibre)) {
                encontrado = true;
                break;
            }

            calendarLocal.add(12, 60);
        }

        if (!encontrado) {
            throw new IllegalArgumentException("No hay horarios libres esa fecha");
        } else {
            // The break leaves the calendar on the free start, so one more hour gives the end: a
            // free 12:00 yields a Suceso from 12:00 to 13:00 marked "L".
            calendarLocal.add(12, 60);
            Date fechaHoraFin = calendarLocal.getTime();
            return new Suceso(fechaHoraLibre, fechaHoraFin, Collections.singletonList("L"), "");
        }
    }

    private Suceso crearSucesoNoCoincidenteEnActividad(Topic topic) {
        Calendar calendarLocal = Calendar.getInstance();
        calendarLocal.setTimeInMillis(0L);
        calendarLocal.set(11, 10);
        Date fechaHoraLibre = calendarLocal.getTime();
        boolean encontrado = false;

        for (int i = 0; i < 24; ++i) {
            fechaHoraLibre = calendarLocal.getTime();
            // Only the given topic's own "L" sucesos can block an hour here, so mActividades is
            // never read and may still be null.
            if (!this.esHoraOcupadaEnActividad(fechaHoraLibre, "L", (topic))) {
                encontrado = true;
                break;
            }

            calendarLocal.add(12, 60);
        }

        if (!encontrado) {
            throw new IllegalArgumentException("No hay horarios libres esa fecha");
        } else {
            calendarLocal.add(12, 60);
            Date fechaHoraFin = calendarLocal.getTime();
            return new Suceso(fechaHoraLibre, fechaHoraFin, Collections.singletonList("L"), "");
        }
    }

    /**
     * A topic without defined dates, or a null bound, never overlaps, so such topics never block a
     * slot in esHoraLibreEnFecha.
     */
    private static boolean esActividadCoincidenteConIntervalo(Topic topic, Date fechaInicio, Date fechaFin) {
        if (topic.tieneFechasDefinidas() && fechaInicio != null && fechaFin != null) {
            Date topicFechaInicio = topic.getFechaInicio();
            Date topicFechaFin = topic.getFechaFin();
            boolean incluido;
            boolean incluidoDos;
            boolean tercerIncluido;
            // Bounds are inclusive, so touching ends count. The three tests cover a topic that
            // contains fechaInicio, one lying inside the interval, and one that contains fechaFin:
            // a topic from 5 to 10 against an interval from 8 to 12 passes the first test.
            incluido = topicFechaInicio.compareTo(fechaInicio) <= 0 && topicFechaFin.compareTo(fechaInicio) >= 0;
            incluidoDos = topicFechaInicio.compareTo(fechaInicio) >= 0 && topicFechaFin.compareTo(fechaFin) <= 0;
            tercerIncluido = topicFechaInicio.compareTo(fechaFin) <= 0 && topicFechaFin.compareTo(fechaFin) >= 0;
            return incluido || incluidoDos || tercerIncluido;
        } else {
            return false;
        }
    }

    /**
     * Returns true for an empty list. Otherwise it returns false at the first overlapping activity
     * whose "L" sucesos cover the hour starting at fechaHora.
     */
    private boolean esHoraLibreEnFecha(Date fechaInicio, Date fechaFin, Date fechaHora) {
        Iterator iteradorActividades = this.mActividades.iterator();

        while (true) {
            Topic topic;
            do {
                if (!iteradorActividades.hasNext()) {
                    return true;
                }

                topic = (Topic) iteradorActividades.next();
            } while (!esActividadCoincidenteConIntervalo(topic, fechaInicio, fechaFin));

            if (esHoraOcupadaEnActividad(fechaHora, "L", topic)) {
                return false;
            }
        }
    }

    /**
     * Tests only the sucesos whose day list contains diaSemana and stops at the first one that
     * occupies the hour; getSucesos() must not be null here.
     */
    private boolean esHoraOcupadaEnActividad(Date fechaInicio, String diaSemana, Topic topic) {
        Iterator iteradorSucesos = (topic).getSucesos().iterator();

        Suceso suceso;
        do {
            do {
                if (!iteradorSucesos.hasNext()) {
                    return false;
                }

                suceso = (Suceso) iteradorSucesos.next();
            } while (!suceso.getDiasSemana().contains(diaSemana));
        } while (!esHoraOcupadaEnSuceso(fechaInicio, suceso));

        return true;
    }

    /**
     * Tests the window from fechaHora to one hour later, so 11:00 checks 11:00 to 12:00.
     */
    private static boolean esHoraOcupadaEnSuceso(Date fechaHora, Suceso suceso) {
        Calendar calendarLocal = null;
        calendarLocal = Calendar.getInstance();
        calendarLocal.setTimeInMillis(0L);
        calendarLocal.setTime(fechaHora);
        calendarLocal.add(12, 60);
        return Suceso.estaHorarioDentroDeIntervalo(suceso, fechaHora, calendarLocal.getTime());
    }

    private static String getCadenaDiaSemana(int diaSemana) {
        // Indexed by Calendar.DAY_OF_WEEK, which runs from 1 (SUNDAY) to 7 (SATURDAY), so slot 0
        // is never read and 2 (MONDAY) gives "L".
        String[] diasSemana = new String[]{"", "D", "L", "M", "X", "J", "V", "S"};
        return diasSemana[diaSemana];
    }

    /**
     * Appends to the caller's list. The weekday is taken from fecha in the default time zone
     * (field 7 is DAY_OF_WEEK), so a Wednesday adds one entry for each suceso listing "X".
     */
    private void obtenerActividadesConSucesosEnFecha(Date fecha, Topic actividadConSucesos, List<SucesoDiarioProgramado> sucesosDia) {
        Calendar calendarLocal = null;
        calendarLocal = Calendar.getInstance();
        calendarLocal.setTime(fecha);
        int diaSemanaInt = calendarLocal.get(7);
        String diaSemana = getCadenaDiaSemana(diaSemanaInt);
        Iterator iteradorSucesos = actividadConSucesos.getSucesos().iterator();

        while (iteradorSucesos.hasNext()) {
            Suceso suceso = (Suceso) iteradorSucesos.next();
            if (suceso.getDiasSemana().contains(diaSemana)) {
                sucesosDia.add(new SucesoDiarioProgramado(actividadConSucesos, suceso));
            }
        }
    }

    /**
     * Por defecto se buscan conflictos con todas las actividades.
     * Se puede utilizar esta función para desactivar estas búsquedas
     */
    public void desactivarConflictosHorariosOtrasActividades() {
        this.mBuscarConflictosHorarioOtrasActividadesActivo = false;
    }

    public List<SucesoDiarioProgramado> obtenerActividadesDeFecha(Date fecha) {
        ArrayList<SucesoDiarioProgramado> sucesosDia = new ArrayList();
        if (this.mActividades != null) {
            Iterator iteradorActividades = this.mActividades.iterator();

            while (iteradorActividades.hasNext()) {
                Topic actividad = (Topic) iteradorActividades.next();
                // Both bounds are inclusive, and activities without defined dates are listed on
                // every date.
                boolean valida = actividad.tieneFechasDefinidas() && actividad.getFechaInicio().compareTo(fecha) <= 0 && actividad.getFechaFin().compareTo(fecha) >= 0;
                if (valida || !actividad.tieneFechasDefinidas()) {
                    // An activity with null or empty sucesos appears once as a whole entry; any
                    // other activity appears only through sucesos set for fecha's weekday, so it
                    // may add nothing.
                    if (actividad.getSucesos() != null && actividad.getSucesos().size() > 0) {
                        this.obtenerActividadesConSucesosEnFecha(fecha, actividad, sucesosDia);
                    } else {
                        sucesosDia.add(new SucesoDiarioProgramado(actividad));
                    }
                }
            }
        }

        sucesosDia.sort(new ComparatorSucesoDiario());
        return sucesosDia;
    }

    /**
     * Replaces any earlier list; a null argument throws NullPointerException at iterator().
     */
    public void setActividades(List<Topic> mActividades) {
        this.mActividades = new ArrayList();

        Topic actividad;
        for (Iterator iterador = mActividades.iterator(); iterador.hasNext(); this.mActividades.add(new Topic(actividad))) {
            actividad = (Topic) iterador.next();
        }

    }

    public void verificarCambioDeHorario(Suceso suceso) {
        Topic topicSuceso = suceso.getTopicPadre();
        Iterator iteradorActividades = this.mActividades.iterator();

        while (iteradorActividades.hasNext()) {
            Topic topicActividad = (Topic) iteradorActividades.next();
            // The suceso's own parent, matched by getId, is always checked; other activities are
            // checked only when the flag is on and they overlap the parent in time.
            if ((topicActividad).getId().equals(topicSuceso.getId())) {
                (topicActividad).comprobarSiAlgunHorarioCoincide(suceso);
            } else if (this.mBuscarConflictosHorarioOtrasActividadesActivo && (topicActividad).esActividadCoincidenteEnTiempo(topicSuceso)) {
                (topicActividad).comprobarSiAlgunHorarioCoincide(suceso);
            }
        }

    }

    public void verificarHorariosActividad(Topic topic) {
        if (this.mBuscarConflictosHorarioOtrasActividadesActivo) {
            String topicSucesoId = topic.getIdTopic();
            Iterator iteradorActividades = this.mActividades.iterator();

            while (iteradorActividades.hasNext()) {
                Topic topicActividad = (Topic) iteradorActividades.next();
                // Every activity except the topic itself, matched by getIdTopic, is checked, with
                // no time-overlap filter.
                if (!topicActividad.getIdTopic().equals(topicSucesoId)) {
                    (topicActividad).comprobarSiAlgunHorarioCoincide(topic);
                }
            }
        }

    }
}
