/*
 * ORMLite and Jackson model of a card's HCE data. Each object is one row of the hces table,
 * holding a generated id and a string value, and it can be read from JSON that carries extra
 * fields.
 */
package es.seldatro.android.tui.store.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Datos de emulación HCE de una tarjeta.
 */
@DatabaseTable(tableName = "hces")
@JsonIgnoreProperties(ignoreUnknown = true)
public class CardHce implements Serializable {

    private static final long serialVersionUID = 1937735190465582917L;                                          // NOPMD

    /**
     * With generatedId the database assigns the id on create, so a new object can leave it at 0.
     */
    @DatabaseField(generatedId = true, columnName = "_id")
    private long id;

    @DatabaseField(columnName = "value")
    private String value;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
