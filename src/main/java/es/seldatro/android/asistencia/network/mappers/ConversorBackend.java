package es.seldatro.android.asistencia.network.mappers;

import es.seldatro.android.asistencia.modelo.Member;
import es.seldatro.android.asistencia.modelo.TipoOrigenTopic;
import es.seldatro.android.asistencia.modelo.Topic;
import es.seldatro.android.asistencia.modelo.TopicMember;
import es.seldatro.android.asistencia.modelo.suceso.Suceso;
import es.seldatro.android.asistencia.network.objects.Agenda;
import es.seldatro.android.asistencia.network.objects.MemberNetwork;
import es.seldatro.android.asistencia.network.objects.MemberTopic;
import es.seldatro.android.asistencia.network.objects.SetTopicsRequest;
import es.seldatro.android.asistencia.network.objects.SucesoNetwork;
import es.seldatro.android.asistencia.network.objects.TopicMemberNetwork;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Métodos estáticos a los que delegan otras clases conversoras que convierten entre los modelos
 * locales de la app y los de las llamadas de red al backend.
 */
public final class ConversorBackend {

    /**
     * no debe instanciarse.
     */
    private ConversorBackend() {
        throw new IllegalStateException("No se puede instanciar");
    }

    /**
     * Construye una agenda con los datos de la actividad especificada.
     */
    public static Agenda buildAgenda(Topic topic) {
        // Null dates are sent as null strings. The event list must not be null, because it is
        // iterated.
        String fechaInicio = convertirDateAFechaString(topic.getFechaInicio());
        String fechaFin = convertirDateAFechaString(topic.getFechaFin());
        List<SucesoNetwork> sucesos = convertirSucesosABackend(topic.getSucesos());
        return new Agenda(fechaInicio, fechaFin, sucesos);
    }

    /**
     * Método auxiliar usado internamente, que convierte desde el modelo tipo de una
     * Actividad de backend, al modelo de tipo local de una actividad en Android.
     */
    private static TipoOrigenTopic convertirATipoOrigenTopic(String tipoOrigenTopic) {
        // Only the exact, case-sensitive "COMMON" maps to the backend origin. "CUSTOM" and any
        // other value map to the app origin, and null throws NullPointerException.
        return tipoOrigenTopic.equals("COMMON")
                ? TipoOrigenTopic.TOPIC_ORIGEN_BACKEND
                : TipoOrigenTopic.TOPIC_ORIGEN_APP_ASISTENCIA;
    }

    /**
     * Método auxiliar usado internamente, que convierte desde el modelo tipo de una Actividad en
     * Android, al modelo de tipo de una actividad en el backend.
     */
    private static String convertirATipoTopicBackend(TipoOrigenTopic tipoOrigenTopic) {
        // Inverse of convertirATipoOrigenTopic. Every origin other than TOPIC_ORIGEN_BACKEND is
        // sent as "CUSTOM", which reads back as the app origin.
        return tipoOrigenTopic == TipoOrigenTopic.TOPIC_ORIGEN_BACKEND
                ? "COMMON"
                : "CUSTOM";
    }

    /**
     * Convierte un topic de un evento al formato usado en conexión al backend.
     */
    private static MemberTopic convertirActividadABackend(Topic topic) {
        MemberTopic memberTopic = new MemberTopic();
        memberTopic.setIdTopic(topic.getIdTopic());
        memberTopic.setEditTime(topic.getEditTime());
        memberTopic.setTipo(convertirATipoTopicBackend(topic.getTipoOrigen()));
        Agenda agenda = buildAgenda(topic);
        memberTopic.setAgenda(agenda);
        return memberTopic;
    }

