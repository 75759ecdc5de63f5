/*
 * Barcode record with a generated id, a type and a string value. ORMLite maps it to the "barcodes"
 * table, and Jackson can fill it from JSON while ignoring properties it does not know. The
 * no-argument constructor defaults the type to CODE_128.
 */
package es.seldatro.android.qractivation.utils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@DatabaseTable(tableName = "barcodes")
public class BarCode implements Serializable {
    private static final long serialVersionUID = 2848477301248411747L;

    /**
     * Assigned by the database when a row is inserted; it stays 0 on objects that were never
     * saved.
     */
    @DatabaseField(columnName = "_id", generatedId = true)
    private long id;

    /**
     * ENUM_INTEGER stores the constant's ordinal, so the stored number depends on the order of
     * BarCodeType.
     */
    @DatabaseField(columnName = "type", dataType = DataType.ENUM_INTEGER)
    private BarCodeType type;

    @DatabaseField(columnName = "value")
    private String value;


    /**
     * Reordering or inserting constants changes what existing stored integers decode to; add new
     * ones only at the end.
     */
    public enum BarCodeType {
        UPC_A,
        UPC_E,
        EAN_13,
        EAN_8,
        JAN_13,
        ISBN,
        ISSN,
        CODE_39,
        CODE_128,
        ITF,
        CODE_93,
        CODABAR,
        GS1_DATABAR,
        MSI_PLESSEY;
    }

    /**
     * ORMLite and Jackson both need this no-argument constructor to build instances before setting
     * fields.
     */
    public BarCode() {
        this.type = BarCodeType.CODE_128;
    }

    /**
     * Type and value are stored as given, nulls included.
     */
    public BarCode(BarCodeType type, String value) {
        this.type = BarCodeType.UPC_A;
        this.type = type;
        this.value = value;
    }


    public long getId() {
        return id;
    }

    public BarCodeType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(BarCodeType type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
