/*
 * ORMLite and Jackson model of how a card is drawn, stored as one row of the renders table. The
 * images and printed texts are plain text columns, while the QR and bar codes live in their own
 * tables and are linked by id. With foreignAutoCreate, creating a render also creates a QrCode or
 * BarCode whose id is still 0. With foreignAutoRefresh, reading a render loads those objects in
 * full. Unknown JSON fields are skipped, so a JSON answer may carry more than these fields.
 */
package es.seldatro.android.tui.store.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Representación gráfica de una tarjeta: anverso, reverso y foto (en base64 al descargarse, después
 * el hash del fichero en el que se guardan), textos impresos y código QR o de barras.
 */
@DatabaseTable(tableName = "renders")
@JsonIgnoreProperties(ignoreUnknown = true)
public class CardRender implements Serializable {

    private static final long serialVersionUID = 3512880361125044291L;                                          // NOPMD

    @DatabaseField(generatedId = true, columnName = "_id")
    private long id;

    @DatabaseField(columnName = "front")
    private String front;

    @DatabaseField(columnName = "back")
    private String back;

    @DatabaseField(columnName = "photo")
    private String photo;

    @DatabaseField(columnName = "fullname")
    private String fullname;

    @DatabaseField(columnName = "pan")
    private String pan;

    @DatabaseField(columnName = "line1")
    private String line1;

    @DatabaseField(columnName = "line2")
    private String line2;

    @DatabaseField(columnName = "line3")
    private String line3;

    /**
     * Stored as the QrCode's _id. The column definition adds a foreign key whose ON DELETE CASCADE
     * deletes this render when its qrcodes row is deleted, which takes effect only while SQLite
     * foreign-key enforcement is on.
     */
    @DatabaseField(columnName = "qrcode", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true,
            columnDefinition = "INTEGER REFERENCES qrcodes(_id) ON DELETE CASCADE")
    private QrCode qrcode;

    /**
     * The same kind of link for the bar code, pointing to the barcodes table, with the same
     * cascade on delete.
     */
    @DatabaseField(columnName = "barcode", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true,
            columnDefinition = "INTEGER REFERENCES barcodes(_id) ON DELETE CASCADE")
    private BarCode barcode;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFront() {
        return front;
    }

    public void setFront(String front) {
        this.front = front;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getLine3() {
        return line3;
    }

    public void setLine3(String line3) {
        this.line3 = line3;
    }

    public QrCode getQrcode() {
        return qrcode;
    }

    public void setQrcode(QrCode qrcode) {
        this.qrcode = qrcode;
    }

    public BarCode getBarcode() {
        return barcode;
    }

    public void setBarcode(BarCode barcode) {
        this.barcode = barcode;
    }
}
