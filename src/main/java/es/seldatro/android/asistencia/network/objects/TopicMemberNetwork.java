/*
 * Pairs a topic's id, name, info and type with one member object, read from or written to JSON
 * under the keys given. Only type and member have setters; id, name and info are fixed at
 * construction or written into the fields by the parser. equals and hashCode cover all five
 * fields, so the member's own equals and hashCode take part in the result.
 */
package es.seldatro.android.asistencia.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TopicMemberNetwork implements Serializable {

    @JsonProperty("topicId")
    @SerializedName("topicId")
    private String idTopic;

    @JsonProperty("name")
    @SerializedName("name")
    private String nombre;

    @JsonProperty("info")
    @SerializedName("info")
    private String info;

    @JsonProperty("type")
    @SerializedName("type")
    private String tipo;

    @JsonProperty("member")
    @SerializedName("member")
    private MemberNetwork member;

    public TopicMemberNetwork() {
        super();
    }

    public TopicMemberNetwork(String idTopic, String nombre, String info, String tipo, MemberNetwork member) {
        super();
        this.idTopic = idTopic;
        this.nombre = nombre;
        this.info = info;
        this.tipo = tipo;
        this.member = member;
    }

    /**
     * A shallow copy: the strings are immutable, but member points to the same MemberNetwork
     * instance as the original, so changes to it show in both objects.
     */
    public TopicMemberNetwork(TopicMemberNetwork other) {
        super();
        idTopic = other.idTopic;
        nombre = other.nombre;
        info = other.info;
        tipo = other.tipo;
        member = other.member;
    }

    public String getIdTopic() {
        return idTopic;
    }

    public String getNombre() {
        return nombre;
    }

    public String getInfo() {
        return info;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(final String tipo) {
        this.tipo = tipo;
    }

    public MemberNetwork getMember() {
        return member;
    }

    public void setMember(final MemberNetwork member) {
        this.member = member;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TopicMemberNetwork that = (TopicMemberNetwork) o;
        // getIdTopic() returns the idTopic field, so this is the same as comparing the field
        // directly.
        return Objects.equals(getIdTopic(), that.idTopic)
                && Objects.equals(nombre, that.nombre) && Objects.equals(info, that.info)
                && Objects.equals(tipo, that.tipo) && Objects.equals(member, that.member);
    }

    @Override
    public int hashCode() {
        return Objects.hash(idTopic, nombre, info, tipo, member);
    }

}
