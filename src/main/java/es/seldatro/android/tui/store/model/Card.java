package es.seldatro.android.tui.store.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

/**
 * Estructura con los datos de especificación de la tarjeta.
 */
@DatabaseTable(tableName = "cards")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Card implements Serializable {

    /** Versión utilizada por la aplicación. */
    private static final int JSON_CURRENT_VERSION = 2;

    /** Valor fijo para serializar. */
    private static final long serialVersionUID = -2517496575872494934L;                                         // NOPMD

    /** Fecha de caducidad de la tarjeta. */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
    @DatabaseField(columnName = "expiration")
    private Date expiration = new Date();

    /** Fecha de renovación de la tarjeta. */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
    @DatabaseField(columnName = "renewal")
    private Date renewal = new Date();

    /** Descripción para mostrar de la tarjeta. */
    @DatabaseField(columnName = "facility")
    private String facility;

    /** Nombre para mostrar de la tarjeta. */
    @DatabaseField(columnName = "role")
    private String roleDescription;

    /**
     * Identificador insertado de forma automática en la base de datos.
     */
    @DatabaseField(generatedId = true, columnName = "_id", allowGeneratedIdInsert = true)
    private long id;

    /** Contiene la información del arte de la tarjeta. */
    @DatabaseField(columnName = "render", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true,
            columnDefinition = "INTEGER REFERENCES renders(_id) ON DELETE CASCADE")
    private CardRender render = new CardRender();

    /** Contiene la información de seguridad y autenticación de la tarjeta. */
    @DatabaseField(columnName = "iso7816", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true,
            columnDefinition = "INTEGER REFERENCES hces(_id) ON DELETE CASCADE")
    private CardHce cardHce = new CardHce();


    // --------------------------------------------
    // NO PERSISTENTE
    // --------------------------------------------

    /** La información del algoritmo y objeto de seguridad HCE. */
    private Iso7816 iso7816 = new Iso7816();

    /**
     * Estados posibles de una tarjeta.
     */
    public enum CardStatusEnum {
        /**
         * The status is stored with the default enum mapping of ORMLite, which is the constant
         * name. Renaming a constant breaks existing rows, but reordering does not.
         */
        PENDING, ENABLED, DELETE, DISABLED
    }

    /** Estado de la tarjeta. */
    @DatabaseField(columnName = "status")
    private CardStatusEnum status;

    /** Tipos de códigos posibles para identificar a la tarjeta como salida. */
    public enum CodeOutputType {
        /**
         * Like status, this is stored by constant name, so renaming a constant breaks existing
         * rows.
         */
        NONE, BARCODE, QRCODE
    }

    /**
     * Información sobre el código que contiene el sistema de output (salida) de la tarjeta y genera el código de
     * barras o QR. Información sobre el tipo de código seleccionado.
     */
    @DatabaseField(columnName = "code_type")
    private CodeOutputType codeType = CodeOutputType.NONE;

    /** Versión de los datos de la tarjeta. */
    @DatabaseField(columnName = "data_version")
    private int dataVersion = 1;

    /**
     * Versión actual del JSON en el que está la información de esta tarjeta.
     */
    @DatabaseField(columnName = "json_version")
    private int jsonVersion = JSON_CURRENT_VERSION;


    /**
     * Constructor vacío por defecto.
     */
    public Card() {
        // valores por defecto
    }

    /**
     * @return the cardHce
     */
    public CardHce getCardHce() {
        // The HCE data lives in the hces table. foreignAutoCreate inserts it on create, and
        // foreignAutoRefresh loads it again on query.
        return cardHce;
    }

    /**
     * @return the codeType
     */
    public CodeOutputType getCodeType() {
        return codeType;
    }

    /**
     * @return the dataVersion
     */
    public int getDataVersion() {
        return dataVersion;
    }

    /**
     * @return the expiration
     */
    public Date getExpiration() {
        // Date is mutable, so a copy is returned and the caller cannot change the stored value.
        // The getter, the setter and renewal all copy in the same way.
        return expiration == null ? null : (Date) expiration.clone();
    }

    /**
     * @return the facility
     */
    public String getFacility() {
        return facility;
    }

    /**
     * @return the id
     */
    public long getId() {
        // allowGeneratedIdInsert keeps a non-zero id set before create, such as one read from
        // JSON. Only an id of 0 gets a generated value.
        return id;
    }

    /**
     * @return the iso7816
     */
    public Iso7816 getIso7816() {
        // The iso7816 field has no DatabaseField, so a card read back from the database holds a
        // new empty Iso7816 and not the one that was written.
        return iso7816;
    }

    public int getJsonVersion() {
        // New instances start at JSON_CURRENT_VERSION, so JSON without this property reads as the
        // current version, which is 2.
        return jsonVersion;
    }

    /**
     * @return the render
     */
    public CardRender getRender() {
        // This is loaded together with the card through foreignAutoRefresh. After writeCards, its
        // front, back and photo fields hold file hashes and not base64 images.
        return render;
    }

    /**
     * @return the renewal
     */
    public Date getRenewal() {
        return renewal == null ? null : (Date) renewal.clone();
    }

    /**
     * @return the roleDescription
     */
    public String getRoleDescription() {
        return roleDescription;
    }

    /**
     * @return the status
     */
    public CardStatusEnum getStatus() {
        return status;
    }

    /**
     * @param cardHce the cardHce to set
     */
    public void setCardHce(CardHce cardHce) {
        this.cardHce = cardHce;
    }

    /**
     * @param codeType the codeType to set
     */
    public void setCodeType(CodeOutputType codeType) {
        this.codeType = codeType;
    }

    /**
     * @param dataVersion the dataVersion to set
     */
    public void setDataVersion(int dataVersion) {
        this.dataVersion = dataVersion;
    }

    /**
     * @param expiration the expiration to set
     */
    public void setExpiration(Date expiration) {
        // The given Date is copied, so later changes by the caller do not reach this card.
        this.expiration = expiration == null ? null : (Date) expiration.clone();
    }

    /**
     * @param facility the facility to set
     */
    public void setFacility(String facility) {
        this.facility = facility;
    }

    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @param iso7816 the iso7816 to set
     */
    public void setIso7816(Iso7816 iso7816) {
        this.iso7816 = iso7816;
    }

    public void setJsonVersion(int jsonVersion) {
        this.jsonVersion = jsonVersion;
    }

    /**
     * @param render the render to set
     */
    public void setRender(CardRender render) {
        this.render = render;
    }

    /**
     * @param renewal the renewal to set
     */
    public void setRenewal(Date renewal) {
        this.renewal = renewal == null ? null : (Date) renewal.clone();
    }

    /**
     * @param roleDescription the roleDescription to set
     */
    public void setRoleDescription(String roleDescription) {
        this.roleDescription = roleDescription;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(CardStatusEnum status) {
        this.status = status;
    }

}
