/*
 * Holds the fields shared by every survey question kind and serializes them as the tail of a
 * JSON-like object. Subclasses build their output by opening a brace, writing their own fields and
 * then appending this tail. Whether a question counts as answered is left to each subclass through
 * checkIsAnswered.
 */
package org.dratalia.mobile.encuestas.model;

import java.io.Serializable;

public abstract class Pregunta implements Serializable {
    private int id_pregunta;
    private int orden;
    private int id_dimension;
    private String enunciado;
    private boolean obligatoria;
    private int dim_orden;

    private long primaryKey;

    /**
     * Builds a fragment with no opening brace but a closing one, so it is only a complete object
     * once a subclass prepends "{" and its own fields. Every value is written as a quoted string,
     * numbers and booleans included, so an orden of 3 becomes "orden":"3", and enunciado is
     * inserted with no escaping.
     */
    @Override
    public String toString() {
        return "\"id_pregunta\":\"" + id_pregunta + "\", " +
                "\"orden\":\"" + orden + "\", " +
                "\"enunciado\":\"" + enunciado + "\", " +
                "\"obligatoria\":\"" + obligatoria + "\", " +
                "\"dim_orden\":\"" + dim_orden + "\", " +
                "\"id_dimension\":\"" + id_dimension + "\", "+
                "\"primaryKey\":\"" + primaryKey + "\"}";
    }

    /**
     * Gives the same text as toString; PreguntaTest appends this method's output from both of its
     * own serializers.
     */
    public String toStringJson() {
        return "\"id_pregunta\":\"" + id_pregunta + "\", " +
                "\"orden\":\"" + orden + "\", " +
                "\"enunciado\":\"" + enunciado + "\", " +
                "\"obligatoria\":\"" + obligatoria + "\", " +
                "\"dim_orden\":\"" + dim_orden + "\", " +
                "\"id_dimension\":\"" + id_dimension + "\", "+
                "\"primaryKey\":\"" + primaryKey + "\"}";
    }

    /**
     * The test and conditional subclasses return true as soon as one of their options is selected.
     */
    abstract public boolean checkIsAnswered();

    public int getId_dimension() {
        return id_dimension;
    }

    public void setId_dimension(int id_dimension) {
        this.id_dimension = id_dimension;
    }

    public int getId_pregunta() {
        return id_pregunta;
    }

    public void setId_pregunta(int id_pregunta) {
        this.id_pregunta = id_pregunta;
    }

    public int getOrden() {
        return orden;
    }

    public void setOrden(int orden) {
        this.orden = orden;
    }

    public String getEnunciado() {
        return enunciado;
    }

    public void setEnunciado(String enunciado) {
        this.enunciado = enunciado;
    }

    public boolean isObligatoria() {
        return obligatoria;
    }

    public void setObligatoria(boolean obligatoria) {
        this.obligatoria = obligatoria;
    }

    public int getDim_orden() {
        return dim_orden;
    }

    public void setDim_orden(int dim_orden) {
        this.dim_orden = dim_orden;
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(long primaryKey) {
        this.primaryKey = primaryKey;
    }
}
