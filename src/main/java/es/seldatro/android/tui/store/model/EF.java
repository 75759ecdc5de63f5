package es.seldatro.android.tui.store.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Campo definido para las tarjetas HCE dentro del campo DF como valor HASH definido para identificar los campos en la
 * lectura y escritura.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EF implements Serializable {

    /** Valor fijo para serializar. */
    private static final long serialVersionUID = 4922705247347881919L;                                          // NOPMD

    /**
     * Campo opcional con texto sobre el contenido de EF.
     */
    private String info;

    /**
     * Valor o bloque de valores en base64.
     */
    private String contenido;

    /**
     * @return the contenido
     */
    public String getContenido() {
        // Holds base64 text as received. Nothing in this class decodes it or checks it.
        return contenido;
    }
    /**
     * @return the info
     */
    public String getInfo() {
        // This optional field may be null.
        return info;
    }

    /**
     * @param contenido the contenido to set
     */
    public void setContenido(String contenido) {
        this.contenido = contenido;
    }

    /**
     * @param info the info to set
     */
    public void setInfo(String info) {
        this.info = info;
    }
}
