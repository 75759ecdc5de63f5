package es.seldatro.android.asistencia.modelo.suceso;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import es.seldatro.android.asistencia.modelo.Topic;
import es.seldatro.android.asistencia.room.converters.DateConverter;
import es.seldatro.android.asistencia.room.converters.DiasSemanaConverter;
import es.seldatro.android.asistencia.room.objects.TopicDB;
import es.seldatro.android.asistencia.visor.ColisionHorariosException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Stored in the sucesos table. Deleting its TopicDB row deletes the suceso too. topicPadre is not
 * persisted; only topicId is.
 */
@Entity(tableName = "sucesos",
        foreignKeys = @ForeignKey(entity = TopicDB.class,
                onDelete = ForeignKey.CASCADE,
                parentColumns = "id",
                childColumns = ("topic_id")))
@TypeConverters({DateConverter.class, DiasSemanaConverter.class})
public class Suceso {
    //region Propiedades
    @Ignore
    private Topic                   topicPadre;
    @PrimaryKey(autoGenerate = true)
    private Long                    id;
    @ColumnInfo(name = "hora_inicio")
    private Date                    horaInicio;
    @ColumnInfo(name = "hora_fin")
    private Date                    horaFin;
    @ColumnInfo(name = "dias_semana")
    private List<String>            diasSemana;
    private String                  info;
    @ColumnInfo(name = "topic_id", index = true)
    public Long                     topicId;
    //endregion

    //region Constructores

    public Suceso() {
        // Keeps the current hour and minute on a date near the epoch, with the end one hour later,
        // matching the small date part that estaHorarioDentroDeIntervalo expects.
        Calendar cal = Calendar.getInstance();
        int hora = cal.get( Calendar.HOUR_OF_DAY);
        int minuto = cal.get( Calendar.MINUTE);
        cal.setTimeInMillis( 0);
        cal.add( Calendar.HOUR_OF_DAY, hora);
        cal.add( Calendar.MINUTE, minuto);
        horaInicio = cal.getTime();
        cal.add( Calendar.HOUR_OF_DAY, 1);
        horaFin = cal.getTime();
        // singletonList cannot be changed. Replace it through setDiasSemana rather than adding to
        // it.
        diasSemana = Collections.singletonList("L");
        info = "";
    }

    @Ignore
    public Suceso(Date horaInicio, Date horaFin, List<String> diasSemana, String info) {
        // Both dates must be non-null. The day list is kept as given, not copied.
        this.horaInicio = (Date)horaInicio.clone();
        this.horaFin = (Date)horaFin.clone();
        this.diasSemana = diasSemana;
        this.info = info;
    }

    @Ignore
    public Suceso(Suceso suceso_copiar) {
        id = suceso_copiar.id;
        topicId = suceso_copiar.topicId;
        // The source must already have a parent topic, because setTopicPadre reads its id.
        setTopicPadre( suceso_copiar.getTopicPadre());
        horaInicio = suceso_copiar.horaInicio == null ? null : (Date) (suceso_copiar.horaInicio.clone());
        horaFin =  suceso_copiar.horaFin == null ? null : (Date) (suceso_copiar.horaFin.clone());
        // The source day list must be non-null.
        diasSemana = new ArrayList<>();
        diasSemana.addAll( suceso_copiar.diasSemana);
        info = suceso_copiar.info; //Realmente no es necesario porque es un String (objeto INMUTABLE)
    }
    //endregion

    //region Gets

    public List<String> getDiasSemana() {
        return diasSemana;
    }
    public Date getHoraFin() {
        // Returns the stored Date itself, so any change a caller makes alters this suceso.
        return horaFin == null ? null : horaFin;
    }
    public Date getHoraInicio() {
        return horaInicio == null ? null : horaInicio;
    }
    public Long getId() {
        return id;
    }
    public String getInfo() {
        return info;
    }
    public Topic getTopicPadre() {
        return topicPadre;
    }
    public Long getTopicPadreId() {
        return topicId;
    }
    //endregion

