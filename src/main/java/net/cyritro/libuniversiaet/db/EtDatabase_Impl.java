/*
 * Implements the Room database EtDatabase, whose schema is version 1 with one table,
 * EtUserDataEntity. createOpenHelper wraps the schema in a RoomOpenHelper delegate. The delegate
 * creates the tables on first use, drops them for destructive migrations, and compares the live
 * table with the expected columns when the database is opened. On open, the delegate stores the
 * database in mDatabase and starts the invalidation tracker. That tracker watches the same single
 * table that clearAllTables empties. userDao lazily creates a single EtUserDao_Impl that shares
 * this database object.
 */
package net.cyritro.libuniversiaet.db;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EtDatabase_Impl extends EtDatabase {
  // Volatile, so the double-checked initialization in userDao publishes a fully built DAO to other
  // threads.
  private volatile EtUserDao _etUserDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) sets the schema version to 1; the opener calls these methods to create, migrate
    // and validate the schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // id uses AUTOINCREMENT, so SQLite never reuses a row id; fullFilled holds a boolean as an
        // INTEGER 0 or 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EtUserDataEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serializedUserData` TEXT NOT NULL, `fullFilled` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here matches the first hash passed to RoomOpenHelper below, which is
        // how Room checks that the stored schema matches this code.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13300305813571936fa970d25b5f0318')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the data table is dropped; callbacks are then told a destructive migration
        // happened.
        db.execSQL("DROP TABLE IF EXISTS `EtUserDataEntity`");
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
        // Stored before the tracker is set up and before the callbacks run, so any of them can
        // already use the database.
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
        // Removes full-text-search sync triggers before migrating; with no FTS tables in this
        // schema there may be none to remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected column set: name, type, not-null flag and primary-key position, where 1 marks
        // id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsEtUserDataEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsEtUserDataEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEtUserDataEntity.put("serializedUserData", new TableInfo.Column("serializedUserData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEtUserDataEntity.put("fullFilled", new TableInfo.Column("fullFilled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEtUserDataEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEtUserDataEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEtUserDataEntity = new TableInfo("EtUserDataEntity", _columnsEtUserDataEntity, _foreignKeysEtUserDataEntity, _indicesEtUserDataEntity);
        final TableInfo _existingEtUserDataEntity = TableInfo.read(db, "EtUserDataEntity");
        // Any mismatch from the live table, such as a missing column or a changed type, makes the
        // open fail with an expected-versus-found message.
        if (!_infoEtUserDataEntity.equals(_existingEtUserDataEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "EtUserDataEntity(net.cyritro.libuniversiaet.db.EtUserDataEntity).\n"
                  + " Expected:\n" + _infoEtUserDataEntity + "\n"
                  + " Found:\n" + _existingEtUserDataEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "13300305813571936fa970d25b5f0318", "f89c1e4cca0db7c11b8890be58bfb11b");
    // Builds the SQLite helper through the factory in the configuration, using its database name
    // and the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only EtUserDataEntity is watched; there are no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EtUserDataEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since it deletes data and vacuums synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `EtUserDataEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // In finally, so the WAL is checkpointed even if the delete failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Reports that EtUserDao needs no type converters, since its list is empty.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EtUserDao.class, EtUserDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: this schema declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations at version 1.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public EtUserDao userDao() {
    // Fast path without locking once the DAO exists; the recheck inside synchronized keeps two
    // threads from each creating one.
    if (_etUserDao != null) {
      return _etUserDao;
    } else {
      synchronized(this) {
        if(_etUserDao == null) {
          _etUserDao = new EtUserDao_Impl(this);
        }
        return _etUserDao;
      }
    }
  }
}
