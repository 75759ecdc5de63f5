/*
 * Implements the Room database for four tables (Degree, Qualification, Student and
 * QualificationResponse) at schema version 4. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops, opens and validates those tables, then asks the configured factory for the
 * SQLite helper. The delegate's onOpen stores the live connection in mDatabase and starts
 * invalidation tracking, which createInvalidationTracker sets up over the same four table names.
 * clearAllTables empties every table in one transaction and then compacts the file, and samovDao
 * lazily builds a single DAO bound to this database.
 */
package org.dratalia.mobile.samov.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SamovDB_Impl extends SamovDB {
  // Cached DAO, volatile so that the unlocked read in samovDao sees a fully built instance
  // published by another thread.
  private volatile SamovDao _samovDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares schema version 4 with the stored database to choose between create,
    // migrate or open. The first string passed after the delegate must equal the identity hash
    // written into room_master_table below, or later opens will see a mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only for a fresh file. Degree is keyed by planDescription and keeps its
        // qualifications in a single TEXT column, so any collection there must be flattened to a
        // string before it is stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Degree` (`planDescription` TEXT NOT NULL, `centerDescription` TEXT NOT NULL, `studyDescription` TEXT NOT NULL, `exceededCredits` REAL NOT NULL, `totalCredits` REAL NOT NULL, `qualifications` TEXT NOT NULL, PRIMARY KEY(`planDescription`))");
        // Qualification is keyed by courseId alone, so two rows with the same courseId cannot
        // coexist. convocatory, revisionPlace and revisionHour are its only nullable columns, and
        // flags such as approved are stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Qualification` (`courseType` TEXT NOT NULL, `credits` REAL NOT NULL, `course` TEXT NOT NULL, `qualification` TEXT NOT NULL, `qualificationCode` TEXT NOT NULL, `presentedExam` INTEGER NOT NULL, `approved` INTEGER NOT NULL, `time` INTEGER NOT NULL, `timeRevision` INTEGER NOT NULL, `convocatory` TEXT, `convocatoryNum` INTEGER NOT NULL, `mark` REAL NOT NULL, `provisional` INTEGER NOT NULL, `revisionPlace` TEXT, `revisionHour` TEXT, `academicYear` TEXT NOT NULL, `academicYearNum` INTEGER NOT NULL, `semester` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `isLast` INTEGER NOT NULL, PRIMARY KEY(`courseId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Student` (`document` TEXT NOT NULL, `nip` INTEGER NOT NULL, `nia` INTEGER NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `surname` TEXT NOT NULL, `surname2` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // results and student are TEXT columns filled by the DAO through DegreeConverter and
        // StudentConverter and may be null. id is the only key, which is what lets the DAO's
        // INSERT OR REPLACE overwrite a response with the same id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QualificationResponse` (`results` TEXT, `student` TEXT, `error` INTEGER NOT NULL, `msgError` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table; a fixed row id combined with INSERT OR REPLACE keeps exactly
        // one hash row, which later opens read back to detect a schema that no longer matches this
        // code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6c40072337ad3d29b54cd3e96ac2d83')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room rebuilds the schema destructively: every row in all four tables is gone
        // before the callbacks are told.
        _db.execSQL("DROP TABLE IF EXISTS `Degree`");
        _db.execSQL("DROP TABLE IF EXISTS `Qualification`");
        _db.execSQL("DROP TABLE IF EXISTS `Student`");
        _db.execSQL("DROP TABLE IF EXISTS `QualificationResponse`");
        // The null check lets this run when no callback list was supplied; otherwise callbacks are
        // notified in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before user callbacks run, so
        // both already see the open connection.
        mDatabase = _db;
        // Installs change tracking on this connection; without it the LiveData returned by the DAO
        // would not refresh after writes to QualificationResponse.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the triggers Room uses to keep full-text tables in sync, so that a migration can
        // alter tables freely.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table's expected shape is rebuilt here and compared with what TableInfo.read finds
        // in the file. The method returns failure on the first table that differs, and the tables
        // after it are then not checked.
        final HashMap<String, TableInfo.Column> _columnsDegree = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, affinity, not-null flag, primary-key position, default and
        // origin. Position 1 marks the single key column and 0 a non-key column, so each table
        // here has exactly one column with 1.
        _columnsDegree.put("planDescription", new TableInfo.Column("planDescription", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDegree.put("centerDescription", new TableInfo.Column("centerDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDegree.put("studyDescription", new TableInfo.Column("studyDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDegree.put("exceededCredits", new TableInfo.Column("exceededCredits", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDegree.put("totalCredits", new TableInfo.Column("totalCredits", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDegree.put("qualifications", new TableInfo.Column("qualifications", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDegree = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDegree = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDegree = new TableInfo("Degree", _columnsDegree, _foreignKeysDegree, _indicesDegree);
        final TableInfo _existingDegree = TableInfo.read(_db, "Degree");
        // TableInfo equality covers columns, foreign keys and indices. A column whose type or
        // nullability differs from createAllTables, for example totalCredits made nullable in only
        // one place, fails here.
        if (!_infoDegree.equals(_existingDegree)) {
          return new RoomOpenHelper.ValidationResult(false, "Degree(org.dratalia.mobile.samov.data.models.Degree).\n"
                  + " Expected:\n" + _infoDegree + "\n"
                  + " Found:\n" + _existingDegree);
        }
        final HashMap<String, TableInfo.Column> _columnsQualification = new HashMap<String, TableInfo.Column>(20);
        _columnsQualification.put("courseType", new TableInfo.Column("courseType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualification.put("credits", new TableInfo.Column("credits", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualification.put("course", new TableInfo.Column("course", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualification.put("qualification", new TableInfo.Column("qualification", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualification.put("qualificationCode", new TableInfo.Column("qualificationCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualification.put("presentedExam", new TableInfo.Column("presentedExam", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualification.put("approved", new TableInfo.Column("approved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualification.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualification.put("timeRevision", new TableInfo.Column("timeRevision", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false must mirror the missing NOT NULL on convocatory in createAllTables; the same holds
        // for revisionPlace and revisionHour.
        _columnsQualification.put("convocatory", new TableInfo.Column("convocatory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualification.put("convocatoryNum", new TableInfo.Column("convocatoryNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualification.put("mark", new TableInfo.Column("mark", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualification.put("provisional", new TableInfo.Column("provisional", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualification.put("revisionPlace", new TableInfo.Column("revisionPlace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualification.put("revisionHour", new TableInfo.Column("revisionHour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualification.put("academicYear", new TableInfo.Column("academicYear", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualification.put("academicYearNum", new TableInfo.Column("academicYearNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualification.put("semester", new TableInfo.Column("semester", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // courseId carries key position 1, matching PRIMARY KEY(courseId). Moving the key needs
        // this entry and the CREATE statement changed together.
        _columnsQualification.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualification.put("isLast", new TableInfo.Column("isLast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQualification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQualification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQualification = new TableInfo("Qualification", _columnsQualification, _foreignKeysQualification, _indicesQualification);
        final TableInfo _existingQualification = TableInfo.read(_db, "Qualification");
        if (!_infoQualification.equals(_existingQualification)) {
          return new RoomOpenHelper.ValidationResult(false, "Qualification(org.dratalia.mobile.samov.data.models.Qualification).\n"
                  + " Expected:\n" + _infoQualification + "\n"
                  + " Found:\n" + _existingQualification);
        }
        final HashMap<String, TableInfo.Column> _columnsStudent = new HashMap<String, TableInfo.Column>(7);
        _columnsStudent.put("document", new TableInfo.Column("document", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("nip", new TableInfo.Column("nip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("nia", new TableInfo.Column("nia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the Student key even though it is listed fourth; key position, not map order,
        // decides this.
        _columnsStudent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("surname", new TableInfo.Column("surname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("surname2", new TableInfo.Column("surname2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudent = new TableInfo("Student", _columnsStudent, _foreignKeysStudent, _indicesStudent);
        final TableInfo _existingStudent = TableInfo.read(_db, "Student");
        if (!_infoStudent.equals(_existingStudent)) {
          return new RoomOpenHelper.ValidationResult(false, "Student(org.dratalia.mobile.samov.data.models.Student).\n"
                  + " Expected:\n" + _infoStudent + "\n"
                  + " Found:\n" + _existingStudent);
        }
        final HashMap<String, TableInfo.Column> _columnsQualificationResponse = new HashMap<String, TableInfo.Column>(5);
        // Both converted columns are nullable, matching the DAO, which binds NULL when a converter
        // returns null.
        _columnsQualificationResponse.put("results", new TableInfo.Column("results", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualificationResponse.put("student", new TableInfo.Column("student", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualificationResponse.put("error", new TableInfo.Column("error", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualificationResponse.put("msgError", new TableInfo.Column("msgError", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualificationResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQualificationResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQualificationResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQualificationResponse = new TableInfo("QualificationResponse", _columnsQualificationResponse, _foreignKeysQualificationResponse, _indicesQualificationResponse);
        final TableInfo _existingQualificationResponse = TableInfo.read(_db, "QualificationResponse");
        if (!_infoQualificationResponse.equals(_existingQualificationResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "QualificationResponse(org.dratalia.mobile.samov.data.models.QualificationResponse).\n"
                  + " Expected:\n" + _infoQualificationResponse + "\n"
                  + " Found:\n" + _existingQualificationResponse);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f6c40072337ad3d29b54cd3e96ac2d83", "cd56d3272141f979f531ba5f2da431bd");
    // configuration.name names the database file, and the callback built above is what makes the
    // helper create, migrate and validate the schema.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory from the configuration picks the concrete SQLite helper, so the delegate logic
    // applies whichever factory is plugged in.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table here is a full-text shadow table and no views are
    // declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The DAO's LiveData observes QualificationResponse through this tracker, so a table left out
    // of this list would never notify its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Degree","Qualification","Student","QualificationResponse");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so a call on the main thread is rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Degree`");
      _db.execSQL("DELETE FROM `Qualification`");
      _db.execSQL("DELETE FROM `Student`");
      _db.execSQL("DELETE FROM `QualificationResponse`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits if setTransactionSuccessful ran and rolls back otherwise; the
      // cleanup below runs in both cases.
      super.endTransaction();
      // A full checkpoint copies write-ahead-log pages into the main file. The result cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when this call is nested in
      // an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // SamovDao_Impl reports an empty list, so no converter has to be supplied when the database is
    // built; the DAO creates or calls its converters itself.
    _typeConvertersMap.put(SamovDao.class, SamovDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public SamovDao samovDao() {
    // Fast path without locking once the DAO exists.
    if (_samovDao != null) {
      return _samovDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads racing past the first check still create
        // only one SamovDao_Impl.
        if(_samovDao == null) {
          _samovDao = new SamovDao_Impl(this);
        }
        return _samovDao;
      }
    }
  }
}
