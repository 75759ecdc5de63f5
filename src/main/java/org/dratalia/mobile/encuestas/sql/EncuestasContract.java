/*
 * Declares the database file name and version, the allowed question and survey type values, and
 * the table and column names for survey headers, questions and answer options. EncuestasHelper
 * builds its schema from these names, and its CHECK constraints repeat the type values as
 * literals.
 */
package org.dratalia.mobile.encuestas.sql;

import android.provider.BaseColumns;

/**
 * Define the tables and columns of the surveys database.
 */
public interface EncuestasContract {
    /**
     * EncuestasHelper drops and recreates all tables whenever the stored version differs from this
     * value, so changing it discards every saved survey.
     */
    int DATABASE_VERSION = 5;
    String DATABASE_NAME = "encuestas.db";

    /**
     * These values must match the literals in the tipo_pregunta CHECK constraint; any other value
     * causes the insert to fail.
     */
    String TIPO_PREGUNTA_LIBRE = "libre";
    String TIPO_PREGUNTA_TEST = "test";
    String TIPO_PREGUNTA_CONDICIONAL = "condicional";

    /**
     * These values must match the literals in the tipo_encuesta CHECK constraint.
     */
    String TIPO_ENCUESTA_PLAN = "plan";
    String TIPO_ENCUESTA_ASIGNATURA = "asignatura";
    String TIPO_ENCUESTA_PROFESOR = "profesor";

    interface Encuestas extends BaseColumns {
        String TABLE_NAME = "cabeceras";
        /**
         * Stored as text and declared UNIQUE, separately from the local _ID that child rows
         * reference.
         */
        String ID_ENCUESTA = "id_encuesta";

        String TITULO = "titulo";
        String SUBTITULO_1 = "subtitulo_1";
        String SUBTITULO_2 = "subtitulo_2";

        String CC_CUESTIONARIO = "cc_cuestionario";
        String CUESTIONARIO_ID = "cuestionario_id";

        String EMPEZADA_WEB = "empezada";
        String DISPONIBLE = "disponible";

        /**
         * Es profesor, asignatura o plan
         */
        String TIPO_ENCUESTA = "tipo_encuesta";
    }

    interface Preguntas extends BaseColumns {
        String TABLE_NAME = "preguntas";
        /**
         * Table qualified id.
         */
        String Q_ID = TABLE_NAME + "." + _ID;

        /**
         * Foreign key
         */
        String ENCUESTA_ID = "encuesta_id";
        /**
         * The question id kept as a column, separate from the local _ID that answer rows
         * reference.
         */
        String PREGUNTA_ID = "id_pregunta";
        String ID_DIMENSION = "id_dimension";
        String ORDEN = "orden";
        String DIM_ORDEN = "dim_orden";
        String ENUNCIADO = "enunciado";
        String OBLIGATORIA = "obligatoria";
        String MULTISELECT = "multiselect";
        String TIPO = "tipo_pregunta";

    }

    interface Respuestas extends BaseColumns {
        String TABLE_NAME = "respuestas";

        /**
         * Table qualified id.
         */
        String Q_ID = TABLE_NAME + "." + _ID;

        /**
         * Foreign keys
         */
        String ENCUESTA_ID = "encuesta";
        /**
         * Points at the local preguntas._ID, not at id_pregunta.
         */
        String PREGUNTA_ID = "pregunta";
        String POSICION = "posicion";
        String TEXTO = "texto";
        String SELECTED = "seleccionada";

        /**
         * Both columns are created as TEXT.
         */
        String PREGUNTA_TEST = "preguntaTest";
        String PREGUNTA_LIBRE = "preguntaLibre";
    }
}
