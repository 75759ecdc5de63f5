/*
 * Holds the identifying and descriptive fields shared by topics: an id string, a name, info text
 * and an origin type. Topic extends it and passes its copy and field arguments to these
 * constructors. The copy constructor copies each field reference as it stands.
 */
package es.seldatro.android.asistencia.modelo;

public class TopicBase {
    //region Propiedades
    private String              idTopic;
    private String              nombre;
    private String              info;
    private TipoOrigenTopic     tipoOrigen;
    //endregion

    //region Constructores
    public TopicBase() {
        // Only the no-argument constructor sets a default origin; the field constructor stores
        // whatever is passed, including null.
        tipoOrigen = TipoOrigenTopic.TOPIC_ORIGEN_BACKEND;
    }

    public TopicBase( TopicBase topicCopiar) {
        idTopic = topicCopiar.idTopic;
        nombre = topicCopiar.nombre;
        info = topicCopiar.info;
        tipoOrigen = topicCopiar.tipoOrigen;
    }

    public TopicBase( String idTopic, String nombre, String info, TipoOrigenTopic tipoOrigen) {
        this.idTopic = idTopic;
        this.nombre = nombre;
        this.info = info;
        this.tipoOrigen = tipoOrigen;
    }
    //endregion

    //region Gets
    public String getIdTopic() {
        return idTopic;
    }
    public String getInfo() {
        return info;
    }
    public String getNombre() {
        return nombre;
    }
    public TipoOrigenTopic getTipoOrigen() {
        return tipoOrigen;
    }
    //endregion

    //region Sets
    public void setIdTopic(String idTopic) {
        this.idTopic = idTopic;
    }
    public void setInfo(String info) {
        this.info = info;
    }
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
    public void setTipoOrigen(TipoOrigenTopic tipoOrigen) { this.tipoOrigen = tipoOrigen; }
    //endregion
}
