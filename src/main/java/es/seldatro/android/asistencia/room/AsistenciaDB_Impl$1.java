/*
 * Supplies Room's open helper with everything that depends on the schema for AsistenciaDB_Impl:
 * the SQL that creates or drops the four tables, the hooks run when the file is created, opened or
 * migrated, and a check that the tables on disk match what the entities expect. It holds the
 * owning AsistenciaDB_Impl and reaches that database's callback list, connection field and
 * invalidation tracker only through that class's static accessors. Table creation writes a fixed
 * identity string into room_master_table. The same string is handed to RoomOpenHelper in
 * AsistenciaDB_Impl, so the two must stay equal.
 */
package es.seldatro.android.asistencia.room;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

class AsistenciaDB_Impl$1 extends RoomOpenHelper.Delegate {

    /**
     * Owning database; every hook reads its callback list or sets its connection through
     * AsistenciaDB_Impl's static accessors.
     */
    public final AsistenciaDB_Impl database;

    public AsistenciaDB_Impl$1(AsistenciaDB_Impl database) {
        // Schema version given to Room; it matches the version = 5 declared on AsistenciaDB and
        // the two are kept equal.
        super(5);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Each statement uses IF NOT EXISTS, so running it on a file that already has the table
        // leaves that table untouched; the NOT NULL columns here must agree one by one with the
        // not-null flags checked in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `topics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `id_topic` TEXT, `nombre` TEXT, `info` TEXT, `tipo_origen` INTEGER NOT NULL, `fecha_inicio` INTEGER NOT NULL, `fecha_fin` INTEGER NOT NULL, `sincronizado` INTEGER NOT NULL, `edit_time` INTEGER NOT NULL)");
        // Deleting a topic removes its sucesos rows, but only on connections where onOpen has
        // switched foreign keys on; changes to topics.id are not carried over.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sucesos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `hora_inicio` INTEGER, `hora_fin` INTEGER, `dias_semana` TEXT, `info` TEXT, `topic_id` INTEGER, FOREIGN KEY(`topic_id`) REFERENCES `topics`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the foreign-key column, so cascading deletes and lookups by topic_id need not
        // scan all of sucesos; onValidateSchema expects exactly this name and column.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sucesos_topic_id` ON `sucesos` (`topic_id`)");
        // asistencias keeps topic data in its own columns with no link to topics.id, so deleting a
        // topic leaves these rows in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `asistencias` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `fecha` INTEGER, `hay_ubicacion` INTEGER NOT NULL, `fecha_ubicacion` INTEGER, `latitud` REAL NOT NULL, `longitud` REAL NOT NULL, `exactitud` REAL NOT NULL, `id_topic` TEXT, `nombre_topic` TEXT, `tipo_origen_topic` INTEGER NOT NULL, `hora_inicio` TEXT, `hora_fin` TEXT, `info` TEXT, `observaciones` TEXT, `tipo` INTEGER NOT NULL, `user_id` TEXT, `tipo_usuario` INTEGER NOT NULL, `event_id` TEXT, `modo` INTEGER NOT NULL, `tipo_asistente` INTEGER NOT NULL, `sincronizado` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `configuracion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `clave` TEXT, `valor` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is written with INSERT OR REPLACE, so running this again keeps a single row; Room
        // reads the stored string back on open and rejects a file whose value differs from the one
        // given to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5bfac9cea7b99e65dba5416517e45d88')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops the four entity tables but not room_master_table, then tells each registered
        // callback that a destructive migration took place.
        db.execSQL("DROP TABLE IF EXISTS `topics`");
        db.execSQL("DROP TABLE IF EXISTS `sucesos`");
        db.execSQL("DROP TABLE IF EXISTS `asistencias`");
        db.execSQL("DROP TABLE IF EXISTS `configuracion`");
        // A null callback list means there is nothing to notify; the three accessors called here
        // all return the same mCallbacks list.
        if (AsistenciaDB_Impl.getDropCallbacks(this.database) != null) {
            int size = AsistenciaDB_Impl.getDropCallbackList(this.database).size();

            for (int i = 0; i < size; ++i) {
                ((RoomDatabase.Callback) AsistenciaDB_Impl.getDropCallbackItems(this.database).get(i)).onDestructiveMigration(db);
            }
        }

    }

