package es.seldatro.android.asistencia.viewmodel;

import android.util.Log;

import es.seldatro.android.asistencia.adapter.sucesodiario.ComparatorSucesoDiarioItem;
import es.seldatro.android.asistencia.adapter.sucesodiario.RegistroManualItem;
import es.seldatro.android.asistencia.adapter.sucesodiario.RegistroManualPasadoItem;
import es.seldatro.android.asistencia.adapter.sucesodiario.RegistroProgramadoItem;
import es.seldatro.android.asistencia.adapter.sucesodiario.RegistroProgramadoPasadoItem;
import es.seldatro.android.asistencia.adapter.sucesodiario.SucesoDiarioItem;
import es.seldatro.android.asistencia.adapter.sucesodiario.SucesoManualConRegistroItem;
import es.seldatro.android.asistencia.adapter.sucesodiario.SucesoManualFuturoItem;
import es.seldatro.android.asistencia.adapter.sucesodiario.SucesoManualItem;
import es.seldatro.android.asistencia.adapter.sucesodiario.SucesoProgramadoConRegistroItem;
import es.seldatro.android.asistencia.adapter.sucesodiario.SucesoProgramadoFuturoItem;
import es.seldatro.android.asistencia.adapter.sucesodiario.SucesoProgramadoItem;
import es.seldatro.android.asistencia.modelo.GeneralParams;
import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.TipoAsistencia;
import es.seldatro.android.asistencia.modelo.TipoAsistente;
import es.seldatro.android.asistencia.modelo.TipoOrigenTopic;
import es.seldatro.android.asistencia.modelo.suceso.ISucesoDiario;
import es.seldatro.android.asistencia.modelo.suceso.Suceso;
import es.seldatro.android.asistencia.modelo.suceso.SucesoDiarioHistorico;
import es.seldatro.android.asistencia.modelo.suceso.SucesoDiarioProgramado;
import es.seldatro.android.asistencia.modelo.suceso.SucesoProgramadoConAsistencia;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 *  Convierte una lista de eventos diarios de una fecha especifica en una nueva lista de elementos con multiples tipos de vista,
 *  de manera que el RecyclerView muestra información diferente para asistencias pasadas, futuras o presentes.
 *  También es capaz de combinar los sucesos diarios programados con las asistencias relacionadas.
 */
class ListaEventosDiarios {
    private List<SucesoDiarioItem> mListaItems;
    private final GeneralParams mConfig;

    public ListaEventosDiarios(GeneralParams config) {
        mConfig= config;
    }

    /**
     * The list kind is chosen from the first element only, so every element is assumed to share
     * its TipoSucesoDiario. An empty input yields an empty list, never null.
     */
    public final void actualizarListaItems(List<ISucesoDiario> listaEventosDiarios) {
        if (listaEventosDiarios.size() > 0) {
            ISucesoDiario.TipoSucesoDiario tipo = listaEventosDiarios.get(0).getTipoSuceso();
            if (tipo == ISucesoDiario.TipoSucesoDiario.TIPO_SUCESO_DIA_PASADO) {
                mListaItems = construirListaRegistrosDiaPasado(listaEventosDiarios);
            }
            else if (tipo == ISucesoDiario.TipoSucesoDiario.TIPO_SUCESO_DIA_ACTUAL) {
                mListaItems = construirListaDiaActual(listaEventosDiarios);
            }
            else {
                mListaItems = construirListaDiaFuturo(listaEventosDiarios);
            }
        }
        else
            mListaItems = new ArrayList<>();
    }

    /**
     * Returns the field itself, not a copy, so caller changes alter this list. It is null until
     * actualizarListaItems has run once.
     */
    public final List getListaItems() {
        return mListaItems;
    }

    /**
     * Sorts mListaItems in place, so actualizarListaItems must have been called first. Items built
     * for today are unsorted until then: activities first, then unlinked records.
     */
    public final void ordenarListaItems() {
        Comparator<? super SucesoDiarioItem> compareByMyProperty = new ComparatorSucesoDiarioItem();
        mListaItems.sort(compareByMyProperty);
    }

