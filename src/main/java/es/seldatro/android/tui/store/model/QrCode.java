/*
 * ORMLite and Jackson model of a card's QR code, stored as one row of the qrcodes table that
 * CardRender rows point to through their qrcode column. Through CardRender's foreignAutoCreate and
 * foreignAutoRefresh settings, the code is created along with a new render and loaded along with a
 * read one. Unknown JSON fields are skipped.
 */
package es.seldatro.android.tui.store.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Código QR de una tarjeta: valor, tamaño relativo y posición sobre el anverso.
 */
@DatabaseTable(tableName = "qrcodes")
@JsonIgnoreProperties(ignoreUnknown = true)
public class QrCode implements Serializable {

    private static final long serialVersionUID = -6105411795387611027L;                                         // NOPMD

    /**
     * Assigned by the database on create. An id still at 0 is what lets a render's
     * foreignAutoCreate insert this code before the render row.
     */
    @DatabaseField(generatedId = true, columnName = "_id")
    private long id;

    @DatabaseField(columnName = "type")
    private String type;

    /**
     * A boxed Float, so a missing size stays null instead of becoming 0.
     */
    @DatabaseField(columnName = "size")
    private Float size;

    /**
     * The positions are text columns, so the string the JSON holds is kept as it is, unparsed.
     */
    @DatabaseField(columnName = "positionx")
    private String positionX;

    @DatabaseField(columnName = "positiony")
    private String positionY;

    @DatabaseField(columnName = "value")
    private String value;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Float getSize() {
        return size;
    }

    public void setSize(Float size) {
        this.size = size;
    }

    public String getPositionX() {
        return positionX;
    }

    public void setPositionX(String positionX) {
        this.positionX = positionX;
    }

    public String getPositionY() {
        return positionY;
    }

    public void setPositionY(String positionY) {
        this.positionY = positionY;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
