/*
 * Defines the on-device SQLite schema of nine survey tables for a Room database and hands out the
 * DAO objects that read and write them. When a connection is first opened, RoomOpenHelper calls
 * back into the delegate below. On a fresh file the delegate creates the tables. On a destructive
 * migration it drops and recreates them. After a migration it compares each live table with the
 * expected layout. Table names are repeated in creation, dropping, invalidation tracking and
 * clearing, so any added or renamed table must be changed in all four places, together with the
 * schema version and identity string.
 */
package org.dratalia.mobile.survey.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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

/**
 * Concrete database object. Besides the two cached DAOs, it works through the superclass fields
 * mCallbacks and mDatabase, which the delegate reads and sets during open, create and migration.
 */
@SuppressWarnings("unchecked")
public final class SurveyDB_Impl extends SurveyDB {
  /**
   * Cached SurveyDao, null until surveyDao() first runs. It is volatile so that a thread taking
   * the unlocked path in surveyDao() sees an instance fully built by another thread.
   */
  private volatile SurveyDao _surveyDao;

  /**
   * Cached SurveyDetailDao, filled lazily by surveyDetailDao() under the same rules as _surveyDao.
   */
  private volatile SurveyDetailDao _surveyDetailDao;

  /**
   * Builds the helper Room uses for every connection. The RoomOpenHelper callback carries the
   * schema logic and two identity strings, and the configuration's factory wraps it into the
   * concrete helper. No SQL runs here: the callback methods fire only when the database is
   * actually opened.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 7 is the schema version recorded in the file. A file with a lower recorded version goes
    // through migration before use, so any change to the tables below needs a higher number here
    // and a new identity string.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      // Runs on a fresh file, and again right after dropAllTables during a destructive migration.
      // IF NOT EXISTS makes each statement a no-op for a table that already exists, so this never
      // alters an existing table's columns.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // legal and msgError are the only nullable columns here and must stay nullable in the
        // validation map, or opening an existing file fails the check. A second row with an
        // existing id conflicts with the single-column key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SurveyResponse` (`professorSurveys` TEXT NOT NULL, `planSurveys` TEXT NOT NULL, `courseSurveys` TEXT NOT NULL, `user` TEXT NOT NULL, `legal` TEXT, `mailSupport` TEXT NOT NULL, `informationUrl` TEXT NOT NULL, `error` INTEGER NOT NULL, `msgError` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is the pair (questionaryCc, title). Rows with questionaryCc 5 and titles "A" and
        // "B" can both exist, while another row with 5 and "A" conflicts. surveyId is not part of
        // the key, so two rows may share it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Survey` (`surveyId` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle1` TEXT NOT NULL, `subtitle2` TEXT NOT NULL, `startedInWeb` INTEGER NOT NULL, `questionaryCc` INTEGER NOT NULL, `questionaryId` INTEGER NOT NULL, `startedLocal` INTEGER NOT NULL, PRIMARY KEY(`questionaryCc`, `title`))");
        // Keyed by idPersona alone, so nia and nip values may repeat across rows. All six columns
        // are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`nia` INTEGER NOT NULL, `nip` INTEGER NOT NULL, `idPersona` INTEGER NOT NULL, `surname1` TEXT NOT NULL, `surname2` TEXT NOT NULL, `email` TEXT NOT NULL, PRIMARY KEY(`idPersona`))");
        // Three-column key in the order qgruEqId, qgruEtapa, qgruDniiId. The validation map
        // encodes that order as key positions 1, 2 and 3, so reordering the key here means
        // changing those positions too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SurveyId` (`qgruEqId` TEXT NOT NULL, `ggruCentro` TEXT, `qgruCentro` TEXT, `qgruEtapa` TEXT NOT NULL, `qgruDniiId` TEXT NOT NULL, `centroAlu` TEXT NOT NULL, `planAlu` TEXT NOT NULL, `grplPlan` TEXT NOT NULL, `qgruGAsignatura` TEXT NOT NULL, `qgruGTipgrup` TEXT NOT NULL, `qgruGCentro` TEXT NOT NULL, `qgruGSemestre` TEXT NOT NULL, `qgruGCodgrup` TEXT NOT NULL, PRIMARY KEY(`qgruEqId`, `qgruEtapa`, `qgruDniiId`))");
        // One row per surveyId. survey and mapEscalas are each held as a single TEXT value, with
        // no foreign key tying this table to SurveyDetail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SurveyDetailResponse` (`survey` TEXT NOT NULL, `mapEscalas` TEXT NOT NULL, `error` INTEGER NOT NULL, `msgError` TEXT, `surveyId` TEXT NOT NULL, PRIMARY KEY(`surveyId`))");
        // The three question collections are TEXT columns of this one row. The questionnaire
        // column is named ccQuestionary here but questionaryCc in Survey, so SQL touching both
        // tables must use each name as written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SurveyDetail` (`freeQuestions` TEXT NOT NULL, `testQuestions` TEXT NOT NULL, `conditionalQuestions` TEXT NOT NULL, `surveyId` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle1` TEXT NOT NULL, `subtitle2` TEXT NOT NULL, `startedInWeb` INTEGER NOT NULL, `ccQuestionary` INTEGER NOT NULL, `questionaryId` INTEGER NOT NULL, `responded` INTEGER NOT NULL, PRIMARY KEY(`surveyId`))");
        // `order` is an SQL keyword, so it is backtick-quoted and must be quoted in any query that
        // names it. The first three columns are nullable and the rest required. Each questionId
        // appears at most once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Responses` (`responses` TEXT, `response` TEXT, `multiselect` INTEGER, `questionId` INTEGER NOT NULL, `dimensionId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `enunciate` TEXT NOT NULL, `obligatory` INTEGER NOT NULL, `orderDim` INTEGER NOT NULL, `isConditional` INTEGER NOT NULL, `determine` INTEGER NOT NULL, `orderConditional` INTEGER NOT NULL, `showed` INTEGER NOT NULL, PRIMARY KEY(`questionId`))");
        // The key is (position, value): (1, "x") and (1, "y") are distinct rows, while a repeated
        // pair conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Response` (`position` INTEGER NOT NULL, `value` TEXT NOT NULL, `selected` INTEGER NOT NULL, `preguntaLibre` TEXT, `preguntaTest` TEXT, `label` TEXT, PRIMARY KEY(`position`, `value`))");
        // Shares the key and the question columns of Responses, minus the conditional fields. Here
        // response is a required TEXT column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Question` (`response` TEXT NOT NULL, `questionId` INTEGER NOT NULL, `dimensionId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `enunciate` TEXT NOT NULL, `obligatory` INTEGER NOT NULL, `orderDim` INTEGER NOT NULL, PRIMARY KEY(`questionId`))");
        // Room's bookkeeping table is created with the entity tables but is never dropped, tracked
        // or cleared by the methods below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity string under one fixed row id. INSERT OR REPLACE overwrites that
        // row, so recreating after a destructive drop refreshes it. The string must equal the
        // first identity argument given to RoomOpenHelper, which compares the two on open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fab44ee3e5ad2e06a31482ac32e80cb0')");
      }

      // Destructive-migration path: drops the nine entity tables but keeps room_master_table, then
      // notifies each registered callback. RoomOpenHelper then recreates the tables through
      // createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SurveyResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `Survey`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `SurveyId`");
        _db.execSQL("DROP TABLE IF EXISTS `SurveyDetailResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `SurveyDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `Responses`");
        _db.execSQL("DROP TABLE IF EXISTS `Response`");
        _db.execSQL("DROP TABLE IF EXISTS `Question`");
        // mCallbacks stays null when no callbacks were registered on the builder, hence the null
        // guard before each notification loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once the tables exist in a new file and only forwards to user callbacks. Any initial
      // rows therefore have to come from such a callback.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      // Each open sets mDatabase first, then starts the invalidation tracker, and only then runs
      // user onOpen callbacks. A callback that queries or observes tables therefore finds a
      // working connection and tracker.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // Called before migration steps run. Clearing Room's FTS sync triggers keeps stale triggers
      // from firing while migrations alter tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the tables in a fixed order and returns at the first mismatch, so the message names
      // only that table even if later ones also differ. For each table it builds the expected
      // TableInfo, reads the live one, and compares columns (type, nullability, key position) plus
      // foreign keys and indices.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity equals the column count, 10 for this table.
        final HashMap<String, TableInfo.Column> _columnsSurveyResponse = new HashMap<String, TableInfo.Column>(10);
        // Column arguments are the name, declared type, NOT NULL flag, 1-based primary-key
        // position (0 when not keyed), default value (none) and origin. The type and flag must
        // agree with the CREATE TABLE statement, or validation fails.
        _columnsSurveyResponse.put("professorSurveys", new TableInfo.Column("professorSurveys", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyResponse.put("planSurveys", new TableInfo.Column("planSurveys", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyResponse.put("courseSurveys", new TableInfo.Column("courseSurveys", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyResponse.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyResponse.put("legal", new TableInfo.Column("legal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyResponse.put("mailSupport", new TableInfo.Column("mailSupport", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyResponse.put("informationUrl", new TableInfo.Column("informationUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyResponse.put("error", new TableInfo.Column("error", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyResponse.put("msgError", new TableInfo.Column("msgError", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 with no other keyed column makes id the whole primary key.
        _columnsSurveyResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the live table must have no foreign keys or indices either. An index
        // added in SQL but not listed here makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurveyResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurveyResponse = new TableInfo("SurveyResponse", _columnsSurveyResponse, _foreignKeysSurveyResponse, _indicesSurveyResponse);
        // Reads the actual column, foreign-key and index layout of the table in the open database.
        final TableInfo _existingSurveyResponse = TableInfo.read(_db, "SurveyResponse");
        if (! _infoSurveyResponse.equals(_existingSurveyResponse)) {
          // The message carries the model class name plus both descriptions, so whoever reports
          // the failure can see which column differs.
          return new RoomOpenHelper.ValidationResult(false, "SurveyResponse(org.dratalia.mobile.survey.data.model.SurveyResponse).\n"
                  + " Expected:\n" + _infoSurveyResponse + "\n"
                  + " Found:\n" + _existingSurveyResponse);
        }
        // title carries position 2 and questionaryCc position 1, matching PRIMARY
        // KEY(`questionaryCc`, `title`). Swapping the numbers fails the check even though the same
        // two columns stay keyed.
        final HashMap<String, TableInfo.Column> _columnsSurvey = new HashMap<String, TableInfo.Column>(8);
        _columnsSurvey.put("surveyId", new TableInfo.Column("surveyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("title", new TableInfo.Column("title", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("subtitle1", new TableInfo.Column("subtitle1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("subtitle2", new TableInfo.Column("subtitle2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("startedInWeb", new TableInfo.Column("startedInWeb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("questionaryCc", new TableInfo.Column("questionaryCc", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("questionaryId", new TableInfo.Column("questionaryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("startedLocal", new TableInfo.Column("startedLocal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurvey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurvey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurvey = new TableInfo("Survey", _columnsSurvey, _foreignKeysSurvey, _indicesSurvey);
        final TableInfo _existingSurvey = TableInfo.read(_db, "Survey");
        if (! _infoSurvey.equals(_existingSurvey)) {
          return new RoomOpenHelper.ValidationResult(false, "Survey(org.dratalia.mobile.survey.data.model.Survey).\n"
                  + " Expected:\n" + _infoSurvey + "\n"
                  + " Found:\n" + _existingSurvey);
        }
        // Only idPersona has a key position; every other User column passes 0.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(6);
        _columnsUser.put("nia", new TableInfo.Column("nia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("nip", new TableInfo.Column("nip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("idPersona", new TableInfo.Column("idPersona", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("surname1", new TableInfo.Column("surname1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("surname2", new TableInfo.Column("surname2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(org.dratalia.mobile.survey.data.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // 13 columns. ggruCentro and qgruCentro pass false for NOT NULL, matching their missing
        // NOT NULL in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSurveyId = new HashMap<String, TableInfo.Column>(13);
        _columnsSurveyId.put("qgruEqId", new TableInfo.Column("qgruEqId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyId.put("ggruCentro", new TableInfo.Column("ggruCentro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyId.put("qgruCentro", new TableInfo.Column("qgruCentro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyId.put("qgruEtapa", new TableInfo.Column("qgruEtapa", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyId.put("qgruDniiId", new TableInfo.Column("qgruDniiId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyId.put("centroAlu", new TableInfo.Column("centroAlu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyId.put("planAlu", new TableInfo.Column("planAlu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyId.put("grplPlan", new TableInfo.Column("grplPlan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyId.put("qgruGAsignatura", new TableInfo.Column("qgruGAsignatura", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyId.put("qgruGTipgrup", new TableInfo.Column("qgruGTipgrup", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyId.put("qgruGCentro", new TableInfo.Column("qgruGCentro", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyId.put("qgruGSemestre", new TableInfo.Column("qgruGSemestre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyId.put("qgruGCodgrup", new TableInfo.Column("qgruGCodgrup", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyId = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurveyId = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurveyId = new TableInfo("SurveyId", _columnsSurveyId, _foreignKeysSurveyId, _indicesSurveyId);
        final TableInfo _existingSurveyId = TableInfo.read(_db, "SurveyId");
        if (! _infoSurveyId.equals(_existingSurveyId)) {
          return new RoomOpenHelper.ValidationResult(false, "SurveyId(org.dratalia.mobile.survey.data.model.SurveyId).\n"
                  + " Expected:\n" + _infoSurveyId + "\n"
                  + " Found:\n" + _existingSurveyId);
        }
        // surveyId is listed last yet has key position 1. Map order is irrelevant because columns
        // are matched by name.
        final HashMap<String, TableInfo.Column> _columnsSurveyDetailResponse = new HashMap<String, TableInfo.Column>(5);
        _columnsSurveyDetailResponse.put("survey", new TableInfo.Column("survey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyDetailResponse.put("mapEscalas", new TableInfo.Column("mapEscalas", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyDetailResponse.put("error", new TableInfo.Column("error", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyDetailResponse.put("msgError", new TableInfo.Column("msgError", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyDetailResponse.put("surveyId", new TableInfo.Column("surveyId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyDetailResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurveyDetailResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurveyDetailResponse = new TableInfo("SurveyDetailResponse", _columnsSurveyDetailResponse, _foreignKeysSurveyDetailResponse, _indicesSurveyDetailResponse);
        final TableInfo _existingSurveyDetailResponse = TableInfo.read(_db, "SurveyDetailResponse");
        if (! _infoSurveyDetailResponse.equals(_existingSurveyDetailResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "SurveyDetailResponse(org.dratalia.mobile.survey.data.model.SurveyDetailResponse).\n"
                  + " Expected:\n" + _infoSurveyDetailResponse + "\n"
                  + " Found:\n" + _existingSurveyDetailResponse);
        }
        // ccQuestionary and questionaryId pass key position 0 here. Unlike Survey, this table is
        // keyed by surveyId alone.
        final HashMap<String, TableInfo.Column> _columnsSurveyDetail = new HashMap<String, TableInfo.Column>(11);
        _columnsSurveyDetail.put("freeQuestions", new TableInfo.Column("freeQuestions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyDetail.put("testQuestions", new TableInfo.Column("testQuestions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyDetail.put("conditionalQuestions", new TableInfo.Column("conditionalQuestions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyDetail.put("surveyId", new TableInfo.Column("surveyId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyDetail.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyDetail.put("subtitle1", new TableInfo.Column("subtitle1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyDetail.put("subtitle2", new TableInfo.Column("subtitle2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyDetail.put("startedInWeb", new TableInfo.Column("startedInWeb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyDetail.put("ccQuestionary", new TableInfo.Column("ccQuestionary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyDetail.put("questionaryId", new TableInfo.Column("questionaryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyDetail.put("responded", new TableInfo.Column("responded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurveyDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurveyDetail = new TableInfo("SurveyDetail", _columnsSurveyDetail, _foreignKeysSurveyDetail, _indicesSurveyDetail);
        final TableInfo _existingSurveyDetail = TableInfo.read(_db, "SurveyDetail");
        if (! _infoSurveyDetail.equals(_existingSurveyDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "SurveyDetail(org.dratalia.mobile.survey.data.model.SurveyDetail).\n"
                  + " Expected:\n" + _infoSurveyDetail + "\n"
                  + " Found:\n" + _existingSurveyDetail);
        }
        // The first three columns pass false for NOT NULL, mirroring the nullable responses,
        // response and multiselect columns in the Responses table.
        final HashMap<String, TableInfo.Column> _columnsResponses = new HashMap<String, TableInfo.Column>(13);
        _columnsResponses.put("responses", new TableInfo.Column("responses", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponses.put("response", new TableInfo.Column("response", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponses.put("multiselect", new TableInfo.Column("multiselect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponses.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponses.put("dimensionId", new TableInfo.Column("dimensionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map key and column name are the bare word order; the backtick quoting matters only
        // in SQL text.
        _columnsResponses.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponses.put("enunciate", new TableInfo.Column("enunciate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponses.put("obligatory", new TableInfo.Column("obligatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponses.put("orderDim", new TableInfo.Column("orderDim", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponses.put("isConditional", new TableInfo.Column("isConditional", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponses.put("determine", new TableInfo.Column("determine", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponses.put("orderConditional", new TableInfo.Column("orderConditional", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponses.put("showed", new TableInfo.Column("showed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResponses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResponses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResponses = new TableInfo("Responses", _columnsResponses, _foreignKeysResponses, _indicesResponses);
        final TableInfo _existingResponses = TableInfo.read(_db, "Responses");
        if (! _infoResponses.equals(_existingResponses)) {
          return new RoomOpenHelper.ValidationResult(false, "Responses(org.dratalia.mobile.survey.data.model.Responses).\n"
                  + " Expected:\n" + _infoResponses + "\n"
                  + " Found:\n" + _existingResponses);
        }
        // position and value take key positions 1 and 2. preguntaLibre, preguntaTest and label are
        // the nullable columns.
        final HashMap<String, TableInfo.Column> _columnsResponse = new HashMap<String, TableInfo.Column>(6);
        _columnsResponse.put("position", new TableInfo.Column("position", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponse.put("value", new TableInfo.Column("value", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponse.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponse.put("preguntaLibre", new TableInfo.Column("preguntaLibre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponse.put("preguntaTest", new TableInfo.Column("preguntaTest", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponse.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResponse = new TableInfo("Response", _columnsResponse, _foreignKeysResponse, _indicesResponse);
        final TableInfo _existingResponse = TableInfo.read(_db, "Response");
        if (! _infoResponse.equals(_existingResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "Response(org.dratalia.mobile.survey.data.model.Response).\n"
                  + " Expected:\n" + _infoResponse + "\n"
                  + " Found:\n" + _existingResponse);
        }
        // Seven columns, every one required, with questionId as the only key.
        final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(7);
        _columnsQuestion.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("dimensionId", new TableInfo.Column("dimensionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("enunciate", new TableInfo.Column("enunciate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("obligatory", new TableInfo.Column("obligatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("orderDim", new TableInfo.Column("orderDim", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestion = new TableInfo("Question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
        final TableInfo _existingQuestion = TableInfo.read(_db, "Question");
        if (! _infoQuestion.equals(_existingQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "Question(org.dratalia.mobile.survey.data.model.Question).\n"
                  + " Expected:\n" + _infoQuestion + "\n"
                  + " Found:\n" + _existingQuestion);
        }
        // Reached only when all nine tables matched their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fab44ee3e5ad2e06a31482ac32e80cb0", "110076b0cd82cd3586dbab1e1a238992");
    // Passes the context, the file name and the callback above to the factory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the database configuration, so the concrete helper class is chosen
    // there rather than here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the nine tables whose writes the tracker watches, so observers of queries over them get
   * notified. A table missing from this list would change without notifying anyone. The
   * shadow-table and view maps are empty, matching a schema with no FTS tables or views.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SurveyResponse","Survey","User","SurveyId","SurveyDetailResponse","SurveyDetail","Responses","Response","Question");
  }

  /**
   * Deletes every row from the nine tables while keeping the tables and room_master_table, then
   * checkpoints and compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed on the builder, since the
    // deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction makes the nine deletes all-or-nothing. If any statement throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the whole set back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SurveyResponse`");
      _db.execSQL("DELETE FROM `Survey`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `SurveyId`");
      _db.execSQL("DELETE FROM `SurveyDetailResponse`");
      _db.execSQL("DELETE FROM `SurveyDetail`");
      _db.execSQL("DELETE FROM `Responses`");
      _db.execSQL("DELETE FROM `Response`");
      _db.execSQL("DELETE FROM `Question`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after a failure. The FULL checkpoint then writes the write-ahead
      // log back into the main file, and its cursor is closed at once because only the side effect
      // is needed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open. In that case the deletes commit with the outer transaction and
      // the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports through the static
   * getRequiredConverters.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SurveyDao.class, SurveyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SurveyDetailDao.class, SurveyDetailDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation. The unlocked read returns the cached DAO without locking, and
   * the second null check inside the lock stops two threads that both saw null from building two
   * instances.
   */
  @Override
  public SurveyDao surveyDao() {
    if (_surveyDao != null) {
      return _surveyDao;
    } else {
      // Both DAO getters lock on this database object, so they contend only while one of them is
      // first creating its DAO.
      synchronized(this) {
        if(_surveyDao == null) {
          _surveyDao = new SurveyDao_Impl(this);
        }
        return _surveyDao;
      }
    }
  }

  /**
   * Same lazy, double-checked pattern as surveyDao, using its own cached field.
   */
  @Override
  public SurveyDetailDao surveyDetailDao() {
    if (_surveyDetailDao != null) {
      return _surveyDetailDao;
    } else {
      synchronized(this) {
        if(_surveyDetailDao == null) {
          _surveyDetailDao = new SurveyDetailDao_Impl(this);
        }
        return _surveyDetailDao;
      }
    }
  }
}