    /**
     * Construye un Item para cada registro de asistencia.
     * Las asistencias pasadas no tienen actividad vinculada, solo se muestra el registro de asistencia en la vista.
     * @param listaEventosDiarios Registros de asistencia de un día pasado
     * @return Lista de elementos para mostrar en el RecyclerView
     */
    private List<SucesoDiarioItem> construirListaRegistrosDiaPasado(List<ISucesoDiario> listaEventosDiarios) {
        List<SucesoDiarioItem> listaItems = new ArrayList<>();
        for (ISucesoDiario asistdiario : listaEventosDiarios) {
            TipoAsistencia tipo = asistdiario.getRegistroAsistencia().getTipoAsistencia();
            SucesoDiarioItem item;
            // NORMAL, BLE, QR and EXTERNA records use the programmed layout. Any other type,
            // including null, falls through to the manual layout.
            if (tipo == TipoAsistencia.ASISTENCIA_NORMAL || tipo == TipoAsistencia.ASISTENCIA_BLE
                    || tipo == TipoAsistencia.ASISTENCIA_QR || tipo == TipoAsistencia.ASISTENCIA_EXTERNA)
                item = new RegistroProgramadoPasadoItem(asistdiario);
            else
                item = new RegistroManualPasadoItem(asistdiario);
            listaItems.add(item);
        }
        return listaItems;
    }

    /**
     * Construye un Item para cada suceso programado.
     * Las actividades no tienen una asistencia vinculadas.
     * @param listaEventosDiarios Sucesos programados para un día concreto en el futuro.
     * @return Lista de elementos para mostrar en el RecyclerView
     */
    private List<SucesoDiarioItem> construirListaDiaFuturo(List<ISucesoDiario> listaEventosDiarios) {
        List<SucesoDiarioItem> listaItems = new ArrayList<>();
        // Only the exact string "true" enables editing. "TRUE" or "1" leave it false.
        boolean actividadEditable = mConfig.getValor("attendance.topic.editable").equals("true");
        for (ISucesoDiario sucdiario : listaEventosDiarios) {
            TipoOrigenTopic tipo = sucdiario.getActividad().getTipoOrigen();
            SucesoDiarioItem item;
            // Only backend topics carry the editable flag. Every other origin gets the manual
            // future item.
            if (tipo == TipoOrigenTopic.TOPIC_ORIGEN_BACKEND)
                item = new SucesoProgramadoFuturoItem(sucdiario, actividadEditable);
            else
                item = new SucesoManualFuturoItem(sucdiario);
            listaItems.add(item);
        }
        return listaItems;
    }

    /**
     * Construye una serie de elementos para mostrar sucesos diarios programados para el día presente.
     * @param listaEventosDiario Lista de sucesos programados para el día presente. Los eventos pueden incluir una asistencia.
     * @return Lista de elementos para mostrar en el RecyclerView
     */
    private List<SucesoDiarioItem> construirListaDiaActual(List<ISucesoDiario> listaEventosDiario) {
        List<SucesoDiarioProgramado> listaProgramados = new ArrayList<>();
        List<SucesoDiarioHistorico> listaHistoricos = new ArrayList<>();
        // Filtro, separo las actividades programadas y el registro de asistencias en dos listas
        for (ISucesoDiario asistdiario : listaEventosDiario) {
            // The record check comes first, so an element that is both a record and an activity
            // goes to the historic list. Elements that are neither are dropped. The casts assume
            // these concrete classes.
            if (asistdiario.esRegistroAsistencia())
                listaHistoricos.add((SucesoDiarioHistorico) asistdiario);
            else if (asistdiario.esActividad()) {
                listaProgramados.add((SucesoDiarioProgramado) asistdiario);
            }
        }

        List<SucesoDiarioItem> listaItems = new ArrayList<>();
        for (SucesoDiarioProgramado sucdiario : listaProgramados) {
            // Each record links to at most one activity because matched records are removed below.
            // When two activities of the same topic overlap, the one earlier in the list takes the
            // record.
            int posicionRegistro = hayRegistroCoincidenteConActividad(sucdiario, listaHistoricos);
            SucesoDiarioItem item = null;
            if (posicionRegistro != -1) {
                ISucesoDiario asistencia = new SucesoProgramadoConAsistencia(sucdiario.getActividad(), sucdiario.getSuceso(),
                        listaHistoricos.get(posicionRegistro).getRegistroAsistencia());
                item = crearItemSucesoDiaHoy(asistencia);
                // This is remove(int), dropping by position. It runs after get() so the index is
                // still valid.
                listaHistoricos.remove(posicionRegistro);
            } else {
                // Como este es el día de hoy, la actividad se debe mostrar con los botones habilitados para generar una nueva asistencia.
                item = crearItemSucesoDiaHoy(sucdiario);
            }
            listaItems.add(item);
        }

        // Se añaden los registros que no han quedado vinculados a ninguna actividad.
        listaItems.addAll(construirListaRegistrosDiaActual(new ArrayList<>(listaHistoricos)));

        return listaItems;
    }

