/*
 * Extends the survey header with the three question lists of a full survey, one list per question
 * kind. The setters and getters store and return the given list references as they are. toString
 * prints the three lists first and then appends the parent's text after a space.
 */
package org.dratalia.mobile.encuestas.model;

import java.util.List;

public class EncuestaDetalle extends EncuestaCabecera {

    private List<PreguntaLibre> preguntasLibres;
    private List<PreguntaTest> preguntasTest;
    private List<PreguntaCondicional> preguntasCondicionales;

    public List<PreguntaLibre> getPreguntasLibres() {
        return preguntasLibres;
    }

    public void setPreguntasLibres(List<PreguntaLibre> preguntasLibres) {
        this.preguntasLibres = preguntasLibres;
    }

    public List<PreguntaTest> getPreguntasTest() {
        return preguntasTest;
    }

    public void setPreguntasTest(List<PreguntaTest> preguntasTest) {
        this.preguntasTest = preguntasTest;
    }

    public List<PreguntaCondicional> getPreguntasCondicionales() {
        return preguntasCondicionales;
    }

    public void setPreguntasCondicionales(List<PreguntaCondicional> preguntasCondicionales) {
        this.preguntasCondicionales = preguntasCondicionales;
    }

    /**
     * Each list is printed through its elements' own toString, and a null list prints as "null".
     */
    @Override
    public String toString() {
        return "EncuestaDetalle{" +
                "preguntasLibres=" + preguntasLibres +
                ", preguntasTest=" + preguntasTest +
                ", preguntasCondicionales=" + preguntasCondicionales +
                "} " + super.toString();
    }

}
