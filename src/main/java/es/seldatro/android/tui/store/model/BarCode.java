package es.seldatro.android.tui.store.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Código de barras asociado a la tarjeta.
 */
@DatabaseTable(tableName = "barcodes")
@JsonIgnoreProperties(ignoreUnknown = true)
public class BarCode implements Serializable {

    /** Tipo de barra permintidos. */
    public enum BarCodeType {
        /**
         * The type is stored as ENUM_INTEGER, which is the position of the constant. Inserting or
         * reordering constants changes the meaning of rows already stored; add new ones only at
         * the end.
         */
        UPC_A, UPC_E, EAN_13, EAN_8, JAN_13, ISBN, ISSN, CODE_39, CODE_128, ITF, CODE_93, CODABAR, GS1_DATABAR, MSI_PLESSEY
    }

    /** Valor fijo para serializar. */
    private static final long serialVersionUID = 2848477301248411747L;                                          // NOPMD

    /**
     * Identificador insertado de forma automática en la base de datos.
     */
    @DatabaseField(generatedId = true, columnName = "_id")
    private long id;

    /**
     * Tipo de barra permitido.
     */
    @DatabaseField(columnName = "type", dataType = DataType.ENUM_INTEGER)
    private BarCodeType type;

    /**
     * Valor para generar el código del tipo indicado.
     */
    @DatabaseField(columnName = "value")
    private String value;

    /**
     * Constructor por defecto. Por defecto el tipo de código es CODE_128. No tiene valor por defecto.
     */
    public BarCode() {
        // valor por defecto

        this.type = BarCodeType.CODE_128;
    }

    /**
     * Constructor con tipo y valor.
     *
     * @param pType tipo de barra permitido.
     * @param pValue valor para generar el código del tipo indicado.
     */
    public BarCode(BarCodeType pType, String pValue) {
        // This constructor does not apply the CODE_128 default, so a null pType stays null.
        super();
        this.type = pType;
        this.value = pValue;
    }

    /**
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * @return the type
     */
    public BarCodeType getType() {
        return type;
    }

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @param type the type to set
     */
    public void setType(BarCodeType type) {
        this.type = type;
    }

    /**
     * @param value the value to set
     */
    public void setValue(String value) {
        this.value = value;
    }
}
