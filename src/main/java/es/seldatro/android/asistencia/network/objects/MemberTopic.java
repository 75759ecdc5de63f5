/*
 * Extends the topic request with a name, an info text and a type, so an instance carries the base
 * topic id, edit time and calendar plus its own three strings. Only the type has a setter; name
 * and info are fixed by a constructor or written into the fields by a JSON parser.
 */
package es.seldatro.android.asistencia.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MemberTopic extends SetTopicsRequest {

    @JsonProperty("info")
    @SerializedName("info")
    private String info;

    @JsonProperty("name")
    @SerializedName("name")
    private String nombre;

    @JsonProperty("type")
    @SerializedName("type")
    private String tipo;

    public MemberTopic() {
        super();
    }

    public MemberTopic(String idTopic, String nombre, String info, String tipo, Date editTime, Agenda agenda) {
        super(idTopic, editTime, agenda);
        this.nombre = nombre;
        this.info = info;
        this.tipo = tipo;
    }

    /**
     * The base copy constructor clones the edit time and builds a new Agenda from the other's, so
     * those parts aren't shared; the three strings are immutable and can be shared.
     */
    public MemberTopic(MemberTopic other) {
        super(other);
        nombre = other.nombre;
        info = other.info;
        tipo = other.tipo;
    }

    public String getInfo() {
        return info;
    }

    public String getNombre() {
        return nombre;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(final String tipo) {
        this.tipo = tipo;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // super.equals repeats the class check and compares id, edit time and calendar, so a
        // MemberTopic never equals a plain SetTopicsRequest with the same base fields.
        if (!super.equals(o)) {
            return false;
        }
        final MemberTopic that = (MemberTopic) o;
        return Objects.equals(nombre, that.nombre) && Objects.equals(info, that.info) && Objects.equals(tipo, that.tipo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), nombre, info, tipo);
    }
}
