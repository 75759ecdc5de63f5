/*
 * Declares the Room database with four entity tables, TopicDB, Suceso, RegistroAsistenciaDB and
 * ConfigDB, at schema version 5. It has three abstract DAO getters, for topics, attendance records
 * and configuration. AsistenciaDB_Impl implements these getters and the table handling.
 */
package es.seldatro.android.asistencia.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import es.seldatro.android.asistencia.modelo.suceso.Suceso;
import es.seldatro.android.asistencia.room.objects.ConfigDB;
import es.seldatro.android.asistencia.room.objects.RegistroAsistenciaDB;
import es.seldatro.android.asistencia.room.objects.TopicDB;

/**
 * Clase que representa la BBDD (SQLite) donde se almacenan las tablas.
 */
@Database(entities = {TopicDB.class, Suceso.class, RegistroAsistenciaDB.class, ConfigDB.class}, version = 5)
public abstract class AsistenciaDB extends RoomDatabase {

    public static final String DB_NAME = "asistencia_db";

    public abstract TopicsDAO getTopicsDao();

    public abstract RegistroAsistenciaDAO getRegistroAsistenciaDao();

    public abstract ConfigDAO getConfigDao();
}
