package es.seldatro.android.tui.store.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Una tarjeta dentro de la estructura interna ISO 7816: su identificador y sus ficheros elementales.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Tarjetum implements Serializable {

    private static final long serialVersionUID = -1480170553410183512L;                                         // NOPMD

    private String id;

    private List<EF> ef = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<EF> getEf() {
        return ef;
    }

    public void setEf(List<EF> ef) {
        this.ef = ef;
    }
}
