/*
 * Sets up the Room database holding the llave and auditTrails tables. createOpenHelper supplies
 * the create, drop and schema-check steps Room runs when the file is opened, and
 * createInvalidationTracker watches both tables. Each DAO getter lazily creates one shared
 * instance. The schema check compares every column's type, nullability and primary-key position
 * with what is on disk and fails the open on any difference. clearAllTables deletes all rows in
 * one transaction and then compacts the file.
 */
package es.seldatro.android.saltolock.data.db;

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


import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SaltoDB_Impl extends SaltoDB {
  // Written to room_master_table and passed to RoomOpenHelper as both the current and the legacy
  // hash. A stored value that differs makes Room treat the schema as changed.
  private static final String IDENTITY_HASH = "8b1e6f3a2c9d4e5f60718293a4b5c6d7";

  // volatile so that the unsynchronized first check in the getter sees a fully published DAO
  // written by another thread.
  private volatile LlaveDAO _llaveDAO;

  private volatile AuditTrailDAO _auditTrailDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The version comes from SaltoDB.VERSION. When it differs from the file's version, Room needs
    // a migration, and this class declares no auto migrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(SaltoDB.VERSION) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `llave` (`id` INTEGER NOT NULL, `userId` TEXT NOT NULL, `binaryData` TEXT NOT NULL, `saltoExtUserId` TEXT, `dataType` TEXT, `installationID` TEXT, `endDate` INTEGER, PRIMARY KEY(`id`))");
        // auditTrails uses AUTOINCREMENT on id, which together with the DAO's nullif lets SQLite
        // assign ids. llave has a plain primary key, so its ids are chosen by the caller.
        db.execSQL("CREATE TABLE IF NOT EXISTS `auditTrails` (`auditData` TEXT, `date` INTEGER, `result` INTEGER NOT NULL, `code` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on id 42 keeps a single hash row however often the tables are created.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `llave`");
        db.execSQL("DROP TABLE IF EXISTS `auditTrails`");
        // The callbacks are copied to a local once, so the loop works on one list. Each callback
        // is notified of the destructive migration only after both tables have been dropped.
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
        // mDatabase is set before the tracker and the callbacks run, so they can already use the
        // open database.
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
        // Removes full-text-search sync triggers before migrating; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsLlave = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are the name, SQL type, NOT NULL flag, position in the primary key (1
        // for id, 0 otherwise) and default value. For example, endDate is INTEGER, nullable and
        // not part of the key.
        _columnsLlave.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLlave.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLlave.put("binaryData", new TableInfo.Column("binaryData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLlave.put("saltoExtUserId", new TableInfo.Column("saltoExtUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLlave.put("dataType", new TableInfo.Column("dataType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLlave.put("installationID", new TableInfo.Column("installationID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLlave.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoLlave = new TableInfo("llave", _columnsLlave, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingLlave = TableInfo.read(db, "llave");
        // Any mismatch with the table read from disk, such as userId having become nullable,
        // returns a failed result whose message shows both the expected and found definitions, and
        // the open fails.
        if (!_infoLlave.equals(_existingLlave)) {
          return new RoomOpenHelper.ValidationResult(false, "llave(es.seldatro.android.saltolock.data.db.dto.LlaveDBDTO).\n"
                  + " Expected:\n" + _infoLlave + "\n"
                  + " Found:\n" + _existingLlave);
        }
        final HashMap<String, TableInfo.Column> _columnsAuditTrails = new HashMap<String, TableInfo.Column>(5);
        _columnsAuditTrails.put("auditData", new TableInfo.Column("auditData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuditTrails.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuditTrails.put("result", new TableInfo.Column("result", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuditTrails.put("code", new TableInfo.Column("code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuditTrails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoAuditTrails = new TableInfo("auditTrails", _columnsAuditTrails, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingAuditTrails = TableInfo.read(db, "auditTrails");
        if (!_infoAuditTrails.equals(_existingAuditTrails)) {
          return new RoomOpenHelper.ValidationResult(false, "auditTrails(es.seldatro.android.saltolock.data.db.dto.AuditTrailDBDTO).\n"
                  + " Expected:\n" + _infoAuditTrails + "\n"
                  + " Found:\n" + _existingAuditTrails);
        }
        // Both tables matched, so the open goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper factory comes from the configuration, so the SQLite implementation is chosen by
    // whoever builds the database.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker reports changes to these tables to observers. There are no FTS shadow tables or
    // views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "llave", "auditTrails");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes, the checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `llave`");
      _db.execSQL("DELETE FROM `auditTrails`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint first moves write-ahead log content into the main file. VACUUM then runs
      // only when no outer transaction is still open, since SQLite rejects VACUUM inside a
      // transaction.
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
    // Both DAOs report empty lists, so no converter has to be provided when the database is built.
    _typeConvertersMap.put(LlaveDAO.class, LlaveDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(AuditTrailDAO.class, AuditTrailDAO_Impl.getRequiredConverters());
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
    // No auto migrations, consistent with the empty spec set above.
    return Arrays.asList();
  }

  @Override
  public LlaveDAO getLlaveDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock, and the second
    // check under the lock keeps two threads from each creating one.
    if (_llaveDAO != null) {
      return _llaveDAO;
    } else {
      synchronized (this) {
        if (_llaveDAO == null) {
          _llaveDAO = new LlaveDAO_Impl(this);
        }
        return _llaveDAO;
      }
    }
  }

  @Override
  public AuditTrailDAO getAuditTrailDao() {
    // Same lazy pattern as getLlaveDao, using the database object's monitor as the lock.
    if (_auditTrailDAO != null) {
      return _auditTrailDAO;
    } else {
      synchronized (this) {
        if (_auditTrailDAO == null) {
          _auditTrailDAO = new AuditTrailDAO_Impl(this);
        }
        return _auditTrailDAO;
      }
    }
  }
}
