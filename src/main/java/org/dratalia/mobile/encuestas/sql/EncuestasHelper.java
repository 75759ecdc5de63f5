/*
 * Creates and maintains the local SQLite database of survey headers, questions and answer options.
 * Questions and options reference their header's local id, and options also reference their
 * question's local id. Foreign keys are enabled on every connection so that these links are
 * enforced and deleting a header cascades to its rows. Any version change in either direction
 * wipes the database and rebuilds it.
 */
package org.dratalia.mobile.encuestas.sql;

import static org.dratalia.mobile.encuestas.sql.EncuestasContract.DATABASE_NAME;
import static org.dratalia.mobile.encuestas.sql.EncuestasContract.DATABASE_VERSION;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import org.dratalia.mobile.encuestas.sql.EncuestasContract.Encuestas;
import org.dratalia.mobile.encuestas.sql.EncuestasContract.Preguntas;
import org.dratalia.mobile.encuestas.sql.EncuestasContract.Respuestas;

public class EncuestasHelper extends SQLiteOpenHelper {

    /**
     * Inserting a second header with the same id_encuesta violates UNIQUE. The CHECK limits
     * tipo_encuesta to the three survey types, although SQLite still accepts NULL because a CHECK
     * that evaluates to NULL passes.
     */
    private static final String CREATE_ENCUESTAS = "CREATE TABLE " + Encuestas.TABLE_NAME + " ("
            + Encuestas._ID + " INTEGER PRIMARY KEY, "
            + Encuestas.ID_ENCUESTA + " TEXT NOT NULL UNIQUE, "
            + Encuestas.TITULO + " TEXT, "
            + Encuestas.SUBTITULO_1 + " TEXT, "
            + Encuestas.SUBTITULO_2 + " TEXT, "
            + Encuestas.CC_CUESTIONARIO + " INTEGER, "
            + Encuestas.CUESTIONARIO_ID + " INTEGER, "
            + Encuestas.EMPEZADA_WEB + " BOOLEAN, "
            + Encuestas.DISPONIBLE + " BOOLEAN, "
            + Encuestas.TIPO_ENCUESTA + " TEXT CHECK (" + Encuestas.TIPO_ENCUESTA + " IN('profesor','asignatura','plan')))";

    /**
     * encuesta_id must be set, and deleting a header deletes its questions through the cascade.
     */
    private static final String CREATE_PREGUNTAS = "CREATE TABLE " + Preguntas.TABLE_NAME + " ("
            + Preguntas._ID + " INTEGER PRIMARY KEY, "
            + Preguntas.ENCUESTA_ID + " INTEGER NOT NULL, "
            + Preguntas.PREGUNTA_ID + " INTEGER, "
            + Preguntas.ID_DIMENSION + " INTEGER, "
            + Preguntas.ENUNCIADO + " TEXT, "
            + Preguntas.ORDEN + " INTEGER, "
            + Preguntas.DIM_ORDEN + " INTEGER, "
            + Preguntas.OBLIGATORIA + " BOOLEAN, "
            + Preguntas.MULTISELECT + " BOOLEAN, "
            + Preguntas.TIPO + " TEXT CHECK (" + Preguntas.TIPO + " IN ('libre','test','condicional')), "
            + "FOREIGN KEY (" + Preguntas.ENCUESTA_ID + ") REFERENCES " + Encuestas.TABLE_NAME + "(" + Encuestas._ID + ") ON DELETE CASCADE)";

    /**
     * Answer rows are removed when their header is deleted. The link to preguntas has no ON DELETE
     * action, so while foreign keys are enforced, a question cannot be deleted on its own as long
     * as answers still point to it.
     */
    private static final String CREATE_RESPUESTAS = "CREATE TABLE " + Respuestas.TABLE_NAME + " ("
            + Respuestas._ID + " INTEGER PRIMARY KEY, "
            + Respuestas.ENCUESTA_ID + " INTEGER NOT NULL, "
            + Respuestas.PREGUNTA_ID + " INTEGER NOT NULL, "
            + Respuestas.TEXTO + " TEXT, "
            + Respuestas.POSICION + " INTEGER, "
            + Respuestas.SELECTED + " BOOLEAN, "
            + Respuestas.PREGUNTA_LIBRE + " TEXT, "
            + Respuestas.PREGUNTA_TEST + " TEXT, "
            + "FOREIGN KEY (" + Respuestas.ENCUESTA_ID + ") REFERENCES " + Encuestas.TABLE_NAME + "(" + Encuestas._ID + ") ON DELETE CASCADE,"
            + "FOREIGN KEY (" + Respuestas.PREGUNTA_ID + ") REFERENCES " + " " + Preguntas.TABLE_NAME + "(" + Preguntas._ID + ") )";

    /**
     * Format pattern whose %s is replaced by a table name.
     */
    private static final String DROP_TABLE = "DROP TABLE IF EXISTS %s";

    public EncuestasHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Creates the three tables in order: headers, then questions, then answers.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        Log.d("JPS", "ON CREATE SQL " + CREATE_PREGUNTAS);
        database.execSQL(CREATE_ENCUESTAS);
        database.execSQL(CREATE_PREGUNTAS);
        database.execSQL(CREATE_RESPUESTAS);
    }

    /**
     * Tables are dropped child first. With foreign keys on, DROP TABLE first deletes the table's
     * rows, so dropping preguntas while respuestas rows still reference it would fail. Every
     * stored survey is lost before the tables are recreated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL(String.format(DROP_TABLE, Respuestas.TABLE_NAME));
        database.execSQL(String.format(DROP_TABLE, Preguntas.TABLE_NAME));
        database.execSQL(String.format(DROP_TABLE, Encuestas.TABLE_NAME));
        onCreate(database);
    }

    /**
     * Swaps the versions and reuses the upgrade path, so a downgrade also wipes and recreates the
     * tables.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, newVersion, oldVersion);
    }

    /**
     * Runs each time a connection is opened, before onCreate or onUpgrade. SQLite keeps foreign
     * keys off by default, so without this the cascades and reference checks would not apply.
     */
    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    /**
     * Only delegates to the parent close.
     */
    @Override
    public synchronized void close() {
        super.close();
    }
}
