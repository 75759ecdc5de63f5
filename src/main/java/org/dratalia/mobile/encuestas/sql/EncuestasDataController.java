/*
 * Stores survey headers ("cabeceras"), their questions ("preguntas") and their answers
 * ("respuestas") in a local SQLite database, which the constructor opens writable, and rebuilds
 * model objects from those rows. Headers are synced per survey type with a `disponible` flag:
 * insertarCabeceras first clears the flag for the whole type and then upserts the given headers
 * with the flag set, and limpiarEncuestas later deletes every header still unflagged.
 * insertarDetalle writes free, test and conditional questions with their answers inside one
 * transaction, and getPreguntas and recuperarEncuestaCompleta read them back, with setRespuestas
 * attaching the answers to each question. Survey ids are stored as Gson JSON strings, and a static
 * map of scales per survey id is shared by all instances until any instance calls dispose.
 */
package org.dratalia.mobile.encuestas.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dratalia.mobile.encuestas.model.EncuestaCabecera;
import org.dratalia.mobile.encuestas.model.EncuestaDetalle;
import org.dratalia.mobile.encuestas.model.EncuestaId;
import org.dratalia.mobile.encuestas.model.Escala;
import org.dratalia.mobile.encuestas.model.Pregunta;
import org.dratalia.mobile.encuestas.model.PreguntaCondicional;
import org.dratalia.mobile.encuestas.model.PreguntaLibre;
import org.dratalia.mobile.encuestas.model.PreguntaTest;
import org.dratalia.mobile.encuestas.model.RespuestaTest;

/**
 * Each instance owns its own helper and database handle, while the Gson instance and the scale
 * cache are static and shared by every instance.
 */
public class EncuestasDataController {
    private static final String TAG = "EncuestasDataController";

    /**
     * Serializes EncuestaId values to the text key stored in id_encuesta, and parses the nested
     * conditional sub-questions kept in answer rows.
     */
    private static final Gson gson = new Gson();
    /**
     * Created lazily by cache(); set back to null by dispose on any instance, so getEscala needs
     * cache() to have run since the last dispose.
     */
    private static HashMap<EncuestaId, Map<Integer, Escala>> cache;

    /**
     * Set to null by dispose; every data method dereferences it, so they may only be called before
     * dispose.
     */
    private SQLiteDatabase db;
    private EncuestasHelper helper;

    public EncuestasDataController(Context context) {
        helper = new EncuestasHelper(context);
        // Opening the writable database here means the constructor does the disk work of creating
        // or upgrading the schema through the helper.
        db = helper.getWritableDatabase();
    }

    /**
     * Returns only headers of the given type whose disponible flag is set. On an error it logs and
     * returns whatever rows were read before it, so the result may be empty but is never null.
     */
    public List<EncuestaCabecera> obtenerCabeceras(String tipo)
    {
        List<EncuestaCabecera> cabeceras = new ArrayList<EncuestaCabecera>();
        Cursor result = null;
        try {
            // The bare `disponible` term relies on SQLite treating any nonzero value as true, so
            // headers that insertarCabeceras marked false are left out.
            result = db.query("cabeceras", null, "tipo_encuesta = ? AND disponible", new String[] {tipo}, null, null, null);
            while (result.moveToNext()) {
                // parse reads one header row per cursor position; the loop ends when moveToNext
                // returns false past the last row.
                EncuestaCabecera cabecera = parse(result);
                cabeceras.add(cabecera);
            }
        } catch (Exception e) {
            Log.e(TAG, "JPS obtenerCabeceras: ", e);
        }
        finally {
            if (result != null) { result.close(); }
        }
        return cabeceras;
    }

    /**
     * Groups the available headers under the three fixed types "asignatura", "profesor" and
     * "plan". A type with no available headers has no key at all rather than an empty list, and no
     * other type string is ever queried.
     */
    public Map<String,List<EncuestaCabecera>> obtenerCabeceras() {
        Map<String, List<EncuestaCabecera>> list = new HashMap<String, List<EncuestaCabecera>>();
        List<EncuestaCabecera> cabeceras = obtenerCabeceras("asignatura");
        if (cabeceras != null && !cabeceras.isEmpty()) {
            list.put("asignatura", cabeceras);
        }

        cabeceras = obtenerCabeceras("profesor");
        if (cabeceras != null && !cabeceras.isEmpty()) {
            list.put("profesor", cabeceras);
        }

        cabeceras = obtenerCabeceras("plan");
        if (cabeceras != null && !cabeceras.isEmpty()) {
            list.put("plan", cabeceras);
        }
        return list;
    }

