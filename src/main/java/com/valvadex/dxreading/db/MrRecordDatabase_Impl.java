/*
 * Implements the Room database for meter-reading records and their attached files. It builds the
 * SQLite open helper whose delegate creates, drops, validates and opens a schema of two tables and
 * one statistics view. It registers an invalidation tracker over those tables and the view, and
 * lazily creates one instance of each DAO. Three places must stay in step: the DDL in
 * createAllTables, the expectations in onValidateSchema and the tracker's table list. If the DDL
 * and the validation expectations differ, opening an existing database fails validation.
 */
package com.valvadex.dxreading.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valvadex.dxreading.db.dao.MrFileDao;
import com.valvadex.dxreading.db.dao.MrFileDao_Impl;
import com.valvadex.dxreading.db.dao.MrRecordDao;
import com.valvadex.dxreading.db.dao.MrRecordDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database whose DAO getters and schema callbacks share one open helper and one
 * invalidation tracker, both set up through the RoomDatabase base class.
 */
public final class MrRecordDatabase_Impl extends MrRecordDatabase {
  /**
   * Volatile so the unlocked fast path in mrRecordDao only sees the field once it is fully
   * assigned; it stays null until the first call.
   */
  private volatile MrRecordDao _mrRecordDao;

  /**
   * Same lazy, volatile pattern as _mrRecordDao, read and written only by mrFileDao.
   */
  private volatile MrFileDao _mrFileDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 5. The two trailing strings are the identity hashes
    // RoomOpenHelper checks against room_master_table, and the first one must equal the hash
    // inserted in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every MrRecord column is nullable. Because id is declared INTEGER and is the sole
        // primary key, it aliases SQLite's rowid, so inserting a null id gets a fresh rowid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MrRecord` (`id` INTEGER, `areaNo` TEXT, `attachment` TEXT, `bookNo` TEXT, `bookPageNo` TEXT, `changeQuantity` INTEGER, `changeRate` INTEGER, `changeStatus` TEXT, `isPhoto` INTEGER, `lastCalculateNum` INTEGER, `lastCalculateQuantity` INTEGER, `lastEstimateQuantity` INTEGER, `lastQuantity` INTEGER, `lastReadingNum` INTEGER, `lastReadingStatus` TEXT, `lastReadingTime` INTEGER, `latitude` REAL, `longitude` REAL, `meterDiameter` INTEGER, `meterId` INTEGER, `meterMultiple` REAL, `meterNo` TEXT, `meterNumber` INTEGER, `readingType` TEXT, `recordFrom` TEXT, `recordStatus` TEXT, `taskId` INTEGER, `tenantId` INTEGER, `thisCalculateNum` INTEGER, `thisCalculateQuantity` INTEGER, `thisEstimateQuantity` INTEGER, `thisQuantity` INTEGER, `thisReadingNum` INTEGER, `thisReadingStatus` TEXT, `thisReadingTime` INTEGER, `waterUserAddress` TEXT, `waterUserCode` TEXT, `waterUserCustomerCode` TEXT, `waterUserCustomerId` INTEGER, `waterUserCustomerName` TEXT, `waterUserId` INTEGER, `waterUserStatus` TEXT, `customerMobile` TEXT, `customerTel` TEXT, PRIMARY KEY(`id`))");
        // dbId aliases the rowid like MrRecord.id. Six columns are NOT NULL, so inserts omitting
        // them fail. mrDbId has no foreign key to MrRecord, so deleting a record leaves its files
        // in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MrFile` (`dbId` INTEGER, `url` TEXT NOT NULL, `serviceId` TEXT, `fileType` TEXT NOT NULL, `fileName` TEXT NOT NULL, `mrFileStatus` INTEGER NOT NULL, `mrFileSource` INTEGER NOT NULL, `taskId` INTEGER, `mrDbId` INTEGER, `isAdded` INTEGER NOT NULL, PRIMARY KEY(`dbId`))");
        // COUNT skips NULLs, and each CASE without ELSE yields NULL for non-matching rows, so only
        // matching rows are counted. For one taskId with statuses UN_READ, UPLOADED, READ, NO_READ
        // and NULL this gives totalCount 5, unReadCount 1, readCount 2, uploadCount 1 and
        // noReadCount 1. The NULL row fails both != tests. areaNo and bookNo are not aggregated,
        // so SQLite takes them from one row of each taskId group.
        _db.execSQL("CREATE VIEW `MrStatistics` AS SELECT\n" +
"	taskId,\n" +
"	areaNo,\n" +
"	bookNo,\n" +
"	COUNT( * ) AS totalCount,\n" +
"	COUNT( CASE WHEN recordStatus = 'UN_READ' THEN '1' END ) AS unReadCount,\n" +
"	COUNT( CASE WHEN recordStatus != 'NO_READ' AND recordStatus != 'UN_READ' THEN '1' END ) AS readCount,\n" +
"	COUNT( CASE WHEN recordStatus = 'UPLOADED' THEN '1' END ) AS uploadCount,\n" +
"	COUNT( CASE WHEN recordStatus = 'NO_READ' THEN '1' END ) AS noReadCount,\n" +
"	SUM( lastQuantity ) AS lastQuantity,\n" +
"	SUM( lastCalculateQuantity ) AS lastCalculateQuantity,\n" +
"	SUM( thisQuantity ) AS thisQuantity,\n" +
"	SUM( thisCalculateQuantity ) AS thisCalculateQuantity \n" +
"    FROM\n" +
"	MrRecord \n" +
"    GROUP BY\n" +
"	taskId");
        // Room's bookkeeping table; its single row holds the identity hash that later opens
        // compare against.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed row id 42 with INSERT OR REPLACE, so running this again overwrites the hash
        // instead of adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cafe2c67b6a9d44d00b0097217587bef')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops both tables and the view; RoomOpenHelper then calls createAllTables to rebuild
        // them empty.
        _db.execSQL("DROP TABLE IF EXISTS `MrRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `MrFile`");
        _db.execSQL("DROP VIEW IF EXISTS `MrStatistics`");
        // mCallbacks is null when no callbacks were registered on the builder. Each registered
        // callback is told about the destructive migration only after the drops have run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables, so registered onCreate callbacks can already insert into the
        // new tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The base class field and the invalidation tracker are set before user callbacks run, so
        // a callback that queries through this database finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migrations alter tables. No FTS tables are declared
        // here, so this has nothing of its own to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because no FTS triggers need recreating after migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Sized for the 44 MrRecord columns. In each Column the arguments are name, declared type,
        // NOT NULL flag, position in the primary key (1 for id, 0 for columns outside the key) and
        // default value. Map order does not matter because lookup is by name.
        final HashMap<String, TableInfo.Column> _columnsMrRecord = new HashMap<String, TableInfo.Column>(44);
        _columnsMrRecord.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("areaNo", new TableInfo.Column("areaNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("attachment", new TableInfo.Column("attachment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("bookNo", new TableInfo.Column("bookNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("bookPageNo", new TableInfo.Column("bookPageNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("changeQuantity", new TableInfo.Column("changeQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("changeRate", new TableInfo.Column("changeRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("changeStatus", new TableInfo.Column("changeStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("isPhoto", new TableInfo.Column("isPhoto", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("lastCalculateNum", new TableInfo.Column("lastCalculateNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("lastCalculateQuantity", new TableInfo.Column("lastCalculateQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("lastEstimateQuantity", new TableInfo.Column("lastEstimateQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("lastQuantity", new TableInfo.Column("lastQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("lastReadingNum", new TableInfo.Column("lastReadingNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("lastReadingStatus", new TableInfo.Column("lastReadingStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("lastReadingTime", new TableInfo.Column("lastReadingTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("meterDiameter", new TableInfo.Column("meterDiameter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("meterId", new TableInfo.Column("meterId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("meterMultiple", new TableInfo.Column("meterMultiple", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("meterNo", new TableInfo.Column("meterNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("meterNumber", new TableInfo.Column("meterNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("readingType", new TableInfo.Column("readingType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("recordFrom", new TableInfo.Column("recordFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("recordStatus", new TableInfo.Column("recordStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("taskId", new TableInfo.Column("taskId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("tenantId", new TableInfo.Column("tenantId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("thisCalculateNum", new TableInfo.Column("thisCalculateNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("thisCalculateQuantity", new TableInfo.Column("thisCalculateQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("thisEstimateQuantity", new TableInfo.Column("thisEstimateQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("thisQuantity", new TableInfo.Column("thisQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("thisReadingNum", new TableInfo.Column("thisReadingNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("thisReadingStatus", new TableInfo.Column("thisReadingStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("thisReadingTime", new TableInfo.Column("thisReadingTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("waterUserAddress", new TableInfo.Column("waterUserAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("waterUserCode", new TableInfo.Column("waterUserCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("waterUserCustomerCode", new TableInfo.Column("waterUserCustomerCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("waterUserCustomerId", new TableInfo.Column("waterUserCustomerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("waterUserCustomerName", new TableInfo.Column("waterUserCustomerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("waterUserId", new TableInfo.Column("waterUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("waterUserStatus", new TableInfo.Column("waterUserStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("customerMobile", new TableInfo.Column("customerMobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrRecord.put("customerTel", new TableInfo.Column("customerTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean no foreign keys or indices are expected for MrRecord.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMrRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMrRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMrRecord = new TableInfo("MrRecord", _columnsMrRecord, _foreignKeysMrRecord, _indicesMrRecord);
        // Reads the live table's columns, keys and indices from the open database for comparison.
        final TableInfo _existingMrRecord = TableInfo.read(_db, "MrRecord");
        // Returns at the first mismatch with the expected and found descriptions, so MrFile and
        // the view are not checked once MrRecord differs. RoomOpenHelper raises an error carrying
        // this message.
        if (! _infoMrRecord.equals(_existingMrRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "MrRecord(com.valvadex.dxreading.db.entity.MrRecord).\n"
                  + " Expected:\n" + _infoMrRecord + "\n"
                  + " Found:\n" + _existingMrRecord);
        }
        // Ten MrFile columns. The notNull flags must mirror the NOT NULL clauses in the CREATE
        // TABLE statement.
        final HashMap<String, TableInfo.Column> _columnsMrFile = new HashMap<String, TableInfo.Column>(10);
        _columnsMrFile.put("dbId", new TableInfo.Column("dbId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrFile.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrFile.put("serviceId", new TableInfo.Column("serviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrFile.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrFile.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrFile.put("mrFileStatus", new TableInfo.Column("mrFileStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrFile.put("mrFileSource", new TableInfo.Column("mrFileSource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrFile.put("taskId", new TableInfo.Column("taskId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrFile.put("mrDbId", new TableInfo.Column("mrDbId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrFile.put("isAdded", new TableInfo.Column("isAdded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // MrFile is likewise expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMrFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMrFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMrFile = new TableInfo("MrFile", _columnsMrFile, _foreignKeysMrFile, _indicesMrFile);
        final TableInfo _existingMrFile = TableInfo.read(_db, "MrFile");
        // Same early-return rule as the MrRecord check.
        if (! _infoMrFile.equals(_existingMrFile)) {
          return new RoomOpenHelper.ValidationResult(false, "MrFile(com.valvadex.dxreading.db.entity.MrFile).\n"
                  + " Expected:\n" + _infoMrFile + "\n"
                  + " Found:\n" + _existingMrFile);
        }
        // A view is validated by comparing its stored CREATE text with this string, so every
        // space, tab and line break must match the DDL in createAllTables exactly.
        final ViewInfo _infoMrStatistics = new ViewInfo("MrStatistics", "CREATE VIEW `MrStatistics` AS SELECT\n" +
                "	taskId,\n" +
                "	areaNo,\n" +
                "	bookNo,\n" +
                "	COUNT( * ) AS totalCount,\n" +
                "	COUNT( CASE WHEN recordStatus = 'UN_READ' THEN '1' END ) AS unReadCount,\n" +
                "	COUNT( CASE WHEN recordStatus != 'NO_READ' AND recordStatus != 'UN_READ' THEN '1' END ) AS readCount,\n" +
                "	COUNT( CASE WHEN recordStatus = 'UPLOADED' THEN '1' END ) AS uploadCount,\n" +
                "	COUNT( CASE WHEN recordStatus = 'NO_READ' THEN '1' END ) AS noReadCount,\n" +
                "	SUM( lastQuantity ) AS lastQuantity,\n" +
                "	SUM( lastCalculateQuantity ) AS lastCalculateQuantity,\n" +
                "	SUM( thisQuantity ) AS thisQuantity,\n" +
                "	SUM( thisCalculateQuantity ) AS thisCalculateQuantity \n" +
                "    FROM\n" +
                "	MrRecord \n" +
                "    GROUP BY\n" +
                "	taskId");
        // Fetches the SQL text the database holds for MrStatistics.
        final ViewInfo _existingMrStatistics = ViewInfo.read(_db, "MrStatistics");
        if (! _infoMrStatistics.equals(_existingMrStatistics)) {
          return new RoomOpenHelper.ValidationResult(false, "MrStatistics(com.valvadex.dxreading.db.view.MrStatistics).\n"
                  + " Expected:\n" + _infoMrStatistics + "\n"
                  + " Found:\n" + _existingMrStatistics);
        }
        // Reached only when both tables and the view match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cafe2c67b6a9d44d00b0097217587bef", "647ee674713bec375dbfd3f60df23594");
    // Uses the configured database name. With a null name the helper opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the concrete SQLite implementation is
    // chosen outside this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables exist because no FTS tables are declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Maps each view to the tables it reads, so observers of MrStatistics are notified whenever
    // MrRecord changes. The key is lower-case, and MrFile is not listed because the view does not
    // read it.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    HashSet<String> _mrstatisticsSet = new HashSet<String>(1);
    _mrstatisticsSet.add("MrRecord");
    _viewTables.put("mrstatistics", _mrstatisticsSet);
    // MrRecord and MrFile are the only tables whose changes are tracked for observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MrRecord","MrFile");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    // Opens or reuses the writable database before the transaction starts.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Both deletes share one transaction, so either both tables are emptied or, if one delete
    // throws, neither change is committed.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MrRecord`");
      _db.execSQL("DELETE FROM `MrFile`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is always closed.
      super.endTransaction();
      // A full WAL checkpoint after the transaction ends copies the deletions into the main
      // database file before any vacuum.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller still holds an outer
      // transaction, the vacuum is skipped and the freed space is kept.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MrRecordDao mrRecordDao() {
    // Fast path without locking once the DAO exists.
    if (_mrRecordDao != null) {
      return _mrRecordDao;
    } else {
      // Locks the database instance, which mrFileDao also uses, and re-checks inside the lock so
      // concurrent first callers share one MrRecordDao_Impl.
      synchronized(this) {
        if(_mrRecordDao == null) {
          _mrRecordDao = new MrRecordDao_Impl(this);
        }
        return _mrRecordDao;
      }
    }
  }

  @Override
  public MrFileDao mrFileDao() {
    // Same double-checked creation as mrRecordDao. Every call after the first returns the same
    // MrFileDao_Impl.
    if (_mrFileDao != null) {
      return _mrFileDao;
    } else {
      synchronized(this) {
        if(_mrFileDao == null) {
          _mrFileDao = new MrFileDao_Impl(this);
        }
        return _mrFileDao;
      }
    }
  }
}
