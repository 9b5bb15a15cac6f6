/*
 * Opens and checks a one-table SQLite schema that stores MrTask rows, and hands out the
 * invalidation tracker and DAO that share it. createOpenHelper wraps a RoomOpenHelper delegate
 * whose callbacks create, drop, validate and open the schema, and the configuration's factory
 * turns that into the open helper the base class uses. onOpen stores the handle and starts
 * invalidation tracking, so the table named in createInvalidationTracker must be the one the
 * delegate creates. The DAO holds this database object and is built at most once through
 * double-checked locking on a volatile field.
 */
package com.valvadex.dxreading.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valvadex.dxreading.db.dao.MrTaskDao;
import com.valvadex.dxreading.db.dao.MrTaskDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MrTaskDatabase_Impl extends MrTaskDatabase {
  // Cached DAO; volatile so the unlocked null check in mrTaskDao sees a fully built instance
  // published by another thread.
  private volatile MrTaskDao _mrTaskDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's argument 1 is the schema version; the two hashes passed after the delegate
    // are the identity hash and the legacy hash that RoomOpenHelper checks against
    // room_master_table to decide whether the stored schema matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is nullable except id, the primary key; a change here must be made in
        // onValidateSchema too, or validation on open reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MrTask` (`areaBookNo` TEXT, `areaBookNoOrder` TEXT, `areaId` INTEGER, `areaNo` TEXT, `bookId` INTEGER, `bookNo` TEXT, `createTime` INTEGER, `creator` TEXT, `creatorId` INTEGER, `id` INTEGER NOT NULL, `lastTaskId` INTEGER, `lastTotalQuantity` INTEGER, `operator` TEXT, `operatorDescribe` TEXT, `operatorId` INTEGER, `planDate` INTEGER, `readingEndTime` INTEGER, `readingSiteNum` INTEGER, `readingStaff` TEXT, `readingStaffDepId` INTEGER, `readingStaffDepartment` TEXT, `readingStaffId` INTEGER, `readingStartTime` INTEGER, `remark` TEXT, `shouldReadingSiteNum` INTEGER, `taskCompleteTime` INTEGER, `taskCreateTime` INTEGER, `taskDownloadTime` INTEGER, `taskNo` TEXT, `taskSiteNum` INTEGER, `taskStatus` TEXT, `taskSubmitTime` INTEGER, `tenantId` INTEGER, `totalQuantity` INTEGER, `unReadingSiteNum` INTEGER, `updateTime` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row keyed 42, and its hash must equal the identity hash
        // passed to RoomOpenHelper below, otherwise the stored schema is treated as different.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3bcdac7e5c7c923c9a99e9482cdc4fe4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only MrTask is dropped; room_master_table stays and its hash row is rewritten when
        // createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `MrTask`");
        // mCallbacks may be null, so each hook checks before iterating; callbacks run in list
        // order, and here each is told after the drop that data was destroyed.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle on the base class, then sets up invalidation tracking on it, both
        // before any registered callback runs.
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
        // Drops any FTS sync triggers before migrations run; onPostMigrate adds nothing back.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Rebuilds the expected MrTask shape by hand; capacity 36 matches the 36 columns put
        // below. Each Column gives name, type, not-null flag and primary-key position, so id alone
        // is not null with position 1 and every other column has position 0.
        final HashMap<String, TableInfo.Column> _columnsMrTask = new HashMap<String, TableInfo.Column>(36);
        _columnsMrTask.put("areaBookNo", new TableInfo.Column("areaBookNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("areaBookNoOrder", new TableInfo.Column("areaBookNoOrder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("areaId", new TableInfo.Column("areaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("areaNo", new TableInfo.Column("areaNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("bookId", new TableInfo.Column("bookId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("bookNo", new TableInfo.Column("bookNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("creator", new TableInfo.Column("creator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("creatorId", new TableInfo.Column("creatorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("lastTaskId", new TableInfo.Column("lastTaskId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("lastTotalQuantity", new TableInfo.Column("lastTotalQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("operator", new TableInfo.Column("operator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("operatorDescribe", new TableInfo.Column("operatorDescribe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("operatorId", new TableInfo.Column("operatorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("planDate", new TableInfo.Column("planDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("readingEndTime", new TableInfo.Column("readingEndTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("readingSiteNum", new TableInfo.Column("readingSiteNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("readingStaff", new TableInfo.Column("readingStaff", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("readingStaffDepId", new TableInfo.Column("readingStaffDepId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("readingStaffDepartment", new TableInfo.Column("readingStaffDepartment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("readingStaffId", new TableInfo.Column("readingStaffId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("readingStartTime", new TableInfo.Column("readingStartTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("shouldReadingSiteNum", new TableInfo.Column("shouldReadingSiteNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("taskCompleteTime", new TableInfo.Column("taskCompleteTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("taskCreateTime", new TableInfo.Column("taskCreateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("taskDownloadTime", new TableInfo.Column("taskDownloadTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("taskNo", new TableInfo.Column("taskNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("taskSiteNum", new TableInfo.Column("taskSiteNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("taskStatus", new TableInfo.Column("taskStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("taskSubmitTime", new TableInfo.Column("taskSubmitTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("tenantId", new TableInfo.Column("tenantId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("totalQuantity", new TableInfo.Column("totalQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("unReadingSiteNum", new TableInfo.Column("unReadingSiteNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMrTask.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMrTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMrTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMrTask = new TableInfo("MrTask", _columnsMrTask, _foreignKeysMrTask, _indicesMrTask);
        // TableInfo.read inspects the live table's columns, foreign keys and indices, and equality
        // with the expected info decides validity, so an extra, missing or retyped column on disk
        // fails here.
        final TableInfo _existingMrTask = TableInfo.read(_db, "MrTask");
        if (! _infoMrTask.equals(_existingMrTask)) {
          // The message carries both descriptions for diagnosis; RoomOpenHelper turns a false
          // result into an exception when the database opens.
          return new RoomOpenHelper.ValidationResult(false, "MrTask(com.valvadex.dxreading.db.entity.MrTask).\n"
                  + " Expected:\n" + _infoMrTask + "\n"
                  + " Found:\n" + _existingMrTask);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3bcdac7e5c7c923c9a99e9482cdc4fe4", "30c884f5a24a1be975124321fde82c5a");
    // The file name comes from the Room configuration; under the SupportSQLite contract a null
    // name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so both maps are empty and MrTask is the only table observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MrTask");
  }

  @Override
  public void clearAllTables() {
    // Deleting, checkpointing and vacuuming block, so calls on the main thread are rejected before
    // any work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Running the delete through the base transaction lets the invalidation tracker pick up the
      // change when endTransaction runs.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MrTask`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even if the delete throws: the full WAL checkpoint moves
      // pending pages into the main file, then VACUUM shrinks it, but VACUUM cannot run inside a
      // transaction, so it is skipped while an outer one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MrTaskDao mrTaskDao() {
    // Fast path with no lock once the DAO exists; the synchronized block checks again so two
    // racing threads still create only one instance.
    if (_mrTaskDao != null) {
      return _mrTaskDao;
    } else {
      synchronized(this) {
        if(_mrTaskDao == null) {
          _mrTaskDao = new MrTaskDao_Impl(this);
        }
        return _mrTaskDao;
      }
    }
  }
}
