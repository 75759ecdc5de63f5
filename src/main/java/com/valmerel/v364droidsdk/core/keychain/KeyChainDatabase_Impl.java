/*
 * Concrete key-chain database: it builds the SQLite open helper around the schema delegate,
 * creates the invalidation tracker for the three tables, wipes all tables on request and hands out
 * one lazily created DAO. A group of static accessors exposes the inherited callback list,
 * database handle and tracker setup to the delegate, which uses them from its lifecycle hooks.
 */
package com.valmerel.v364droidsdk.core.keychain;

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

public final class KeyChainDatabase_Impl extends KeyChainDatabase {
  /**
   * volatile so a DAO published inside the synchronized block is seen fully built by threads that
   * read the field without taking the lock.
   */
  private volatile IKeyChainDao _iKeyChainDao;

  // Accessors used by the open helper delegate to reach the protected RoomDatabase state.
  public static List getCallbacksForClear(KeyChainDatabase_Impl impl) {
    // Each callback accessor here returns this same mCallbacks list; the names differ only in
    // which delegate hook calls them.
    return impl.mCallbacks;
  }

  public static List getCallbacksForDrop(KeyChainDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getOpenCallbacks(KeyChainDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getDropCallbacks(KeyChainDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCreateCallbacks(KeyChainDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCreateCallbacksCount(KeyChainDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCreateCallbacksList(KeyChainDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Installs the handle the delegate receives in onOpen.
   */
  public static void setDatabase(KeyChainDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
    impl.mDatabase = mDatabase;
  }

  public static List getPreOpenCallbacks(KeyChainDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getOpenCallbacksList(KeyChainDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void initInvalidationTracker(KeyChainDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two strings are the identity hash and legacy hash that RoomOpenHelper checks against
    // room_master_table; the first must match the value createAllTables writes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new KeyChainDatabase_Impl$1(this),
        "16755bb93b6437dbd8b27908be94c6d1", "9b8f3c33974ab1af1a237cd03da27633");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite helper implementation is created.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views, only plant, mobile_key and log_lock are observed for
    // changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "plant","mobile_key","log_lock");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign-key checks to commit, so deleting plant before mobile_key does not fail on
      // key rows that still reference it.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `plant`");
      _db.execSQL("DELETE FROM `mobile_key`");
      _db.execSQL("DELETE FROM `log_lock`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is closed before the cleanup steps.
      super.endTransaction();
      // Checkpoints the write-ahead log before VACUUM; the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by the DAO class, with the converter list taken from IKeyChainDao_Impl.
    _typeConvertersMap.put(IKeyChainDao.class, IKeyChainDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations are defined, matching the empty spec set above.
    return Arrays.asList();
  }

  @Override
  public final IKeyChainDao getKeyChainDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each building one.
    if (_iKeyChainDao != null) {
      return _iKeyChainDao;
    } else {
      synchronized(this) {
        if(_iKeyChainDao == null) {
          _iKeyChainDao = new IKeyChainDao_Impl(this);
        }
        return _iKeyChainDao;
      }
    }
  }
}
