/*
 * Jackson model of a card's ISO 7816 content, which is a single EstructuraInternaTarjetas; unknown
 * JSON fields are skipped.
 */
package es.seldatro.android.tui.store.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Contenido ISO 7816 de una tarjeta, que se emula por HCE.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Iso7816 implements Serializable {

    private static final long serialVersionUID = -4185806012873839925L;                                         // NOPMD

    /**
     * Starts as an empty structure, so JSON without this field still gives a non-null value. A
     * setter call or an explicit JSON null can make it null.
     */
    private EstructuraInternaTarjetas estructuraInternaTarjetas = new EstructuraInternaTarjetas();

    public EstructuraInternaTarjetas getEstructuraInternaTarjetas() {
        return estructuraInternaTarjetas;
    }

    public void setEstructuraInternaTarjetas(EstructuraInternaTarjetas estructuraInternaTarjetas) {
        this.estructuraInternaTarjetas = estructuraInternaTarjetas;
    }
}