    /**
     * Runs each registered callback's onCreate once the tables exist on a new file; opening an
     * existing file does not come through here.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        if (AsistenciaDB_Impl.getCreateCallbacks(this.database) != null) {
            int size = AsistenciaDB_Impl.getCreateCallbackList(this.database).size();

            for (int i = 0; i < size; ++i) {
                ((RoomDatabase.Callback) AsistenciaDB_Impl.getCreateCallbackItems(this.database).get(i)).onCreate(db);
            }
        }

    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored first so that the invalidation tracker and the open callbacks
        // below can reach the database through it.
        AsistenciaDB_Impl.setDatabase(this.database, db);
        // SQLite keeps foreign-key enforcement off per connection, so it is switched on at every
        // open; without it the ON DELETE CASCADE from sucesos to topics would not run.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection for the tables named in
        // createInvalidationTracker, before any open callback can write.
        AsistenciaDB_Impl.initInvalidationTracker(this.database, db);
        if (AsistenciaDB_Impl.getOpenCallbacks(this.database) != null) {
            int size = AsistenciaDB_Impl.getOpenCallbackList(this.database).size();

            for (int i = 0; i < size; ++i) {
                ((RoomDatabase.Callback) AsistenciaDB_Impl.getOpenCallbackItems(this.database).get(i)).onOpen(db);
            }
        }

    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's full-text-search sync triggers before a migration runs; onPostMigrate has
        // nothing to restore.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * Checks the tables in a fixed order: topics, sucesos, asistencias, then configuracion. For
     * each it builds the expected TableInfo and compares it with TableInfo.read from the file. The
     * first mismatch returns a failed result whose message names the table and entity class and
     * prints both descriptions; later tables are not checked then.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> topicsColumns = new HashMap<>(9);
        // Arguments are name, type affinity, not-null flag, position in the primary key (1 for id,
        // 0 for every other column), no default value and the column's origin flag.
        topicsColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        topicsColumns.put("id_topic", new TableInfo.Column("id_topic", "TEXT", false, 0, null, 1));
        topicsColumns.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0, null, 1));
        topicsColumns.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, 1));
        // The not-null flag is true exactly for the NOT NULL columns of the CREATE statement; a
        // file where one of them accepts NULL fails validation.
        topicsColumns.put("tipo_origen", new TableInfo.Column("tipo_origen", "INTEGER", true, 0, null, 1));
        topicsColumns.put("fecha_inicio", new TableInfo.Column("fecha_inicio", "INTEGER", true, 0, null, 1));
        topicsColumns.put("fecha_fin", new TableInfo.Column("fecha_fin", "INTEGER", true, 0, null, 1));
        topicsColumns.put("sincronizado", new TableInfo.Column("sincronizado", "INTEGER", true, 0, null, 1));
        topicsColumns.put("edit_time", new TableInfo.Column("edit_time", "INTEGER", true, 0, null, 1));
        // topics is expected with no foreign keys and no indices, so an index found on the file
        // would also fail the comparison.
        TableInfo expectedTopics = new TableInfo("topics", topicsColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        TableInfo existingTopics = TableInfo.read(db, "topics");
        if (!expectedTopics.equals(existingTopics)) {
            return new RoomOpenHelper.ValidationResult(false, "topics(es.seldatro.android.asistencia.room.objects.TopicDB).\n Expected:\n" + expectedTopics + "\n Found:\n" + existingTopics);
        } else {
            HashMap<String, TableInfo.Column> sucesosColumns = new HashMap<>(6);
            sucesosColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            sucesosColumns.put("hora_inicio", new TableInfo.Column("hora_inicio", "INTEGER", false, 0, null, 1));
            sucesosColumns.put("hora_fin", new TableInfo.Column("hora_fin", "INTEGER", false, 0, null, 1));
            sucesosColumns.put("dias_semana", new TableInfo.Column("dias_semana", "TEXT", false, 0, null, 1));
            sucesosColumns.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, 1));
            sucesosColumns.put("topic_id", new TableInfo.Column("topic_id", "INTEGER", false, 0, null, 1));
            HashSet<TableInfo.ForeignKey> sucesosForeignKeys = new HashSet<>(1);
            // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
            // local columns and the referenced columns, matching the FOREIGN KEY clause in
            // createAllTables.
            sucesosForeignKeys.add(new TableInfo.ForeignKey("topics", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"topic_id"}), Arrays.asList(new String[]{"id"})));
            HashSet<TableInfo.Index> sucesosIndices = new HashSet<>(1);
            // Non-unique ascending index on topic_id; name, columns and order must all match the
            // CREATE INDEX statement.
            sucesosIndices.add(new TableInfo.Index("index_sucesos_topic_id", false, Arrays.asList(new String[]{"topic_id"}), Arrays.asList(new String[]{"ASC"})));
            TableInfo expectedSucesos = new TableInfo("sucesos", sucesosColumns, sucesosForeignKeys, sucesosIndices);
            TableInfo existingSucesos = TableInfo.read(db, "sucesos");
            if (!expectedSucesos.equals(existingSucesos)) {
                return new RoomOpenHelper.ValidationResult(false, "sucesos(es.seldatro.android.asistencia.modelo.suceso.Suceso).\n Expected:\n" + expectedSucesos + "\n Found:\n" + existingSucesos);
            } else {
                // 21 columns; the three REAL columns are NOT NULL, while fecha and fecha_ubicacion
                // may hold NULL.
                HashMap<String, TableInfo.Column> asistenciasColumns = new HashMap<>(21);
                asistenciasColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                asistenciasColumns.put("fecha", new TableInfo.Column("fecha", "INTEGER", false, 0, null, 1));
                asistenciasColumns.put("hay_ubicacion", new TableInfo.Column("hay_ubicacion", "INTEGER", true, 0, null, 1));
                asistenciasColumns.put("fecha_ubicacion", new TableInfo.Column("fecha_ubicacion", "INTEGER", false, 0, null, 1));
                asistenciasColumns.put("latitud", new TableInfo.Column("latitud", "REAL", true, 0, null, 1));
                asistenciasColumns.put("longitud", new TableInfo.Column("longitud", "REAL", true, 0, null, 1));
                asistenciasColumns.put("exactitud", new TableInfo.Column("exactitud", "REAL", true, 0, null, 1));
                asistenciasColumns.put("id_topic", new TableInfo.Column("id_topic", "TEXT", false, 0, null, 1));
                asistenciasColumns.put("nombre_topic", new TableInfo.Column("nombre_topic", "TEXT", false, 0, null, 1));
                asistenciasColumns.put("tipo_origen_topic", new TableInfo.Column("tipo_origen_topic", "INTEGER", true, 0, null, 1));
                asistenciasColumns.put("hora_inicio", new TableInfo.Column("hora_inicio", "TEXT", false, 0, null, 1));
                asistenciasColumns.put("hora_fin", new TableInfo.Column("hora_fin", "TEXT", false, 0, null, 1));
                asistenciasColumns.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, 1));
                asistenciasColumns.put("observaciones", new TableInfo.Column("observaciones", "TEXT", false, 0, null, 1));
                asistenciasColumns.put("tipo", new TableInfo.Column("tipo", "INTEGER", true, 0, null, 1));
                asistenciasColumns.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
                asistenciasColumns.put("tipo_usuario", new TableInfo.Column("tipo_usuario", "INTEGER", true, 0, null, 1));
                asistenciasColumns.put("event_id", new TableInfo.Column("event_id", "TEXT", false, 0, null, 1));
                asistenciasColumns.put("modo", new TableInfo.Column("modo", "INTEGER", true, 0, null, 1));
                asistenciasColumns.put("tipo_asistente", new TableInfo.Column("tipo_asistente", "INTEGER", true, 0, null, 1));
                asistenciasColumns.put("sincronizado", new TableInfo.Column("sincronizado", "INTEGER", true, 0, null, 1));
                TableInfo expectedAsistencias = new TableInfo("asistencias", asistenciasColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existingAsistencias = TableInfo.read(db, "asistencias");
                if (!expectedAsistencias.equals(existingAsistencias)) {
                    return new RoomOpenHelper.ValidationResult(false, "asistencias(es.seldatro.android.asistencia.room.objects.RegistroAsistenciaDB).\n Expected:\n" + expectedAsistencias + "\n Found:\n" + existingAsistencias);
                } else {
                    // configuracion has only the key and two nullable text columns, with no index
                    // or unique constraint, so the schema allows repeated clave values.
                    HashMap<String, TableInfo.Column> configuracionColumns = new HashMap<>(3);
                    configuracionColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                    configuracionColumns.put("clave", new TableInfo.Column("clave", "TEXT", false, 0, null, 1));
                    configuracionColumns.put("valor", new TableInfo.Column("valor", "TEXT", false, 0, null, 1));
                    TableInfo expectedConfiguracion = new TableInfo("configuracion", configuracionColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                    TableInfo existingConfiguracion = TableInfo.read(db, "configuracion");
                    if (!expectedConfiguracion.equals(existingConfiguracion)) {
                        return new RoomOpenHelper.ValidationResult(false, "configuracion(es.seldatro.android.asistencia.room.objects.ConfigDB).\n Expected:\n" + expectedConfiguracion + "\n Found:\n" + existingConfiguracion);
                    } else {
                        // Reached only when all four tables match.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }
            }
        }
    }
}
