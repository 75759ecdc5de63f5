package es.seldatro.android.asistencia.room.objects;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Un parámetro de configuración del módulo (clave y valor).
 */
@Entity(tableName = "configuracion")
public class ConfigDB {

    /**
     * Boxed Long so a new row can leave it null and Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;

    private String clave;

    private String valor;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClave() {
        return clave;
    }

    public void setClave(String clave) {
        this.clave = clave;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    /**
     * Sets both halves of the pair in one call.
     */
    public void setClaveValor(String clave, String valor) {
        this.clave = clave;
        this.valor = valor;
    }
}
