/*
 * Pairs an event type with the attendance record it belongs to; the constructor passes both values
 * through the setters, which store them by reference without null checks.
 */
package es.seldatro.android.asistencia.modelo;

public class AperturaEvento {

     private TipoEvento tipoEvento;
     private RegistroAsistencia registroAsistencia;

     public AperturaEvento (TipoEvento te,RegistroAsistencia ra) {
         setTipoEvento(te);
         setRegistroAsistencia(ra);
     }


    public RegistroAsistencia getRegistroAsistencia ()  { return this.registroAsistencia;}

    public TipoEvento getTipoEvento ()  { return this.tipoEvento;}

    public void setRegistroAsistencia ( RegistroAsistencia vra)   {
         this.registroAsistencia=vra;
    }

    public void setTipoEvento ( TipoEvento vte)   {
        this.tipoEvento=vte;
    }
}
