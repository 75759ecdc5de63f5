package es.seldatro.android.tui.store.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Estructura interna del listado de tarjetas servidas por el servidor.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EstructuraInternaTarjetas implements Serializable {
    /**
     * Array con las tajetas.
     */
    private List<Tarjetum> tarjeta;

    /** Valor fijo para serializar. */
    private static final long serialVersionUID = 6472102593079050925L;                                          // NOPMD

    /**
     * Versión de la estructura del esquema de la tarjeta.
     */
    private String versionEsquema;

    /**
     * Constructor por defecto.
     */
    public EstructuraInternaTarjetas() {

        // Starts as an empty list, so JSON without the tarjeta property gives an empty list and
        // not null. setTarjeta(null) can still leave it null.
        tarjeta = new ArrayList<>();
    }

    /**
     * @return the tarjeta
     */
    public List<Tarjetum> getTarjeta() {
        // Returns the list this object holds, not a copy, so changes by the caller show up here.
        return tarjeta;
    }

    /**
     * @return the versionEsquema
     */
    public String getVersionEsquema() {
        return versionEsquema;
    }

    /**
     * @param tarjeta the tarjeta to set
     */
    public void setTarjeta(List<Tarjetum> tarjeta) {
        this.tarjeta = tarjeta;
    }

    /**
     * @param versionEsquema the versionEsquema to set
     */
    public void setVersionEsquema(String versionEsquema) {
        this.versionEsquema = versionEsquema;
    }
}