    /**
     * El SucesoDiario que se pasa como argumento contiene un registro de asistencia vinculado o es un suceso programado.
     * Se crea el Item adecuado.
     * @param sucesoDiario Suceso del día presente
     * @return Item para mostrar en la vista.
     */
    private SucesoDiarioItem crearItemSucesoDiaHoy(ISucesoDiario sucesoDiario) {
        boolean esAsistenciaEditable = mConfig.getValor("attendance.topic.editable").equals("true");
        SucesoDiarioItem item;
        // The two branches treat origins differently. Here only APP_ASISTENCIA is manual; below
        // only BACKEND is programmed. An origin that is neither is programmed with a record, but
        // manual without one.
        if (sucesoDiario.esActividad() && sucesoDiario.esRegistroAsistencia()) {
            boolean mostrarBotonReabrir = esMostrarBotonReabrir(sucesoDiario);
            if (sucesoDiario.getActividad().getTipoOrigen() == TipoOrigenTopic.TOPIC_ORIGEN_APP_ASISTENCIA)
                item = new SucesoManualConRegistroItem(sucesoDiario, mostrarBotonReabrir);
            else
                item = new SucesoProgramadoConRegistroItem(sucesoDiario, mostrarBotonReabrir, esAsistenciaEditable);
        } else {
            if (sucesoDiario.getActividad().getTipoOrigen() == TipoOrigenTopic.TOPIC_ORIGEN_BACKEND)
                item = new SucesoProgramadoItem(sucesoDiario, esAsistenciaEditable);
            else
                item = new SucesoManualItem(sucesoDiario);
        }
        return item;
    }

    /**
     * Construye un elemento para cada uno de los registros de asistencia del día actual.
     *
     * @param listaHistoricos Registros con asistencias ocurridas en el día actual
     * @return Serie de elementos para mostrar la información
     */
    private List<SucesoDiarioItem> construirListaRegistrosDiaActual(List<ISucesoDiario> listaHistoricos) {
        List<SucesoDiarioItem> listaItems = new ArrayList<>();
        for (ISucesoDiario sucesoDiario : listaHistoricos) {
            boolean mostrarBotonReabrir = esMostrarBotonReabrir(sucesoDiario);
            TipoAsistencia tipo = sucesoDiario.getRegistroAsistencia().getTipoAsistencia();
            SucesoDiarioItem item;
            if (tipo == TipoAsistencia.ASISTENCIA_NORMAL || tipo == TipoAsistencia.ASISTENCIA_BLE
                    || tipo == TipoAsistencia.ASISTENCIA_QR || tipo == TipoAsistencia.ASISTENCIA_EXTERNA)
                item = new RegistroProgramadoItem(sucesoDiario, mostrarBotonReabrir);
            else
                item = new RegistroManualItem(sucesoDiario, mostrarBotonReabrir);
            listaItems.add(item);
        }
        return listaItems;
    }

    /**
     * Considera el evento diario pasado como argumento y una serie de eventos históricos, para
     * establecer si alguno de los sucesos pertenece a la misma actividad programada y además tiene lugar
     * al mismo tiempo que el evento programado. Se consideran las horas de inicio y fin con una tolerancia de
     * 0 minutos.
     * @param sucProgramado Suceso programado
     * @param listaHistoricos Lista con un serie de asistencias programadas en la misma fecha.
     * @return Posición del primer registro vinculado al suceso programado, o -1 si no hay ninguno.
     */
    private int hayRegistroCoincidenteConActividad(SucesoDiarioProgramado sucProgramado, List<SucesoDiarioHistorico> listaHistoricos) {
        int posComprobar = -1;
        for (int i = 0; i < listaHistoricos.size(); ++i) {
            // The first matching record wins. An empty list returns -1.
            if (esMismoEventoEnHorario(sucProgramado, listaHistoricos.get(i))) {
                posComprobar = i;
                break;
            }
        }
        return posComprobar;
    }