    /**
     * Convierte la información de una actividad desde el formato utilizado en conexión al backend.
     */
    public static Topic convertirActividadBackend(MemberTopic memberTopic) {
        Topic topic = new Topic();
        topic.setIdTopic(memberTopic.getIdTopic());
        topic.setNombre(memberTopic.getNombre());
        topic.setInfo(memberTopic.getInfo());
        topic.setTipoOrigen(convertirATipoOrigenTopic(memberTopic.getTipo()));

        // The agenda and each of its parts are optional. A missing part leaves the Topic as
        // constructed.
        if (memberTopic.getAgenda() != null) {
            // Dates are applied only as a pair, so if either string is missing, neither is set. An
            // unparsable string still reaches setFechas as null.
            if (memberTopic.getAgenda().getFechaInicio() != null && memberTopic.getAgenda().getFechaFin() != null) {
                Date fechaInicio = convertirStringFechaADate(memberTopic.getAgenda().getFechaInicio());
                Date fechaFin = convertirStringFechaADate(memberTopic.getAgenda().getFechaFin());
                topic.setFechas(fechaInicio, fechaFin);
            }

            if (memberTopic.getAgenda().getSucesos() != null) {
                List<Suceso> sucesos = convertirSucesosBackend(memberTopic.getAgenda().getSucesos());
                topic.setSucesos(sucesos);
            }
        }

        return topic;
    }

    /**
     * Convierte un topic a un topic base desde el formato usado en conexión al backend.
     */
    public static TopicMember convertirActividadBaseBackend(TopicMemberNetwork topicMemberNetwork) {
        TopicMember topicMember = new TopicMember();
        topicMember.setIdTopic(topicMemberNetwork.getIdTopic());
        topicMember.setNombre(topicMemberNetwork.getNombre());
        topicMember.setInfo(topicMemberNetwork.getInfo());
        topicMember.setTipoOrigen(convertirATipoOrigenTopic(topicMemberNetwork.getTipo()));

        if (topicMemberNetwork.getMember() != null) {
            topicMember.setMember(convertirMemberDeBackend(topicMemberNetwork.getMember()));
        }

        return topicMember;
    }

    /**
     * Convierte una lista de actividades al formato usado en conexión al backend.
     */
    public static List<MemberTopic> convertirActividadesABackend(List<Topic> topicList) {
        List<MemberTopic> memberTopics = new ArrayList<>();
        // Output keeps the input order, one entry per topic. A null list throws
        // NullPointerException.
        for (Topic topic : topicList) {
            memberTopics.add(convertirActividadABackend(topic));
        }
        return memberTopics;
    }

    /**
     * Convierte una lista de actividades desde el formato usado en conexión al backend.
     */
    public static List<Topic> convertirActividadesBackend(List<MemberTopic> memberTopics) {
        List<Topic> topicList = new ArrayList<>();
        for (MemberTopic memberTopic : memberTopics) {
            topicList.add(convertirActividadBackend(memberTopic));
        }
        return topicList;
    }

    /**
     * Convierte una lista de actividades editadas al formato usado en conexión al backend.
     */
    public static List<SetTopicsRequest> convertirActividadesEditadasABackend(List<Topic> editedTopics) {
        List<SetTopicsRequest> setTopicsRequests = new ArrayList<>();

        for (Topic topic : editedTopics) {
            // This compiles only because MemberTopic is assignable to SetTopicsRequest. Each
            // edited topic carries its id, edit time, type and agenda.
            setTopicsRequests.add(convertirActividadABackend(topic));
        }
        return setTopicsRequests;
    }