    /**
     * Elimina una encuesta basada en su ID
     * @param cabecera encuesta a eliminar
     * @return Booleano que indica el estado de la operación
     */
    public boolean deleteEncuesta(EncuestaCabecera cabecera) {
        // The delete matches the local _id primary key, not the remote survey id.
        boolean complete = false;
        try {
            db.beginTransaction();
            int affected =db.delete("cabeceras",
                    "_id=?",
                    new String[] {String.valueOf(cabecera.getPrimaryKey())});
            // The transaction is marked successful before the row count is checked, so deleting
            // zero rows still commits and returns false; any exception is swallowed and also
            // yields false.
            db.setTransactionSuccessful();
            if (affected > 0) {
                complete = true;
            }
        } catch (Exception e) {
            /// Nothing to do
        } finally {
            db.endTransaction();
        }
        return complete;
    }

    /**
     * Syncs the headers of one type and returns how many were updated or inserted, or -1 if either
     * phase fails. The two phases run in separate transactions, so if the second fails the first
     * has already committed and every header of that type stays unavailable.
     */
    public int insertarCabeceras(List<EncuestaCabecera> encuestas, String tipo) {
        int result = 0;
        ContentValues cv;

        Log.d("JPS", "INSERTAR CABECERAS " + encuestas);

        // Primero, marcar las cabeceras de ese tipo como no disponibles
        try {
            db.beginTransaction();
            ContentValues cvNoDisponible = new ContentValues();
            cvNoDisponible.put("disponible", false);
            // Example: stored headers A and B, incoming B and C. A is left unavailable here, B is
            // updated and flagged available, C is inserted, and the method returns 2.
            db.update("cabeceras", cvNoDisponible, "tipo_encuesta=?", new String[] { tipo });
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(TAG, "insertarCabeceras: marcar no disponible", e);
            return -1;
        } finally {
            db.endTransaction();
        }

        // A null list acts as an empty sync: every header of the type stays hidden and 0 is
        // returned.
        if (encuestas == null) return result;

        // Después, insertar las encuestas proporcionadas
        try {
            db.beginTransaction();
            for (EncuestaCabecera ec : encuestas) {
                // idIncluido is false, so _id is not written: an updated row keeps its local
                // primary key and an inserted row gets a new one.
                cv = asContentValues(ec, tipo, false);
                cv.put("disponible", true);
                // Matches on the serialized id text plus type, which works because idAsString
                // always renders the same EncuestaId to the same string.
                int rows = db.update("cabeceras", cv,
                        "id_encuesta = ? AND tipo_encuesta = ?", new String[]{
                                cv.getAsString("id_encuesta"), tipo});
                if (rows < 1) {
                    // insertOrThrow raises on a constraint failure, which is caught below, rolls
                    // back the whole batch and makes the method return -1.
                    long id = db.insertOrThrow("cabeceras", null, cv);
                    if (id != -1) { result += 1; }
                } else {
                    result += 1;
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(TAG, "insertarCabeceras: ", e);
            return -1;
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * Looks up a header by its serialized survey id across all types and regardless of
     * availability; only the first matching row is parsed, and null is returned when nothing
     * matches or the query fails.
     */
    public EncuestaCabecera obtenerCabeceraPorEncuestaId(EncuestaId id) {
        Cursor result = null;
        EncuestaCabecera c = null;
        try {
            result = db.rawQuery("select * from cabeceras where id_encuesta =?",
                    new String[] {idAsString(id) });
            if (result.moveToFirst()) {
                c = parse(result);
            }
        } catch (Exception e) {
            Log.e(TAG, "obtenerCabeceraPorEncuestaId: ", e);
        } finally {
            if (result != null) {
                result.close();
            }
        }
        return  c;
    }

    /**
     * Returns the local _id of a question for a header primary key and a question id, or -1 when
     * no row matches or the query fails.
     */
    public long consultarId(long encuestaId, int pregunta)
    {
        long id = -1;
        Cursor result = null;
        try {
            result = db.rawQuery("select _id from preguntas where encuesta_id = ? and id_pregunta =?",
                    new String[]{String.valueOf(encuestaId), String.valueOf(pregunta)});
            if (result.moveToFirst()) {
                id = result.getLong(result.getColumnIndex("_id"));
            }
        } catch (Exception e) {
            Log.e(TAG, "consultarId: ",e);
        } finally {
            if (result != null) {
                result.close();
            }
        }
        return id;
    }

    /**
     * Saves a header's questions and answers. The header must already exist locally, looked up by
     * its EncuestaId, and both the free and test lists must be non-null; the conditional list is
     * optional. Each step runs only if the previous one succeeded, and the transaction commits
     * only when all of them did.
     */
    public boolean insertarDetalle(EncuestaDetalle ec)
    {
        boolean complete = true;
        EncuestaCabecera cabecera = obtenerCabeceraPorEncuestaId(ec.getIdEncuesta());

        if (cabecera == null || ec.getPreguntasLibres() == null || ec.getPreguntasTest() == null) {
            complete = false;
        }

        // The transaction is begun even when the preconditions failed; endTransaction then runs
        // without setTransactionSuccessful, so nothing is written.
        db.beginTransaction();
        if (complete) {
            // The helpers open no transaction of their own and report failure by returning false
            // rather than throwing, so a rollback here undoes all of their writes.
            complete = actualizarLibres(ec, cabecera);
        }

        if(complete) {
            complete = actualizarTest(ec, cabecera);
        }

        if(complete && ec.getPreguntasCondicionales() != null) {
            complete = actualizarCondicionales(ec, cabecera);
        }

        if (complete) {
            db.setTransactionSuccessful();
        }
        db.endTransaction();
        return complete;
    }



    /**
     * For each test question, upserts the question and then replaces all of its answers. It
     * returns false at the first failure so that insertarDetalle rolls back.
     */
    private boolean actualizarTest(EncuestaDetalle ec, EncuestaCabecera cabecera) {
        ContentValues values;
        try {
            Log.d("JPS", "ACTUALIZAR TEST");
            // Insertar las preguntas test
            for (PreguntaTest pt : ec.getPreguntasTest()) {
                values = asContentValues(pt, "test", cabecera);
                // multiselect is added only for test questions, because the shared question
                // builder does not set it.
                values.put("multiselect", pt.isPermiteMultiselect());

                long pregunta = insertPregunta(cabecera.getPrimaryKey(), pt, values);

                if (pregunta > 0) {
                    // Borrar las respuestas anteriores asociadas a la pregunta
                    db.delete("respuestas",
                            "encuesta=? and pregunta=?",
                            new String[]{ String.valueOf(cabecera.getPrimaryKey()), String.valueOf(pregunta) });

                    // Y las nuevas respuestas
                    for (RespuestaTest psr : pt.getRespuestas()) {
                        // The answer row points at the local question _id returned by
                        // insertPregunta, not at the remote question id.
                        values = asContentValues(psr, cabecera.getPrimaryKey(), pregunta);

                        long retval = db.insert("respuestas", null, values);
                        if (retval < 1) {
                            return false;
                        }
                    }
                } else {
                    // Salir con fallo.
                    return false;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "actualizarTest: ", e);
            return false;
        }
        return true;
    }

    /**
     * Builds an answer row linked to the header primary key and the local question _id. Nested
     * sub-questions are stored with toString and read back by setRespuestas through gson.fromJson,
     * so that text has to be JSON that Gson can parse.
     */
    private ContentValues asContentValues(RespuestaTest psr, long encuesta, long pregunta) {
        ContentValues values;
        values = new ContentValues();
        values.put("encuesta", encuesta);
        values.put("pregunta", pregunta);
        values.put("texto", psr.getValor());
        values.put("posicion", psr.getPosicion());
        values.put("seleccionada", psr.isSelected());

        PreguntaLibre pl = psr.getPreguntaLibre();
        PreguntaTest pt = psr.getPreguntaTest();

        // When a sub-question is null its key is left out of the values instead of being written
        // as null.
        if (pl != null) {
            values.put("preguntaLibre", psr.getPreguntaLibre().toString());
        }
        if (pt != null) {
            values.put("preguntaTest", psr.getPreguntaTest().toString());
        }
        return values;
    }

    /**
     * Keeps one answer row per free question: it updates that row in place, or inserts it if none
     * exists, instead of deleting first as the test path does.
     */
    private boolean actualizarLibres(EncuestaDetalle ec, EncuestaCabecera cabecera) {
        ContentValues values;
        long pregunta;
        try {
            Log.d("JPS", "ACTUALIZAR LIBRES");
            // Insertar las preguntas libres
            for (PreguntaLibre pl : ec.getPreguntasLibres()) {
                values = asContentValues(pl, "libre", cabecera);
                pregunta = insertPregunta(cabecera.getPrimaryKey(), pl, values);

                if (pregunta > 0) {
                    values = new ContentValues();
                    values.put("encuesta", cabecera.getPrimaryKey());
                    values.put("pregunta", pregunta);
                    values.put("texto", pl.getRespuesta());

                    // Insertar o actualizar la respuesta
                    int rows = db.update("respuestas", values, "encuesta=? AND pregunta=?",
                            new String[]{String.valueOf(cabecera.getPrimaryKey()),
                            String.valueOf(pregunta)});
                    // Zero updated rows means no answer exists yet for this question, so one is
                    // inserted; an insert that returns -1 fails the whole save.
                    if (rows < 1) {
                        long retval = db.insert("respuestas", null, values);
                        if (retval < 1) {
                            return false;
                        }
                    }
                } else {
                    // Salir con fallo.
                    return false;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "insertarDetalle: ", e);
            return false;
        }
        return true;
    }

    /**
     * Follows the same replace-all-answers pattern as actualizarTest, except that each answer may
     * carry nested free or test sub-questions.
     */
    private boolean actualizarCondicionales(EncuestaDetalle ec, EncuestaCabecera cabecera) {
        ContentValues values;
        long pregunta;
        try {

            // Insertar las preguntas condicionales
            for (PreguntaCondicional pl : ec.getPreguntasCondicionales()) {
                Log.d("JPS", "PREGUNTA CONDICIONAL ES " + pl);
                Log.d("JPS", "CONDICIONAL RESPUESTAS " + pl.getRespuestas());
                values = asContentValues(pl, "condicional", cabecera);

                pregunta = insertPregunta(cabecera.getPrimaryKey(), pl, values);

                if (pregunta > 0) {
                    // Borrar las respuestas anteriores asociadas a la pregunta
                    db.delete("respuestas",
                            "encuesta=? and pregunta=?",
                            new String[]{ String.valueOf(cabecera.getPrimaryKey()), String.valueOf(pregunta) });

                    // Y las nuevas respuestas
                    for (RespuestaTest psr : pl.getRespuestas()) {
                        Log.d("JPS1", "RESPUESTA PREGUNTA CONDICIONAL " + psr);
                        values = asContentValues(psr, cabecera.getPrimaryKey(), pregunta);
                        Log.d("JPS", "RESPUESTA TEST " + psr);
                        long retval = db.insert("respuestas", null, values);
                        if (retval < 1) {
                            return false;
                        }
                    }
                } else {
                    // Salir con fallo.
                    return false;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "actualizarCondicionales: ", e);
            return false;
        }
        return true;
    }

    /**
     * Upserts a question keyed by header primary key and question id and returns its local _id.
     * update does not return the row id, so after an update the id is queried again, which gives
     * -1 if that lookup fails; an insert failure throws to the caller's catch.
     */
    private long insertPregunta(long encuestaId, Pregunta pregunta, ContentValues values) {
        long id;
        Log.d("JPS", "INSERT PREGUNTA " + pregunta);
        int affected = db.update("preguntas", values,
                "encuesta_id=? AND id_pregunta=?",
                new String[] { String.valueOf(encuestaId),
                        String.valueOf(pregunta.getId_pregunta()) });
        if (affected < 1) {
            id = db.insertOrThrow("preguntas", null, values);
        } else {
            id = consultarId(encuestaId, pregunta.getId_pregunta());
        }
        return id;
    }

    /**
     * tipoTest must be "libre", "test" or "condicional", because getPreguntas picks its parser
     * from this column and returns null for any other value.
     */
    private ContentValues asContentValues(Pregunta pl, String tipoTest, EncuestaCabecera cabecera) {
        ContentValues values;
        values = new ContentValues();
        values.put("tipo_pregunta", tipoTest);
        values.put("encuesta_id", cabecera.getPrimaryKey());
        values.put("id_dimension", pl.getId_dimension());
        values.put("id_pregunta", pl.getId_pregunta());
        values.put("enunciado", pl.getEnunciado());
        values.put("orden", pl.getOrden());
        values.put("dim_orden", pl.getDim_orden());
        values.put("obligatoria", pl.isObligatoria());
        return values;
    }

    /**
     * Deletes every header whose disponible flag is false and returns the number removed, or -1 on
     * failure.
     */
    public int limpiarEncuestas() {
        int encuestas = -1;
        try {
            db.beginTransaction();
            // Eliminar encuestas que no estén disponibles...
            encuestas = db.delete("cabeceras", "NOT disponible", null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(TAG, "limpiarEncuestas: ",e);
            encuestas = -1;
        } finally {
            db.endTransaction();
        }
        return encuestas;
    }


    // Serializa/deserializa un id de encuesta a/desde un string
    public static String idAsString(EncuestaId id) { return gson.toJson(id);}
    /**
     * The inverse of idAsString; parse uses it to turn the stored id_encuesta text back into an
     * EncuestaId.
     */
    public static EncuestaId stringAsId(String id) { return gson.fromJson(id, EncuestaId.class);}


    /**
     * Always creates an EncuestaDetalle, which is what makes the cast in recuperarEncuestaCompleta
     * valid. The cursor must include every header column, and empezada maps to true for any
     * nonzero value.
     */
    private static EncuestaCabecera parse(Cursor cursor) {
        EncuestaCabecera ec = new EncuestaDetalle();
        ec.setTipo(cursor.getString(cursor.getColumnIndex("tipo_encuesta")));
        ec.setPrimaryKey(cursor.getLong(cursor.getColumnIndex("_id")));
        ec.setIdEncuesta(stringAsId(cursor.getString(cursor.getColumnIndex("id_encuesta"))));
        ec.setCcCuestionario(cursor.getInt(cursor.getColumnIndex("cc_cuestionario")));
        ec.setCuestionarioId(cursor.getInt(cursor.getColumnIndex("cuestionario_id")));
        ec.setTitulo(cursor.getString(cursor.getColumnIndex("titulo")));
        ec.setSubtitulo1(cursor.getString(cursor.getColumnIndex("subtitulo_1")));
        ec.setSubtitulo2(cursor.getString(cursor.getColumnIndex("subtitulo_2")));
        ec.setEmpezadaEnWeb(cursor.getInt(cursor.getColumnIndex("empezada")) != 0);
        return ec;
    }

    /**
     * Maps a header to a cabeceras row with the given type; _id is included only when idIncluido
     * is true.
     */
    private static ContentValues asContentValues(EncuestaCabecera ec, String tipo, boolean idIncluido) {
        ContentValues values = new ContentValues();
        if (idIncluido) {
            values.put("_id", ec.getPrimaryKey());
        }
        values.put("id_encuesta", idAsString(ec.getIdEncuesta()));
        values.put("cc_cuestionario", ec.getCcCuestionario());
        values.put("cuestionario_id", ec.getCuestionarioId());
        values.put("titulo", ec.getTitulo());
        values.put("subtitulo_1", ec.getSubtitulo1());
        values.put("subtitulo_2", ec.getSubtitulo2());
        values.put("empezada", ec.getEmpezadaEnWeb());
        values.put("tipo_encuesta", tipo);
        return values;
    }

    /**
     * Clears the static cache shared by all instances and closes this instance's helper. The nulls
     * make a second call a no-op.
     */
    public void dispose() {
        if (cache != null) {
            cache.clear();
            cache = null;
        }

        if (helper != null) {
            helper.close();
            helper = null;
            db = null;
        }
    }

    /**
     * Returns a header's questions ordered by dimension order and then by question order, each
     * with its answers attached. It returns null on any error, including an unknown question type,
     * and an empty list when the header has no questions.
     */
    public List<Pregunta> getPreguntas(EncuestaCabecera encuesta) {
        List<Pregunta> preguntas = new ArrayList<Pregunta>();
        Cursor result = null;
        try {
            Log.d("JPS", "GET PREGUNTAS ENCUESTADATA CONTROLLER " + encuesta);
            result = db.query("preguntas", null,
                    "encuesta_id=?",
                    new String[] {String.valueOf(encuesta.getPrimaryKey())}, null, null,
                    "dim_orden ASC, orden ASC");
            while (result.moveToNext()) {
                String tipo_respuesta = result.getString(result.getColumnIndex("tipo_pregunta"));
                Pregunta pregunta;
                switch (tipo_respuesta) {
                    case "libre":
                        pregunta = parsePreguntaLibre(result);
                        break;
                    case "test":
                        pregunta = parsePreguntaTest(result);
                        break;
                    case "condicional":
                        pregunta = parsePreguntaCondicional(result);
                        break;
                    default:
                        // The exception is caught below, so an unknown type makes the whole method
                        // return null.
                        throw new IllegalArgumentException("JPS unknown type: " + tipo_respuesta);
                }
                Log.d("JPS", "PREGUNTA TO ADD " + pregunta);
                preguntas.add(pregunta);
                // setRespuestas runs its own query while this outer cursor is still open, once for
                // each question.
                setRespuestas(pregunta, encuesta.getPrimaryKey());
            }
        } catch (Exception e) {
            Log.e(TAG, "getPreguntas: ", e);
            return null;
        } finally {
            if (result != null) {
                result.close();
            }
        }
        return preguntas;
    }

    /**
     * Fills a question's answers by joining answers to questions on the local _id and filtering by
     * question id and header primary key. Read errors are swallowed, so the question keeps
     * whatever was read up to that point.
     */
    private void setRespuestas(Pregunta pregunta, long encuestaId) {
        Cursor result = null;
        try {
            Log.d("JPS", "SET RESPUESTAS " + pregunta);
            if (pregunta instanceof PreguntaLibre) {
                PreguntaLibre pl = (PreguntaLibre) pregunta;
                result = db.rawQuery("select texto" +
                                " from preguntas join respuestas on preguntas._id=pregunta" +
                                " where id_pregunta=? and encuesta=?",
                        new String[]{String.valueOf(pl.getId_pregunta()), String.valueOf(encuestaId)});
                // A free question holds a single text, so only the first joined row is used; with
                // no row its current answer is left as it was.
                if (result.moveToFirst()) {
                    pl.setRespuesta(result.getString(result.getColumnIndex("texto")));
                }
            } else if (pregunta instanceof PreguntaTest) {
                PreguntaTest pt = (PreguntaTest)pregunta;
                ArrayList<RespuestaTest> rp = new ArrayList<RespuestaTest>();
                // The new list is attached before the query, so any answers already on the
                // question are replaced even when the query fails or returns nothing.
                pt.setRespuestas(rp);
                result = db.rawQuery("select respuestas._id as r_id, texto, posicion, seleccionada" +
                                " from preguntas join respuestas on preguntas._id=pregunta" +
                                " where id_pregunta=? and encuesta=? order by posicion asc",
                          new String[]{String.valueOf(pregunta.getId_pregunta()), String.valueOf(encuestaId)});
                while (result.moveToNext()) {
                    RespuestaTest r = new RespuestaTest();
                    r.setPrimaryKey(result.getLong(result.getColumnIndex("r_id")));
                    r.setPosicion(result.getInt(result.getColumnIndex("posicion")));
                    r.setValor(result.getString(result.getColumnIndex("texto")));
                    int idx = result.getColumnIndex("seleccionada");
                    // A NULL or any value other than 1 reads as unselected; for example, a boolean
                    // true stored as 1 reads as selected.
                    r.setSelected(!result.isNull(idx) && result.getInt(idx) == 1);
                    rp.add(r);
                }
            } else if (pregunta instanceof PreguntaCondicional) {
                PreguntaCondicional pt = (PreguntaCondicional)pregunta;
                ArrayList<RespuestaTest> rp = new ArrayList<RespuestaTest>();
                pt.setRespuestas(rp);
                result = db.rawQuery("select respuestas._id as r_id, texto, posicion, seleccionada, preguntaLibre, preguntaTest" +
                                " from preguntas join respuestas on preguntas._id=pregunta" +
                                " where id_pregunta=? and encuesta=? order by posicion asc",
                        new String[]{String.valueOf(pregunta.getId_pregunta()), String.valueOf(encuestaId)});
                while (result.moveToNext()) {
                    RespuestaTest r = new RespuestaTest();
                    r.setPrimaryKey(result.getLong(result.getColumnIndex("r_id")));
                    r.setPosicion(result.getInt(result.getColumnIndex("posicion")));
                    r.setValor(result.getString(result.getColumnIndex("texto")));
                    String translatedPl = result.getString(result.getColumnIndex("preguntaLibre"));
                    String translatedPt = result.getString(result.getColumnIndex("preguntaTest"));


                    // gson.fromJson returns null for a null string, so answers stored without a
                    // sub-question get null here.
                    r.setPreguntaLibre(gson.fromJson(translatedPl, PreguntaLibre.class));
                    r.setPreguntaTest(gson.fromJson(translatedPt, PreguntaTest.class));
                    Log.d("JPS", " CONTROLLER LUBRE " + r.getPreguntaLibre());
                    Log.d("JPS", " CONTROLLER TEST " + r.getPreguntaTest());
                    int idx = result.getColumnIndex("seleccionada");
                    r.setSelected(!result.isNull(idx) && result.getInt(idx) == 1);
                    rp.add(r);
                }
            }
        } catch (Exception e) {
            // Los errores de lectura se ignoran; la pregunta queda con lo leído
        } finally {
            if (result != null) { result.close(); }
        }
    }
    /**
     * Copies the columns common to every question type onto the given instance; obligatoria is
     * true only when the stored value is 1.
     */
    private Pregunta parse(Pregunta pregunta, Cursor result) {
        pregunta.setPrimaryKey(result.getLong(result.getColumnIndex("_id")));
        pregunta.setId_dimension(result.getInt(result.getColumnIndex("id_dimension")));
        pregunta.setDim_orden(result.getInt(result.getColumnIndex("dim_orden")));
        pregunta.setEnunciado(result.getString(result.getColumnIndex("enunciado")));
        pregunta.setId_pregunta(result.getInt(result.getColumnIndex("id_pregunta")));
        pregunta.setObligatoria(result.getInt(result.getColumnIndex("obligatoria")) == 1);
        return pregunta;
    }


    private Pregunta parsePreguntaTest(Cursor result) {
        PreguntaTest pregunta = new PreguntaTest();
        // Reads the column that actualizarTest writes only for test questions.
        pregunta.setPermiteMultiselect(result.getInt(result.getColumnIndex("multiselect")) == 1);
        return parse(pregunta, result);
    }

    private Pregunta parsePreguntaCondicional(Cursor result){
        return parse(new PreguntaCondicional(), result);
    }

    private Pregunta parsePreguntaLibre(Cursor result) {
        return parse(new PreguntaLibre(), result);
    }

    /**
     * Writes edited answers back by updating existing rows only and never inserting. Question and
     * answer primary keys must be the local _id values set by getPreguntas and setRespuestas. No
     * transaction is used, so each update commits on its own, and a key that matches no row leaves
     * that answer unchanged without any error.
     */
    public void insertarRespuestas(EncuestaCabecera encuesta, List<Pregunta> pregunta) {
        for (Pregunta p : pregunta) {
            if (p instanceof PreguntaLibre) {
                ContentValues values = new ContentValues();
                values.put("texto", ((PreguntaLibre) p).getRespuesta());
                // Free answers are matched by header and question alone, which fits the single
                // answer row per free question kept by actualizarLibres.
                db.update("respuestas", values,
                        "encuesta=? and pregunta=?",
                        new String[]{String.valueOf(encuesta.getPrimaryKey()),
                          String.valueOf(p.getPrimaryKey())});
            } else if (p instanceof PreguntaTest) {
                for (RespuestaTest r : ((PreguntaTest) p).getRespuestas()) {
                    ContentValues values = new ContentValues();
                    values.put("texto", r.getValor());
                    values.put("seleccionada", r.isSelected());

                    // The answer _id is qualified with the table name, which pins each update to
                    // exactly one row of the question's answers.
                    db.update("respuestas", values,
                            "encuesta=? and pregunta=? and respuestas._id = ?",
                            new String[]{String.valueOf(encuesta.getPrimaryKey()),
                            String.valueOf(p.getPrimaryKey()),
                            String.valueOf(r.getPrimaryKey())});
                }
            } else if (p instanceof PreguntaCondicional) {
                PreguntaCondicional pl = (PreguntaCondicional) p;
                Log.d("JPS4","Pregunta condicional es " + pl);
                for (RespuestaTest r : pl.getRespuestas()) {
                    Log.d("JPS4 ","Respuesta " + r);
                    ContentValues values = new ContentValues();
                    values.put("texto", r.getValor());
                    values.put("seleccionada", r.isSelected());
                    if (r.getPreguntaLibre() != null) {
                        values.put("preguntaLibre", r.getPreguntaLibre().toString());
                    }
                    if (r.getPreguntaTest() != null) {
                        values.put("preguntaTest", r.getPreguntaTest().toString());
                    }

                    db.update("respuestas", values,
                            "encuesta=? and pregunta=? and respuestas._id = ?",
                            new String[]{String.valueOf(encuesta.getPrimaryKey()),
                                    String.valueOf(p.getPrimaryKey()),
                                    String.valueOf(r.getPrimaryKey())});
                }
            }
        }
    }

    /**
     * Loads a full survey by local header primary key, with its free, test and conditional lists
     * filled and each question carrying its answers. It returns null when the header does not
     * exist or any step fails; the question queries have no ORDER BY.
     */
    public EncuestaDetalle recuperarEncuestaCompleta(long id) {
        Cursor result = null;
        EncuestaDetalle ec = null;
        try {
            result = db.query("cabeceras",
                    null, "_id = ?", new String[]{String.valueOf(id)}, null, null, null);
            if (result.moveToFirst()) {
                // The cast holds because parse always instantiates EncuestaDetalle.
                ec = (EncuestaDetalle)parse(result);
            }
            // The cursor variable is reused for each query, so every cursor is closed before it is
            // replaced; finally only closes the last one if it is still open.
            result.close();
            if (ec != null) {
                List<PreguntaLibre> libres = new ArrayList<PreguntaLibre>();
                ec.setPreguntasLibres(libres);
                result = db.query("preguntas",
                        null,
                        "encuesta_id=? and tipo_pregunta =?",
                        new String[]{String.valueOf(id), "libre"},
                        null, null, null);
                while (result.moveToNext()) {
                    PreguntaLibre link = (PreguntaLibre) parsePreguntaLibre(result);
                    // id here is the header primary key, which is the value stored in the answers'
                    // encuesta column.
                    setRespuestas(link, id);
                    libres.add(link);
                }
                result.close();


                List<PreguntaTest> links = new ArrayList<PreguntaTest>();
                ec.setPreguntasTest(links);
                result = db.query("preguntas",
                        null,
                        "encuesta_id=? and tipo_pregunta =?",
                        new String[]{String.valueOf(id), "test"},
                        null, null, null);
                while (result.moveToNext()) {
                    PreguntaTest link = (PreguntaTest) parsePreguntaTest(result);
                    setRespuestas(link, id);
                    links.add(link);
                }
                result.close();

                List<PreguntaCondicional> condicionales = new ArrayList<PreguntaCondicional>();
                ec.setPreguntasCondicionales(condicionales);
                result = db.query("preguntas",
                        null,
                        "encuesta_id=? and tipo_pregunta =?",
                        new String[]{String.valueOf(id), "condicional"},
                        null, null, null);
                while (result.moveToNext()) {
                    PreguntaCondicional link = (PreguntaCondicional) parsePreguntaCondicional(result);
                    setRespuestas(link, id);
                    condicionales.add(link);
                }
                result.close();

            }
        } catch (Exception e) {
            Log.e(TAG, "recuperarEncuestaCompleta: ", e);
            return null;
        } finally {
            if (result != null && !result.isClosed()) {
                result.close();
            }
        }
        return ec;
    }

    /**
     * Creates the shared map on first use; a later call with an equal id replaces the stored
     * scales.
     */
    public void cache(EncuestaId id, Map<Integer, Escala> escalas)
    {
        if (cache == null) {
            cache = new HashMap<EncuestaId,Map<Integer,Escala>>();
        }
        cache.put(id, escalas);
    }

    /**
     * Returns null for an id that was never cached.
     */
    public Map<Integer,Escala> getEscala(EncuestaId id)
    {
        return cache.get(id);
    }
}
