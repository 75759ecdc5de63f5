/*
 * Concrete Room database behind AsistenciaDB. It builds the open helper around
 * AsistenciaDB_Impl$1, lists the tables for change tracking, wipes all data on request and hands
 * out one lazily created instance of each DAO. The static accessors let AsistenciaDB_Impl$1 read
 * the callback list and set the connection field inherited from RoomDatabase. DAO getters use
 * double-checked locking on this object, so concurrent callers share a single DAO per database.
 */
package es.seldatro.android.asistencia.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AsistenciaDB_Impl
        extends AsistenciaDB {
    // Each DAO field is volatile so that the unlocked null check in its getter sees a fully built
    // DAO published by another thread.
    private volatile ConfigDAO _configDAO;

    private volatile RegistroAsistenciaDAO _registroAsistenciaDAO;

    private volatile TopicsDAO _topicsDAO;

    // Acceso a los miembros protegidos de RoomDatabase desde AsistenciaDB_Impl$1
    public static List getDropCallbacks(AsistenciaDB_Impl impl) {
        // Each callback accessor in this class returns the same mCallbacks list, whichever drop,
        // create or open name is called.
        return impl.mCallbacks;
    }

    public static List getDropCallbackList(AsistenciaDB_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getOpenCallbackItems(AsistenciaDB_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getDropCallbackItems(AsistenciaDB_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCreateCallbacks(AsistenciaDB_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCreateCallbackList(AsistenciaDB_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCreateCallbackItems(AsistenciaDB_Impl impl) {
        return impl.mCallbacks;
    }

    public static void initInvalidationTracker(AsistenciaDB_Impl impl, SupportSQLiteDatabase database) {
        // Hands the connection just opened to RoomDatabase so its invalidation tracker starts on
        // it.
        impl.internalInitInvalidationTracker(database);
    }

    public static void setDatabase(AsistenciaDB_Impl impl, SupportSQLiteDatabase database) {
        // Sets the connection RoomDatabase works through; onOpen calls this before anything else.
        impl.mDatabase = database;
    }

    public static List getOpenCallbacks(AsistenciaDB_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getOpenCallbackList(AsistenciaDB_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {

        // The delegate supplies the schema SQL and checks; the first string must equal the value
        // written to room_master_table in createAllTables, and the second is the alternate
        // identity value RoomOpenHelper also accepts.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new AsistenciaDB_Impl$1(this), "5bfac9cea7b99e65dba5416517e45d88", "5ab2dc426da6fc624111ceb841662545");

        // Takes the context and file name from the Room configuration and makes RoomOpenHelper the
        // callback for create, open and version-change events.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper).build();

        // The factory in the configuration decides which SQLite open-helper implementation is
        // used.
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations are declared, so the list is empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread unless the database allows main-thread queries,
        // because the deletes and VACUUM below block.
        super.assertNotMainThread();

        SupportSQLiteDatabase supportSQLiteDatabase = super.getOpenHelper().getWritableDatabase();

        try {

            super.beginTransaction();
            // Foreign keys are only checked at commit, so the order of the DELETE statements
            // cannot break a constraint partway through; by commit every table is empty.
            supportSQLiteDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            supportSQLiteDatabase.execSQL("DELETE FROM `topics`");
            supportSQLiteDatabase.execSQL("DELETE FROM `sucesos`");
            supportSQLiteDatabase.execSQL("DELETE FROM `asistencias`");
            supportSQLiteDatabase.execSQL("DELETE FROM `configuracion`");

            super.setTransactionSuccessful();

        } finally {

            // Always ends the transaction; if an exception skipped setTransactionSuccessful, the
            // deletes are rolled back.
            super.endTransaction();

            // A full WAL checkpoint writes the cleared pages into the main file; the cursor is
            // closed at once because only the side effect matters.
            supportSQLiteDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so it is skipped when this call was made
            // inside a caller's transaction that is still open.
            if (!supportSQLiteDatabase.inTransaction()) {
                supportSQLiteDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no full-text-search shadow tables and no views, so both maps are empty and
        // only the four named tables are watched.
        HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);

        return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"topics", "sucesos", "asistencias", "configuracion"});
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public ConfigDAO getConfigDao() {

        // Fast path without locking once the DAO exists.
        if (_configDAO != null) {
            return _configDAO;
        }

        synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO between
            // the first check and entering the block.
            if (_configDAO == null) {
                this._configDAO = new ConfigDAO_Impl(this);
            }
            return _configDAO;
        }
    }

    @Override
    public RegistroAsistenciaDAO getRegistroAsistenciaDao() {

        if (_registroAsistenciaDAO != null) {
            return _registroAsistenciaDAO;
        }
        synchronized (this) {
            if (_registroAsistenciaDAO == null) {
                this._registroAsistenciaDAO = new RegistroAsistenciaDAO_Impl(this);
            }
            return _registroAsistenciaDAO;
        }
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();

        // Maps each DAO interface to the type-converter classes its implementation needs;
        // ConfigDAO_Impl lists none.
        hashMap.put(TopicsDAO.class, TopicsDAO_Impl.getRequiredConverters());
        hashMap.put(RegistroAsistenciaDAO.class, RegistroAsistenciaDAO_Impl.getRequiredConverters());
        hashMap.put(ConfigDAO.class, ConfigDAO_Impl.getRequiredConverters());

        return hashMap;
    }

    @Override
    public TopicsDAO getTopicsDao() {

        if (_topicsDAO != null) {
            return _topicsDAO;
        }
        synchronized (this) {
            if (_topicsDAO == null) {
                this._topicsDAO = new TopicsDAO_Impl(this);
            }
            return _topicsDAO;
        }
    }
}