    /**
     * Convierte una lista de cadenas a una cadena con delimitadores coma (,).
     */
    private static String convertirArrayStringsAString(List<String> stringArray) {
        StringBuilder stringBuilder = new StringBuilder();
        // A comma follows every element but the last, e.g. [L, M, X] gives "L,M,X". The list must
        // hold at least one element, since get(size - 1) on an empty list throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < stringArray.size() - 1; i++) {
            stringBuilder.append(stringArray.get(i)).append(",");
        }
        return stringBuilder.append(stringArray.get(stringArray.size() - 1)).toString();
    }

    /**
     * Convierte una fecha al formato yyyy-MM-dd.
     */
    private static String convertirDateAFechaString(Date fecha) {
        if (fecha != null) {
            // A new SimpleDateFormat is built per call because instances are not thread-safe.
            // Formatting uses the default time zone.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(fecha);
        }
        return null;
    }

    /**
     * Convierte una hora al formato HH:mm.
     */
    private static String convertirDateAStringHora(Date hora) {
        // Every Suceso must carry both hours, since formatting null throws NullPointerException.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(hora);
    }

    /**
     * Convierte el modelo de Member de backend al modelo de Member de Android.
     */
    public static Member convertirMemberDeBackend(MemberNetwork member) {
        // The member must not be null, because it is dereferenced directly.
        return new Member(member.getUsername(), member.getFirstname(), member.getLastname());
    }

    /**
     * Convierte una fecha desde el formato yyyy-MM-dd.
     */
    private static Date convertirStringFechaADate(String fecha) {
        Date fechaStringAsDate = null;
        try {
            // Null, empty or unparsable text all yield null. Parse errors are swallowed, not
            // reported.
            if (fecha != null && fecha.length() > 0) {
                fechaStringAsDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(fecha);
            }
        } catch (ParseException ignored) {
        }
        return fechaStringAsDate;
    }

    /**
     * Convierte una hora desde el formato HH:mm.
     */
    public static Date convertirStringHoraADate(String hora) {
        Date horaStringAsDate = null;
        if (hora != null) {
            try {
                // Only hour and minute are read, so the Date falls on the epoch day in the default
                // time zone, e.g. "09:30" becomes 09:30 on that day. Unlike the date parser, bad
                // text throws IllegalArgumentException, while null still returns null.
                horaStringAsDate = new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(hora);
            } catch (ParseException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return horaStringAsDate;
    }

    /**
     * Convierte una lista de sucesos al formato de conexión utilizado en el backend.
     */
    private static List<SucesoNetwork> convertirSucesosABackend(List<Suceso> sucesos) {
        List<SucesoNetwork> sucesosNetwork = new ArrayList<>();
        for (Suceso sucesoIt : sucesos) {
            SucesoNetwork sucesoNetwork = new SucesoNetwork();
            sucesoNetwork.setHoraInicio(convertirDateAStringHora(sucesoIt.getHoraInicio()));
            sucesoNetwork.setHoraFin(convertirDateAStringHora(sucesoIt.getHoraFin()));
            sucesoNetwork.setDiasSemana(convertirArrayStringsAString(sucesoIt.getDiasSemana()));
            sucesoNetwork.setInfo(sucesoIt.getInfo());
            sucesosNetwork.add(sucesoNetwork);
        }
        return sucesosNetwork;
    }

    /**
     * Convierte una lista de sucesos desde el formato de conexión utilizado en el backend.
     */
    private static List<Suceso> convertirSucesosBackend(List<SucesoNetwork> sucesos) {
        List<Suceso> sucesosResult = new ArrayList<>();
        for (SucesoNetwork sucesoIt : sucesos) {
            Suceso suceso = new Suceso();
            // A missing hour becomes null. Bad hour text throws IllegalArgumentException and
            // aborts the whole list.
            suceso.setHoraInicioFin(convertirStringHoraADate(sucesoIt.getHoraInicio()),
                    convertirStringHoraADate(sucesoIt.getHoraFin()));
            // Days are split on commas with any surrounding whitespace, e.g. "L, M ,X" gives [L,
            // M, X]. Arrays.asList returns a fixed-size list and the default singleton list is
            // immutable, so adding or removing days later throws UnsupportedOperationException.
            if (sucesoIt.getDiasSemana() != null && sucesoIt.getDiasSemana().length() != 0) {
                String[] diasStringSplit = sucesoIt.getDiasSemana().split("\\s*,\\s*");
                List<String> diasList = Arrays.asList(diasStringSplit);
                suceso.setDiasSemana(diasList);
            } else {
                // Sin días indicados se usa "L" por defecto.
                suceso.setDiasSemana(Collections.singletonList("L"));
            }
            suceso.setInfo(sucesoIt.getInfo());
            sucesosResult.add(suceso);
        }
        return sucesosResult;
    }

}