    /**
     * Comprueba si el registro histórico pertenece al mismo topic que el suceso programado.
     * Extrae la hora del registro histórico y verifica si la hora extraída se solapa con el horario definido en el evento programado.
     * @param sucProgramado Suceso programado
     * @param registroHistorico Suceso que puede estar vinculado al suceso programado
     * @return TRUE si el suceso programado y el histórico tienen el mismo topic y están programados en la misma franja horaria.
     */
    private boolean esMismoEventoEnHorario(SucesoDiarioProgramado sucProgramado, SucesoDiarioHistorico registroHistorico) {
        if (!sucProgramado.getActividad().getIdTopic().equals(registroHistorico.getRegistroAsistencia().getIdTopic())) return false;

        Date horaInicio;
        Date horaFin;
        Suceso suceso = sucProgramado.getSuceso();
        // Without a Suceso there is no time window, so no record can be linked.
        if (suceso != null) {
            horaInicio = suceso.getHoraInicio();
            horaFin = suceso.getHoraFin();
        } else
            return false;

        // Obtengo la hora a partir del registro de asistencia y solamente comparo la parte de la hora.
        Date horaRegistro = obtenerHoraRegistro(registroHistorico.getRegistroAsistencia().getFecha());
        // Both ends are inclusive: with a 10:00–11:00 window, records at 10:00 and 11:00 both
        // match. This works only if getHoraInicio/getHoraFin sit on the same base day as
        // obtenerHoraRegistro. A window with start later than end, such as 23:00–01:00, never
        // matches.
        return horaInicio.compareTo(horaRegistro) <= 0 && horaFin.compareTo(horaRegistro) >= 0;
    }

    /**
     * Obtiene la hora de la asistencia eliminando la información de la fecha
     */
    private Date obtenerHoraRegistro(Date fechaRegistro) {
        // Both Calendars use the default time zone, so the hour and minute kept are local time.
        Calendar horaOriginal = Calendar.getInstance();
        horaOriginal.setTime(fechaRegistro);

        Calendar horaDestino = Calendar.getInstance();
        // Resets to the epoch instant before copying hour and minute, so seconds and millis are
        // dropped. For example, 10:45:59.300 on any date becomes 10:45:00.000 on the epoch's local
        // date.
        horaDestino.setTimeInMillis(0);
        horaDestino.set(Calendar.HOUR_OF_DAY, horaOriginal.get(Calendar.HOUR_OF_DAY));
        horaDestino.set(Calendar.MINUTE, horaOriginal.get(Calendar.MINUTE));
        return horaDestino.getTime();
    }

    /**
     * Verifica si se cumplen las condiciones para mostrar el botón de reabrir evento.
     * El asistente del registro tiene que ser el organizador y el registro debe haberse
     * producido dentro del tiempo de reapertura configurado (30 minutos por defecto).
     * @return TRUE si mostrar el botón reabrir evento.
     */
    private boolean esMostrarBotonReabrir(ISucesoDiario sucesoDiario) {
        RegistroAsistencia registro = sucesoDiario.getRegistroAsistencia();
        boolean mostrarBotonReabrir = false;
        // Only a record whose attendee is the organizer can be reopened.
        if (registro.getTipoAsistente() == TipoAsistente.ASISTENTE_ORGANIZADOR) {
            Date fechaRegistro = registro.getFecha();
            long timeMillisActual = Calendar.getInstance().getTimeInMillis();
            long timeMillisRegistro = fechaRegistro.getTime();

            // The absolute value means a record time ahead of the device clock also counts inside
            // the window.
            long diferenciaEnMilis = Math.abs(timeMillisActual - timeMillisRegistro  );
            long tiempoLimiteEnMilis;
            try {
                // Converts minutes to millis: "45" gives 2,700,000 ms. A missing or non-numeric
                // value, including null (NumberFormatException), falls back to 30 minutes =
                // 1,800,000 ms. A negative value never shows the button.
                tiempoLimiteEnMilis = Long.parseLong(mConfig.getValor("attendance.reopening.minutes")) * 60 * 1000;
            } catch (Exception e) {
                Log.d("Asistencia", "Error", e);
                tiempoLimiteEnMilis = 30 * 60 * 1000; // 30 minutos por defecto
            }
            // Inclusive: a record exactly at the limit still shows the button.
            if (diferenciaEnMilis <= tiempoLimiteEnMilis) {
                mostrarBotonReabrir = true;
            }
        }
        return mostrarBotonReabrir;
    }

}
