/*
 * Backs the Room database with two tables, usostui and escconfig: createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, validates and opens the schema, and the two DAO
 * accessors lazily build one DAO each on top of this database. Room calls createAllTables on a
 * fresh file, onValidateSchema after migrations, and onOpen once the file is ready, which stores
 * the handle and starts the invalidation tracker. That tracker, built from the two table names, is
 * what lets the DAO's LiveData queries rerun after a write. clearAllTables empties both tables in
 * one transaction and then compacts the file.
 */
package es.seldatro.android.tui.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import es.seldatro.android.tui.room.dao.ESCConfigDao;
import es.seldatro.android.tui.room.dao.ESCConfigDao_Impl;
import es.seldatro.android.tui.room.dao.UsoTuiDao;
import es.seldatro.android.tui.room.dao.UsoTuiDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VirtualDatabase_Impl extends VirtualDatabase {
  // Schema fingerprint: createAllTables stores it in room_master_table and it is passed to
  // RoomOpenHelper as both the identity and the legacy hash, so a file whose stored hash differs
  // is rejected on open instead of being read with the wrong layout.
  private static final String IDENTITY_HASH = "4f2c7d1e9a0b3c5d6e7f8a9b0c1d2e3f";

  // Volatile so a DAO built by one thread inside the synchronized block is seen fully constructed
  // by threads taking the unlocked fast path.
  private volatile UsoTuiDao _usoTuiDao;

  private volatile ESCConfigDao _eSCConfigDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The version comes from VirtualDatabase.VERSION; when it is higher than the file's,
    // RoomOpenHelper runs the configured migrations and then onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VirtualDatabase.VERSION) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The action column is declared DEFAULT NULL, and onValidateSchema expects exactly that
        // default, so changing one without the other makes validation fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `usostui` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `value` TEXT, `descripcion` TEXT, `action` TEXT DEFAULT NULL)");
        // serviceActive and showAssistant are INTEGER NOT NULL holding 1 or 0, matching how
        // ESCConfigDao_Impl binds booleans; every text column accepts NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `escconfig` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `infoText` TEXT, `serviceActive` INTEGER NOT NULL, `legalText` TEXT, `showAssistant` INTEGER NOT NULL, `reciveOtpText` TEXT, `warningReciveOtp` TEXT, `warningErrorOtp` TEXT, `warningConfirmDelete` TEXT, `welcomeText` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single fingerprint row, so recreating the tables overwrites it
        // instead of adding another.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `usostui`");
        db.execSQL("DROP TABLE IF EXISTS `escconfig`");
        // Listeners hear onDestructiveMigration only after both tables are gone; Room then
        // rebuilds them through createAllTables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set first so the database is usable by the time the tracker and the
        // callbacks run.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers before migrations alter tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected layout for usostui; Column arguments are name, type, not-null, primary-key
        // position (1 for _id, 0 for the rest), default value and origin.
        final HashMap<String, TableInfo.Column> _columnsUsostui = new HashMap<String, TableInfo.Column>(5);
        _columnsUsostui.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsostui.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsostui.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsostui.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is the text NULL, matching DEFAULT NULL in the CREATE statement.
        _columnsUsostui.put("action", new TableInfo.Column("action", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoUsostui = new TableInfo("usostui", _columnsUsostui, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingUsostui = TableInfo.read(db, "usostui");
        // Example: a file whose usostui lacks the action column reads back four columns, equals
        // fails, and the result carries the expected and found layouts, which Room reports by
        // throwing.
        if (!_infoUsostui.equals(_existingUsostui)) {
          return new RoomOpenHelper.ValidationResult(false, "usostui(es.seldatro.android.tui.room.objects.UsoTui).\n"
                  + " Expected:\n" + _infoUsostui + "\n"
                  + " Found:\n" + _existingUsostui);
        }
        final HashMap<String, TableInfo.Column> _columnsEscconfig = new HashMap<String, TableInfo.Column>(10);
        _columnsEscconfig.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscconfig.put("infoText", new TableInfo.Column("infoText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscconfig.put("serviceActive", new TableInfo.Column("serviceActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscconfig.put("legalText", new TableInfo.Column("legalText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscconfig.put("showAssistant", new TableInfo.Column("showAssistant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscconfig.put("reciveOtpText", new TableInfo.Column("reciveOtpText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscconfig.put("warningReciveOtp", new TableInfo.Column("warningReciveOtp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscconfig.put("warningErrorOtp", new TableInfo.Column("warningErrorOtp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscconfig.put("warningConfirmDelete", new TableInfo.Column("warningConfirmDelete", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscconfig.put("welcomeText", new TableInfo.Column("welcomeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoEscconfig = new TableInfo("escconfig", _columnsEscconfig, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingEscconfig = TableInfo.read(db, "escconfig");
        if (!_infoEscconfig.equals(_existingEscconfig)) {
          return new RoomOpenHelper.ValidationResult(false, "escconfig(es.seldatro.android.tui.room.objects.ESCConfig).\n"
                  + " Expected:\n" + _infoEscconfig + "\n"
                  + " Found:\n" + _existingEscconfig);
        }
        // Both tables matched the expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // Uses the configured file name; a null config.name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No FTS shadow tables or views; the tracker watches only these two tables, and the LiveData
    // from ESCConfigDao subscribes to escconfig through it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "usostui", "escconfig");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `usostui`");
      _db.execSQL("DELETE FROM `escconfig`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction: the checkpoint copies the write-ahead log into the main file,
      // and VACUUM is skipped while a caller's outer transaction is still open, since SQLite
      // cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO to the converter classes it declares; ESCConfigDao_Impl declares none.
    _typeConvertersMap.put(UsoTuiDao.class, UsoTuiDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ESCConfigDao.class, ESCConfigDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // With no auto-migrations, any version change must be covered by migrations from the builder
    // configuration.
    return Arrays.asList();
  }

  @Override
  public UsoTuiDao actionDao() {
    // Lock-free fast path once the DAO exists; the second null check inside the lock stops two
    // threads from each building an instance.
    if (_usoTuiDao != null) {
      return _usoTuiDao;
    } else {
      synchronized (this) {
        if (_usoTuiDao == null) {
          _usoTuiDao = new UsoTuiDao_Impl(this);
        }
        return _usoTuiDao;
      }
    }
  }

  @Override
  public ESCConfigDao escConfigDao() {
    // Same double-checked lazy creation, for the escconfig DAO.
    if (_eSCConfigDao != null) {
      return _eSCConfigDao;
    } else {
      synchronized (this) {
        if (_eSCConfigDao == null) {
          _eSCConfigDao = new ESCConfigDao_Impl(this);
        }
        return _eSCConfigDao;
      }
    }
  }
}
