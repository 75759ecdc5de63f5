/*
 * Models a multiple-choice question as a list of options plus a flag for multiple selection. It
 * has two serializers that differ only in how the option list is written. A question counts as
 * answered once any one of its options is selected.
 */
package org.dratalia.mobile.encuestas.model;

import java.io.Serializable;
import java.util.List;

public class PreguntaTest extends Pregunta implements Serializable {

    private List<RespuestaTest> respuestas;
    private boolean permiteMultiselect;

    public List<RespuestaTest> getRespuestas() {
        return respuestas;
    }

    public void setRespuestas(List<RespuestaTest> respuestas) {
        this.respuestas = respuestas;
    }

    public boolean isPermiteMultiselect() {
        return permiteMultiselect;
    }

    public void setPermiteMultiselect(boolean permiteMultiselect) {
        this.permiteMultiselect = permiteMultiselect;
    }

    /**
     * The option list is written unquoted, with each option rendered through
     * RespuestaTest.toString.
     */
    @Override
    public String toString() {
        return "{" +
                "\"respuestas\":" + respuestas +
                ", " + "\"permiteMultiselect\":\"" + permiteMultiselect + "\"" +
                ", " + super.toStringJson();
    }

    /**
     * Unlike toString, this wraps the whole option list text in quotes, so the list becomes a
     * single string value.
     */
    @Override
    public String toStringJson() {
        return "{" +
                "\"respuestas\":\"" + respuestas +"\""+
                ", " + "\"permiteMultiselect\":\"" + permiteMultiselect + "\"" +
                ", " + super.toStringJson();
    }

    /**
     * Returns at the first selected option. A null or empty list gives false, and
     * permiteMultiselect is not consulted here.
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
