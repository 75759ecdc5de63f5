package org.dratalia.mobile.encuestas.model;

import java.io.Serializable;
import java.util.List;

/**
 * Pregunta condicional con opciones de respuesta de tipo test.
 * Se considera respondida si hay al menos una opcion seleccionada.
 */
public class PreguntaCondicional extends Pregunta implements Serializable {
    private List<RespuestaTest> respuestas;


    public List<RespuestaTest> getRespuestas() {
        return respuestas;
    }

    public void setRespuestas(List<RespuestaTest> respuestas) {
        this.respuestas = respuestas;
    }

    @Override
    public String toString() {
        return "{" +
                "\"respuestas\":" + respuestas +
                ", " + super.toString();
    }

    /**
     * A null or empty list, or one with nothing selected, counts as unanswered. A null element in
     * the list throws.
     */
    @Override
    public boolean checkIsAnswered() {
        if (respuestas != null) {
            for (RespuestaTest r: respuestas) {
                if (r.isSelected()) return true;
            }
        }
        return false;
    }

}