    //region Sets

    public void setDiasSemana(List<String> diasSemana) {
        this.diasSemana = diasSemana;
    }
    public void setHoraFin(Date horaFin) {
        this.horaFin = (Date) horaFin.clone();
    }
    public void setHoraInicio(Date horaInicio) {
        this.horaInicio = (Date) horaInicio.clone();
    }
    public void setHoraInicioFin(Date horaInicio, Date horaFin) {
        // Start must be strictly before end. Equal times are rejected here, unlike
        // Topic.setFechas.
        if (horaInicio.compareTo( horaFin) >= 0)
            throw new IllegalArgumentException( "La hora de inicio no puede ser mayor que la hora del fin de la actividad");
        this.horaInicio = (Date) horaInicio.clone();
        this.horaFin = (Date) horaFin.clone();
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setInfo(String info) {
        this.info = info;
    }
    // Final because a constructor calls it. topicId takes the parent's id at this moment and does
    // not follow later changes to that id.
    public final void setTopicPadre(Topic topicPadre) {
        this.topicId = topicPadre.getId();
        this.topicPadre = topicPadre;
    }
    //endregion

    //region Métodos
    /**
     * Indica si las horas especificadas pertenecen dentro del intervalo de tiempo del suceso.
     * @param suceso cuyo horario está comprendido. No puede ser nulo
     * @param intervaloInicio Fecha-hora, cuya parte correspondiente a fecha debe ser pequeña
     * @param intervaloFin Fecha-hora, cuya parte correspondiente a fecha debe ser pequeña
     * @return true si el suceso acontece dentro del intervalo, false si no lo hace.
     */
    public static boolean estaHorarioDentroDeIntervalo(Suceso suceso, Date intervaloInicio, Date intervaloFin) {
        Date fechaInicio = suceso.getHoraInicio();
        Date fechaFin = suceso.getHoraFin();
        // Whole instants are compared, so both sides must share the same date part. Touching ends
        // don't count: 10:00–11:00 against 11:00–12:00 gives false.
        boolean sucesoDentroIntervalo =
            //Fecha de inicio del suceso dentro del intervalo
                ((fechaInicio.compareTo( intervaloInicio) <= 0 && fechaFin.compareTo( intervaloInicio)> 0) ||
                //Comprobar si es un suceso contenedor del suceso
                (fechaInicio.compareTo( intervaloInicio) >= 0 && fechaFin.compareTo( intervaloFin) <= 0) ||
                //Fin del suceso dentro del intervalo
                (fechaInicio.compareTo( intervaloFin) < 0 && fechaFin.compareTo( intervaloFin) > 0));
        if (sucesoDentroIntervalo)
            return true;
        return false;
    }

    /**
     * Método dedicado a saber si en dos listas, hay elementos comunes.
     * @param list1 lista a verificar. No puede ser nula
     * @param list2 lista a verificar. No puede ser nula
     * @return true si hay elementos comunes
     */
    private static boolean hayElementosComunes(List<String> list1, List<String> list2) {
        // An empty list on either side gives false, so a suceso without days never collides.
        for( String elemento : list1)
            if (list2.contains( elemento))
                return true;
        return false;
    }


    /**
     * Método dedicado a comprobar si hay alguna colisión horaria en el suceso. Si en algún día de la semana
     * común los horarios se solapan, se considera una colisión y no se permite.
     * @param sucesoComparar instancia a comparar con la actual.
     * @throws ColisionHorariosException si hay un horario coincidente.
     */
    public void comprobarSiHorarioCoincide(Suceso sucesoComparar) {
        // The exception names this suceso's parent topic, not the parent of the compared one.
        if ( hayElementosComunes( this.diasSemana, sucesoComparar.getDiasSemana())) { // comprobar diaSemana
            if (estaHorarioDentroDeIntervalo( sucesoComparar, this.horaInicio, this.horaFin))
                throw new ColisionHorariosException( this.getTopicPadre());
        }
    }

    //endregion
}
