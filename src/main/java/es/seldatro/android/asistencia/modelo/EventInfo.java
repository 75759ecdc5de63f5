/*
 * Extends the base event data with who attended and how: the member, the user and attendee types,
 * the attendance type and mode, notes, origin, address, location and a server timestamp. There are
 * three constructors. The first builds an empty object, the second takes only the base fields and
 * leaves its own fields null, and the third copies another EventInfo. That copy rebuilds the
 * member and location objects and clones the server time, while it shares the enum values and
 * strings.
 */
package es.seldatro.android.asistencia.modelo;

import java.util.Date;

public class EventInfo extends EventInfoBase {
    private Member member;
    private TipoUsuario tipoUsuario;
    private TipoAsistente tipoAsistente;
    private TipoAsistencia tipoAsistencia;
    private String notasAsistencia;
    private String origen;
    private String ip;
    private ModoAsistencia modoAsistencia;
    private Ubicacion ubicacion;
    private Date serverTime;

    public EventInfo() {
        super();
    }

    public EventInfo(EventInfoBase evi) {
        super(evi);
    }

    /**
     * Copy constructor; evi.member must not be null, because the Member copy constructor reads its
     * fields and would throw a NullPointerException.
     */
    public EventInfo(EventInfo evi) {
        super(evi);

        member = new Member(evi.member);
        tipoUsuario = evi.tipoUsuario;
        tipoAsistente = evi.tipoAsistente;
        tipoAsistencia = evi.tipoAsistencia;
        notasAsistencia = evi.notasAsistencia;
        origen = evi.origen;
        ip = evi.ip;
        modoAsistencia = evi.modoAsistencia;
        ubicacion = new Ubicacion(evi.ubicacion);
        // The server time is cloned so that neither copy can change the other's Date; a null time
        // stays null.
        serverTime = evi.serverTime == null ? null : (Date)evi.serverTime.clone();
    }

    public String getIp() {
        return ip;
    }
    public Member getMember() {
        return member;
    }
    public ModoAsistencia getModoAsistencia() {
        return modoAsistencia;
    }
    public String getNotasAsistencia() {
        return notasAsistencia;
    }
    public String getOrigen() {
        return origen;
    }
    public Date getServerTime() {
        // Returns a clone, so a caller that changes the returned Date leaves the stored time
        // untouched.
        return serverTime == null ? null : (Date)serverTime.clone();
    }
    public TipoAsistencia getTipoAsistencia() {
        return tipoAsistencia;
    }
    public TipoAsistente getTipoAsistente() {
        return tipoAsistente;
    }
    public TipoUsuario getTipoUsuario() {
        return tipoUsuario;
    }
    public Ubicacion getUbicacion() {
        return ubicacion;
    }

    public void setIp(String vIp){
        ip = vIp;
    }

    public void setMember(Member member) {this.member = member;}

    public void setModoAsistencia(ModoAsistencia modoAsistencia) {
        this.modoAsistencia = modoAsistencia;
    }

    public void setNotasAsistencia(String notasAsistencia) {
        this.notasAsistencia = notasAsistencia;
    }

    public void setOrigen(String origen) {
        this.origen = origen;
    }
    /**
     * Stores a clone of the argument, so passing null throws a NullPointerException from the clone
     * call.
     */
    public void setServerTime(Date sTime) {
        this.serverTime = (Date)sTime.clone();
    }

    public void setTipoAsistencia(TipoAsistencia tipoAsistencia) { this.tipoAsistencia = tipoAsistencia;}

    public void setTipoAsistente(TipoAsistente tipoAsistente) {
        this.tipoAsistente = tipoAsistente;
    }

    public void setTipoUsuario(TipoUsuario tipoUsuario) {
        this.tipoUsuario = tipoUsuario;
    }
    public void setUbicacion(Ubicacion ubicacion) {
        this.ubicacion = ubicacion;
    }
}
