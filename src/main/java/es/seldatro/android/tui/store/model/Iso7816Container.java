/*
 * Jackson root of the HCE card file. It holds only the iso7816 object and skips any other
 * top-level field.
 */
package es.seldatro.android.tui.store.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Raíz del fichero de tarjetas HCE (TarjetaTUI.json): {"iso7816": {...}}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Iso7816Container implements Serializable {

    private static final long serialVersionUID = 7384424530226711806L;                                          // NOPMD

    private Iso7816 iso7816;

    /**
     * No-argument constructor for Jackson, which then fills iso7816 through the setter. The field
     * stays null if the JSON has no iso7816.
     */
    public Iso7816Container() {
    }

    public Iso7816Container(Iso7816 iso7816) {
        this.iso7816 = iso7816;
    }

    public Iso7816 getIso7816() {
        return iso7816;
    }

    public void setIso7816(Iso7816 iso7816) {
        this.iso7816 = iso7816;
    }
}
