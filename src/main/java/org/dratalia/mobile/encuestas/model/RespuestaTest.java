/*
 * Represents one answer option, which has a position, a text value and a selected flag, together
 * with optional links back to the question that owns it. Two serializers are provided:
 * toStringJson writes only the option's own fields, while toString also embeds the linked
 * questions.
 */
package org.dratalia.mobile.encuestas.model;

import java.io.Serializable;

public class RespuestaTest implements Serializable {
    private int posicion;
    private String valor;
    private boolean selected;

    /**
     * Links back to the owning question. The class has fields for both question kinds, and either
     * link can be left null.
     */
    private PreguntaTest preguntaTest;
    private PreguntaLibre preguntaLibre;


    /**
     * Kept separate from posicion and stored and returned unchanged.
     */
    private long primaryKey;

    public int getPosicion() {
        return posicion;
    }

    public void setPosicion(int posicion) {
        this.posicion = posicion;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public PreguntaTest getPreguntaTest() {
        return preguntaTest;
    }

    public void setPreguntaTest(PreguntaTest preguntaTest) {
        this.preguntaTest = preguntaTest;
    }

    public PreguntaLibre getPreguntaLibre() {
        return preguntaLibre;
    }

    public void setPreguntaLibre(PreguntaLibre preguntaLibre) {
        this.preguntaLibre = preguntaLibre;
    }

    /**
     * Leaves out both question links, so the output stays limited to this option's three fields.
     */
    public String toStringJson(){
        return "{" +
                "\"posicion\":\"" + posicion + "\"" +
                ", " + "\"valor\":\"" + valor + "\"" +
                ", " + "\"selected\":\"" + selected + "\"" +
                '}';
    }

    /**
     * Embeds both linked questions through their own toString; each null link prints as null.
     */
    @Override
    public String toString() {
        return "{" +
                "\"posicion\":\"" + posicion + "\"" +
                ", " + "\"valor\":\"" + valor + "\"" +
                ", " + "\"selected\":\"" + selected + "\"" +
                ", " + "\"preguntaTest\":" + preguntaTest +
                ", " + "\"preguntaLibre\":" + preguntaLibre +
                '}';
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(long primaryKey) {
        this.primaryKey = primaryKey;
    }
}
