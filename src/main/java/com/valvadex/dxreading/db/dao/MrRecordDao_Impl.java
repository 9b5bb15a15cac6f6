/*
 * Stores meter-reading records in the MrRecord table through Android's Room library over SQLite,
 * reads them back by task, and reads per-task summary rows from MrStatistics. Writes use two
 * statements whose SQL is supplied in the constructor: an INSERT OR REPLACE adapter shared by
 * single and batch inserts, and a shared UPDATE that changes one record's recordStatus. Each write
 * runs in its own transaction. Each read binds the task id into a pooled query, maps cursor
 * columns by name into constructor arguments, then closes the cursor and releases the query in a
 * finally block. The three record readers share one 44-column mapping and differ only in their
 * WHERE clause and LIMIT, so a schema change has to be mirrored in the binder and in every reader.
 */
package com.valvadex.dxreading.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valvadex.dxreading.db.entity.MrRecord;
import com.valvadex.dxreading.db.view.MrStatistics;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MrRecordDao on one RoomDatabase. All state is the three final fields set in the
 * constructor, so one instance can be shared; the compiled statements inside the two helpers are
 * reused across calls rather than rebuilt. The unchecked-warning suppression covers the whole
 * class, including the generic adapter and list code below.
 */
@SuppressWarnings("unchecked")
public final class MrRecordDao_Impl implements MrRecordDao {
  /**
   * Every query, transaction and statement in this class goes through this database. Both helpers
   * below are built on the same instance, so their writes join the transactions that insertAll,
   * insertMrRecord and updateRecordStatus open on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and the bind logic that copies one MrRecord into its 44
   * placeholders. insertAll and insertMrRecord both write through this single adapter, so a change
   * to the column list only needs making here and in the readers.
   */
  private final EntityInsertionAdapter<MrRecord> __insertionAdapterOfMrRecord;

  /**
   * Reusable UPDATE for recordStatus. Each acquire must be paired with a release, as
   * updateRecordStatus does in its finally block, or the statement cannot be handed out again for
   * reuse.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRecordStatus;

  /**
   * Only supplies SQL text and binding code. The database itself is not queried here, so
   * constructing this object does no I/O; the statements are prepared later, when a write first
   * asks for them.
   */
  public MrRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter: createQuery supplies the SQL and bind fills it for one entity. The
    // adapter runs bind once per record handed to insert.
    this.__insertionAdapterOfMrRecord = new EntityInsertionAdapter<MrRecord>(__db) {
      // The order of the column list fixes the placeholder numbers: id is 1, areaNo is 2, and so
      // on to customerTel at 44. bind below must use exactly the same numbering, or values land in
      // the wrong columns without any error. OR REPLACE means that when a new row clashes with a
      // uniqueness constraint, SQLite deletes the old row and inserts this one, so writing the
      // same record twice overwrites it instead of failing.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MrRecord` (`id`,`areaNo`,`attachment`,`bookNo`,`bookPageNo`,`changeQuantity`,`changeRate`,`changeStatus`,`isPhoto`,`lastCalculateNum`,`lastCalculateQuantity`,`lastEstimateQuantity`,`lastQuantity`,`lastReadingNum`,`lastReadingStatus`,`lastReadingTime`,`latitude`,`longitude`,`meterDiameter`,`meterId`,`meterMultiple`,`meterNo`,`meterNumber`,`readingType`,`recordFrom`,`recordStatus`,`taskId`,`tenantId`,`thisCalculateNum`,`thisCalculateQuantity`,`thisEstimateQuantity`,`thisQuantity`,`thisReadingNum`,`thisReadingStatus`,`thisReadingTime`,`waterUserAddress`,`waterUserCode`,`waterUserCustomerCode`,`waterUserCustomerId`,`waterUserCustomerName`,`waterUserId`,`waterUserStatus`,`customerMobile`,`customerTel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies each MrRecord property into its placeholder by position. Every nullable value is
      // tested first: a null becomes SQL NULL through bindNull, because passing a null Integer,
      // Long or Double to bindLong or bindDouble would unbox it and throw NullPointerException.
      @Override
      public void bind(SupportSQLiteStatement stmt, MrRecord value) {
        // A record with a null id is stored with NULL in the id column; with a non-null id, the OR
        // REPLACE rule can make this insert overwrite an existing row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // String properties go through bindString, which takes no null, so the same null test
        // guards each of them.
        if (value.getAreaNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAreaNo());
        }
        if (value.getAttachment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttachment());
        }
        if (value.getBookNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookNo());
        }
        if (value.getBookPageNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBookPageNo());
        }
        // Integer properties such as changeQuantity widen to long for bindLong; for example an
        // Integer of 25 is stored as the integer 25.
        if (value.getChangeQuantity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getChangeQuantity());
        }
        if (value.getChangeRate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getChangeRate());
        }
        if (value.getChangeStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChangeStatus());
        }
        // SQLite has no boolean type, so the three-state Boolean isPhoto is folded into an Integer
        // first: true gives 1, false gives 0, null stays null. The readers reverse this mapping.
        final Integer _tmp;
        if (value.isPhoto() == null) {
          _tmp = null;
        } else {
          _tmp = value.isPhoto() ? 1 : 0;
        }
        // The folded value then follows the same null-or-bindLong pattern as the other numeric
        // columns, landing in placeholder 9.
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getLastCalculateNum() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLastCalculateNum());
        }
        if (value.getLastCalculateQuantity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLastCalculateQuantity());
        }
        if (value.getLastEstimateQuantity() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getLastEstimateQuantity());
        }
        if (value.getLastQuantity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLastQuantity());
        }
        if (value.getLastReadingNum() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getLastReadingNum());
        }
        if (value.getLastReadingStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLastReadingStatus());
        }
        // Reading times are Long values bound as 64-bit integers, so values beyond the int range
        // are stored intact. The readers read them back with getLong for the same reason.
        if (value.getLastReadingTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getLastReadingTime());
        }
        // Coordinates are Double and go through bindDouble, so they are stored as REAL values
        // rather than integers.
        if (value.getLatitude() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getLongitude());
        }
        if (value.getMeterDiameter() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getMeterDiameter());
        }
        if (value.getMeterId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getMeterId());
        }
        // meterMultiple is also a Double, bound as REAL; a value such as 1.5 keeps its fraction.
        if (value.getMeterMultiple() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getMeterMultiple());
        }
        if (value.getMeterNo() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMeterNo());
        }
        if (value.getMeterNumber() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getMeterNumber());
        }
        if (value.getReadingType() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getReadingType());
        }
        if (value.getRecordFrom() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRecordFrom());
        }
        // recordStatus is the column that getNoReadRecordList and getNeedUploadRecordList filter
        // on. A record inserted with a null status holds NULL, which equals neither 'UN_READ' nor
        // 'READ', so neither of those readers returns it.
        if (value.getRecordStatus() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRecordStatus());
        }
        // taskId is the key every reader filters on. A NULL here never satisfies "taskId = ?" in
        // SQL, so such a row is not returned by any task-based query in this class.
        if (value.getTaskId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getTaskId());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getTenantId());
        }
        if (value.getThisCalculateNum() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getThisCalculateNum());
        }
        if (value.getThisCalculateQuantity() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getThisCalculateQuantity());
        }
        if (value.getThisEstimateQuantity() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getThisEstimateQuantity());
        }
        if (value.getThisQuantity() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getThisQuantity());
        }
        if (value.getThisReadingNum() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getThisReadingNum());
        }
        if (value.getThisReadingStatus() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getThisReadingStatus());
        }
        if (value.getThisReadingTime() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getThisReadingTime());
        }
        if (value.getWaterUserAddress() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getWaterUserAddress());
        }
        if (value.getWaterUserCode() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getWaterUserCode());
        }
        if (value.getWaterUserCustomerCode() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getWaterUserCustomerCode());
        }
        if (value.getWaterUserCustomerId() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getWaterUserCustomerId());
        }
        if (value.getWaterUserCustomerName() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getWaterUserCustomerName());
        }
        if (value.getWaterUserId() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getWaterUserId());
        }
        if (value.getWaterUserStatus() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getWaterUserStatus());
        }
        if (value.getCustomerMobile() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getCustomerMobile());
        }
        // Placeholder 44 is the last one, matching the 44 question marks in the INSERT text;
        // adding a column means extending the column list, the placeholders and this bind sequence
        // together.
        if (value.getCustomerTel() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getCustomerTel());
        }
      }
    };
    // Shared UPDATE statement. It holds the SQL text only; values are bound for each call in
    // updateRecordStatus.
    this.__preparedStmtOfUpdateRecordStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder takes the new status and the second the record id;
        // updateRecordStatus binds them in that order.
        final String _query = "UPDATE MrRecord SET recordStatus =? WHERE id =?";
        return _query;
      }
    };
  }

  /**
   * Inserts a whole list inside one transaction, so the batch is all-or-nothing: if any row
   * throws, setTransactionSuccessful is skipped and endTransaction rolls back every row written so
   * far. An empty list opens and commits a transaction that writes nothing.
   */
  @Override
  public void insertAll(List<MrRecord> records) {
    // Room throws here if the call is made while a suspending (coroutine) transaction is active on
    // this database, instead of running a blocking write that could conflict with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the compiled adapter statement once per element, in list order. If the
      // list repeats a record, the later element wins under OR REPLACE.
      __insertionAdapterOfMrRecord.insert(records);
      // Reached only when every insert returned normally; this mark is what makes endTransaction
      // commit rather than roll back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike. It commits when the transaction was marked successful
      // and rolls back otherwise, then rethrows nothing itself, so an insert exception still
      // propagates to the caller.
      __db.endTransaction();
    }
  }

  /**
   * Single-record form of insertAll, with the same transaction, OR REPLACE behaviour and rollback
   * on failure.
   */
  @Override
  public void insertMrRecord(MrRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMrRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets recordStatus on the row whose id equals the given id. If no row has that id, the
   * statement changes nothing and no error is raised. A null status stores NULL, which drops the
   * row out of both status-filtered readers.
   */
  @Override
  public void updateRecordStatus(int id, String status) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled UPDATE. It is released in the finally block below, after the
    // transaction ends, so it can be borrowed again even when the update fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecordStatus.acquire();
    int _argIndex = 1;
    // Placeholder 1 is recordStatus, matching the order in the UPDATE text.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    // The int id widens to long for binding; for example id 42 binds as 42L and matches a stored
    // integer 42.
    _stmt.bindLong(_argIndex, id);
    // Values are bound before the transaction opens; only the execution itself runs inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, but the value is discarded, so the
      // caller cannot tell whether the id matched anything.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction so the statement is not handed to another caller
      // while this update is still in progress.
      __preparedStmtOfUpdateRecordStatus.release(_stmt);
    }
  }

  /**
   * Returns every record of the task whatever its status. Without ORDER BY, the row order is
   * whatever SQLite produces. No matching rows gives an empty list, never null.
   */
  @Override
  public List<MrRecord> getRecordList(int taskId) {
    final String _sql = "SELECT * FROM MrRecord WHERE taskId =? ";
    // Takes a pooled query object sized for one bound argument; it must be released in the finally
    // block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding the id rather than concatenating it keeps the SQL text fixed and lets the prepared
    // query be reused.
    _statement.bindLong(_argIndex, taskId);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor as SQLite returns it, without copying it into memory
    // first, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter. A missing column throws at this point, before any row is read,
      // and the finally block still closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "areaNo");
      final int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
      final int _cursorIndexOfBookNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bookNo");
      final int _cursorIndexOfBookPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bookPageNo");
      final int _cursorIndexOfChangeQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "changeQuantity");
      final int _cursorIndexOfChangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "changeRate");
      final int _cursorIndexOfChangeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "changeStatus");
      final int _cursorIndexOfIsPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoto");
      final int _cursorIndexOfLastCalculateNum = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCalculateNum");
      final int _cursorIndexOfLastCalculateQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCalculateQuantity");
      final int _cursorIndexOfLastEstimateQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEstimateQuantity");
      final int _cursorIndexOfLastQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastQuantity");
      final int _cursorIndexOfLastReadingNum = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadingNum");
      final int _cursorIndexOfLastReadingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadingStatus");
      final int _cursorIndexOfLastReadingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadingTime");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfMeterDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "meterDiameter");
      final int _cursorIndexOfMeterId = CursorUtil.getColumnIndexOrThrow(_cursor, "meterId");
      final int _cursorIndexOfMeterMultiple = CursorUtil.getColumnIndexOrThrow(_cursor, "meterMultiple");
      final int _cursorIndexOfMeterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "meterNo");
      final int _cursorIndexOfMeterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "meterNumber");
      final int _cursorIndexOfReadingType = CursorUtil.getColumnIndexOrThrow(_cursor, "readingType");
      final int _cursorIndexOfRecordFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "recordFrom");
      final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStatus");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfThisCalculateNum = CursorUtil.getColumnIndexOrThrow(_cursor, "thisCalculateNum");
      final int _cursorIndexOfThisCalculateQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "thisCalculateQuantity");
      final int _cursorIndexOfThisEstimateQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "thisEstimateQuantity");
      final int _cursorIndexOfThisQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "thisQuantity");
      final int _cursorIndexOfThisReadingNum = CursorUtil.getColumnIndexOrThrow(_cursor, "thisReadingNum");
      final int _cursorIndexOfThisReadingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "thisReadingStatus");
      final int _cursorIndexOfThisReadingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "thisReadingTime");
      final int _cursorIndexOfWaterUserAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "waterUserAddress");
      final int _cursorIndexOfWaterUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "waterUserCode");
      final int _cursorIndexOfWaterUserCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "waterUserCustomerCode");
      final int _cursorIndexOfWaterUserCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "waterUserCustomerId");
      final int _cursorIndexOfWaterUserCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "waterUserCustomerName");
      final int _cursorIndexOfWaterUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "waterUserId");
      final int _cursorIndexOfWaterUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "waterUserStatus");
      final int _cursorIndexOfCustomerMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "customerMobile");
      final int _cursorIndexOfCustomerTel = CursorUtil.getColumnIndexOrThrow(_cursor, "customerTel");
      // Sizing the list to the cursor's row count avoids growing it inside the loop; an empty
      // result gives an empty list.
      final List<MrRecord> _result = new ArrayList<MrRecord>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty cursor skips the loop at once.
      while(_cursor.moveToNext()) {
        final MrRecord _item;
        final Integer _tmpId;
        // getInt cannot return null, so NULL is detected first and kept as null; otherwise a
        // missing id would come back as the number 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpAreaNo;
        // String columns need no null test: getString returns null for a NULL column, which passes
        // straight through to the record.
        _tmpAreaNo = _cursor.getString(_cursorIndexOfAreaNo);
        final String _tmpAttachment;
        _tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
        final String _tmpBookNo;
        _tmpBookNo = _cursor.getString(_cursorIndexOfBookNo);
        final String _tmpBookPageNo;
        _tmpBookPageNo = _cursor.getString(_cursorIndexOfBookPageNo);
        final Integer _tmpChangeQuantity;
        if (_cursor.isNull(_cursorIndexOfChangeQuantity)) {
          _tmpChangeQuantity = null;
        } else {
          _tmpChangeQuantity = _cursor.getInt(_cursorIndexOfChangeQuantity);
        }
        final Integer _tmpChangeRate;
        if (_cursor.isNull(_cursorIndexOfChangeRate)) {
          _tmpChangeRate = null;
        } else {
          _tmpChangeRate = _cursor.getInt(_cursorIndexOfChangeRate);
        }
        final String _tmpChangeStatus;
        _tmpChangeStatus = _cursor.getString(_cursorIndexOfChangeStatus);
        // isPhoto is rebuilt from its stored integer in two steps: the raw Integer is read with a
        // null check, then turned into a Boolean.
        final Boolean _tmpIsPhoto;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPhoto)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPhoto);
        }
        // NULL maps back to null and any non-zero integer to true, so a stored 1 or 2 both give
        // true and only 0 gives false; this reverses bind's 1 and 0.
        _tmpIsPhoto = _tmp == null ? null : _tmp != 0;
        final Integer _tmpLastCalculateNum;
        if (_cursor.isNull(_cursorIndexOfLastCalculateNum)) {
          _tmpLastCalculateNum = null;
        } else {
          _tmpLastCalculateNum = _cursor.getInt(_cursorIndexOfLastCalculateNum);
        }
        final Integer _tmpLastCalculateQuantity;
        if (_cursor.isNull(_cursorIndexOfLastCalculateQuantity)) {
          _tmpLastCalculateQuantity = null;
        } else {
          _tmpLastCalculateQuantity = _cursor.getInt(_cursorIndexOfLastCalculateQuantity);
        }
        final Integer _tmpLastEstimateQuantity;
        if (_cursor.isNull(_cursorIndexOfLastEstimateQuantity)) {
          _tmpLastEstimateQuantity = null;
        } else {
          _tmpLastEstimateQuantity = _cursor.getInt(_cursorIndexOfLastEstimateQuantity);
        }
        final Integer _tmpLastQuantity;
        if (_cursor.isNull(_cursorIndexOfLastQuantity)) {
          _tmpLastQuantity = null;
        } else {
          _tmpLastQuantity = _cursor.getInt(_cursorIndexOfLastQuantity);
        }
        final Integer _tmpLastReadingNum;
        if (_cursor.isNull(_cursorIndexOfLastReadingNum)) {
          _tmpLastReadingNum = null;
        } else {
          _tmpLastReadingNum = _cursor.getInt(_cursorIndexOfLastReadingNum);
        }
        final String _tmpLastReadingStatus;
        _tmpLastReadingStatus = _cursor.getString(_cursorIndexOfLastReadingStatus);
        // Time columns are read with getLong into Long, matching bindLong on the way in, so large
        // values are not truncated to int.
        final Long _tmpLastReadingTime;
        if (_cursor.isNull(_cursorIndexOfLastReadingTime)) {
          _tmpLastReadingTime = null;
        } else {
          _tmpLastReadingTime = _cursor.getLong(_cursorIndexOfLastReadingTime);
        }
        // Doubles mirror bindDouble; NULL coordinates stay null rather than becoming 0.0.
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final Integer _tmpMeterDiameter;
        if (_cursor.isNull(_cursorIndexOfMeterDiameter)) {
          _tmpMeterDiameter = null;
        } else {
          _tmpMeterDiameter = _cursor.getInt(_cursorIndexOfMeterDiameter);
        }
        final Integer _tmpMeterId;
        if (_cursor.isNull(_cursorIndexOfMeterId)) {
          _tmpMeterId = null;
        } else {
          _tmpMeterId = _cursor.getInt(_cursorIndexOfMeterId);
        }
        final Double _tmpMeterMultiple;
        if (_cursor.isNull(_cursorIndexOfMeterMultiple)) {
          _tmpMeterMultiple = null;
        } else {
          _tmpMeterMultiple = _cursor.getDouble(_cursorIndexOfMeterMultiple);
        }
        // meterNo is a String while meterNumber just below is an Integer, so the two columns need
        // different read paths.
        final String _tmpMeterNo;
        _tmpMeterNo = _cursor.getString(_cursorIndexOfMeterNo);
        final Integer _tmpMeterNumber;
        if (_cursor.isNull(_cursorIndexOfMeterNumber)) {
          _tmpMeterNumber = null;
        } else {
          _tmpMeterNumber = _cursor.getInt(_cursorIndexOfMeterNumber);
        }
        final String _tmpReadingType;
        _tmpReadingType = _cursor.getString(_cursorIndexOfReadingType);
        final String _tmpRecordFrom;
        _tmpRecordFrom = _cursor.getString(_cursorIndexOfRecordFrom);
        final String _tmpRecordStatus;
        _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
        final Integer _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        }
        final Integer _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getInt(_cursorIndexOfTenantId);
        }
        final Integer _tmpThisCalculateNum;
        if (_cursor.isNull(_cursorIndexOfThisCalculateNum)) {
          _tmpThisCalculateNum = null;
        } else {
          _tmpThisCalculateNum = _cursor.getInt(_cursorIndexOfThisCalculateNum);
        }
        final Integer _tmpThisCalculateQuantity;
        if (_cursor.isNull(_cursorIndexOfThisCalculateQuantity)) {
          _tmpThisCalculateQuantity = null;
        } else {
          _tmpThisCalculateQuantity = _cursor.getInt(_cursorIndexOfThisCalculateQuantity);
        }
        final Integer _tmpThisEstimateQuantity;
        if (_cursor.isNull(_cursorIndexOfThisEstimateQuantity)) {
          _tmpThisEstimateQuantity = null;
        } else {
          _tmpThisEstimateQuantity = _cursor.getInt(_cursorIndexOfThisEstimateQuantity);
        }
        final Integer _tmpThisQuantity;
        if (_cursor.isNull(_cursorIndexOfThisQuantity)) {
          _tmpThisQuantity = null;
        } else {
          _tmpThisQuantity = _cursor.getInt(_cursorIndexOfThisQuantity);
        }
        final Integer _tmpThisReadingNum;
        if (_cursor.isNull(_cursorIndexOfThisReadingNum)) {
          _tmpThisReadingNum = null;
        } else {
          _tmpThisReadingNum = _cursor.getInt(_cursorIndexOfThisReadingNum);
        }
        final String _tmpThisReadingStatus;
        _tmpThisReadingStatus = _cursor.getString(_cursorIndexOfThisReadingStatus);
        final Long _tmpThisReadingTime;
        if (_cursor.isNull(_cursorIndexOfThisReadingTime)) {
          _tmpThisReadingTime = null;
        } else {
          _tmpThisReadingTime = _cursor.getLong(_cursorIndexOfThisReadingTime);
        }
        final String _tmpWaterUserAddress;
        _tmpWaterUserAddress = _cursor.getString(_cursorIndexOfWaterUserAddress);
        final String _tmpWaterUserCode;
        _tmpWaterUserCode = _cursor.getString(_cursorIndexOfWaterUserCode);
        final String _tmpWaterUserCustomerCode;
        _tmpWaterUserCustomerCode = _cursor.getString(_cursorIndexOfWaterUserCustomerCode);
        final Integer _tmpWaterUserCustomerId;
        if (_cursor.isNull(_cursorIndexOfWaterUserCustomerId)) {
          _tmpWaterUserCustomerId = null;
        } else {
          _tmpWaterUserCustomerId = _cursor.getInt(_cursorIndexOfWaterUserCustomerId);
        }
        final String _tmpWaterUserCustomerName;
        _tmpWaterUserCustomerName = _cursor.getString(_cursorIndexOfWaterUserCustomerName);
        final Integer _tmpWaterUserId;
        if (_cursor.isNull(_cursorIndexOfWaterUserId)) {
          _tmpWaterUserId = null;
        } else {
          _tmpWaterUserId = _cursor.getInt(_cursorIndexOfWaterUserId);
        }
        final String _tmpWaterUserStatus;
        _tmpWaterUserStatus = _cursor.getString(_cursorIndexOfWaterUserStatus);
        final String _tmpCustomerMobile;
        _tmpCustomerMobile = _cursor.getString(_cursorIndexOfCustomerMobile);
        final String _tmpCustomerTel;
        _tmpCustomerTel = _cursor.getString(_cursorIndexOfCustomerTel);
        // Arguments are positional and follow the column order used in the INSERT; MrRecord's
        // constructor must list its parameters in this same order, since adjacent values of the
        // same type would be swapped without a compile error.
        _item = new MrRecord(_tmpId,_tmpAreaNo,_tmpAttachment,_tmpBookNo,_tmpBookPageNo,_tmpChangeQuantity,_tmpChangeRate,_tmpChangeStatus,_tmpIsPhoto,_tmpLastCalculateNum,_tmpLastCalculateQuantity,_tmpLastEstimateQuantity,_tmpLastQuantity,_tmpLastReadingNum,_tmpLastReadingStatus,_tmpLastReadingTime,_tmpLatitude,_tmpLongitude,_tmpMeterDiameter,_tmpMeterId,_tmpMeterMultiple,_tmpMeterNo,_tmpMeterNumber,_tmpReadingType,_tmpRecordFrom,_tmpRecordStatus,_tmpTaskId,_tmpTenantId,_tmpThisCalculateNum,_tmpThisCalculateQuantity,_tmpThisEstimateQuantity,_tmpThisQuantity,_tmpThisReadingNum,_tmpThisReadingStatus,_tmpThisReadingTime,_tmpWaterUserAddress,_tmpWaterUserCode,_tmpWaterUserCustomerCode,_tmpWaterUserCustomerId,_tmpWaterUserCustomerName,_tmpWaterUserId,_tmpWaterUserStatus,_tmpCustomerMobile,_tmpCustomerTel);
        _result.add(_item);
      }
      // The list is returned from inside try, so the finally block still closes the cursor and
      // releases the query afterwards.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when a column lookup or row
      // mapping throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as getRecordList, restricted to rows whose recordStatus is exactly 'UN_READ'.
   * Rows with NULL or any other status value are left out, and no ORDER BY means an unspecified
   * order.
   */
  @Override
  public List<MrRecord> getNoReadRecordList(int taskId) {
    // The status value is a literal inside the SQL, not a bound argument; only taskId is bound,
    // which is why the query asks for a single argument slot.
    final String _sql = "SELECT * FROM MrRecord WHERE taskId =? AND recordStatus = 'UN_READ'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name here just as in getRecordList, so a renamed column
      // fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "areaNo");
      final int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
      final int _cursorIndexOfBookNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bookNo");
      final int _cursorIndexOfBookPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bookPageNo");
      final int _cursorIndexOfChangeQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "changeQuantity");
      final int _cursorIndexOfChangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "changeRate");
      final int _cursorIndexOfChangeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "changeStatus");
      final int _cursorIndexOfIsPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoto");
      final int _cursorIndexOfLastCalculateNum = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCalculateNum");
      final int _cursorIndexOfLastCalculateQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCalculateQuantity");
      final int _cursorIndexOfLastEstimateQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEstimateQuantity");
      final int _cursorIndexOfLastQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastQuantity");
      final int _cursorIndexOfLastReadingNum = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadingNum");
      final int _cursorIndexOfLastReadingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadingStatus");
      final int _cursorIndexOfLastReadingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadingTime");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfMeterDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "meterDiameter");
      final int _cursorIndexOfMeterId = CursorUtil.getColumnIndexOrThrow(_cursor, "meterId");
      final int _cursorIndexOfMeterMultiple = CursorUtil.getColumnIndexOrThrow(_cursor, "meterMultiple");
      final int _cursorIndexOfMeterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "meterNo");
      final int _cursorIndexOfMeterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "meterNumber");
      final int _cursorIndexOfReadingType = CursorUtil.getColumnIndexOrThrow(_cursor, "readingType");
      final int _cursorIndexOfRecordFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "recordFrom");
      final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStatus");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfThisCalculateNum = CursorUtil.getColumnIndexOrThrow(_cursor, "thisCalculateNum");
      final int _cursorIndexOfThisCalculateQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "thisCalculateQuantity");
      final int _cursorIndexOfThisEstimateQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "thisEstimateQuantity");
      final int _cursorIndexOfThisQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "thisQuantity");
      final int _cursorIndexOfThisReadingNum = CursorUtil.getColumnIndexOrThrow(_cursor, "thisReadingNum");
      final int _cursorIndexOfThisReadingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "thisReadingStatus");
      final int _cursorIndexOfThisReadingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "thisReadingTime");
      final int _cursorIndexOfWaterUserAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "waterUserAddress");
      final int _cursorIndexOfWaterUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "waterUserCode");
      final int _cursorIndexOfWaterUserCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "waterUserCustomerCode");
      final int _cursorIndexOfWaterUserCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "waterUserCustomerId");
      final int _cursorIndexOfWaterUserCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "waterUserCustomerName");
      final int _cursorIndexOfWaterUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "waterUserId");
      final int _cursorIndexOfWaterUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "waterUserStatus");
      final int _cursorIndexOfCustomerMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "customerMobile");
      final int _cursorIndexOfCustomerTel = CursorUtil.getColumnIndexOrThrow(_cursor, "customerTel");
      // Empty when the task has no row still marked 'UN_READ', for example after every record has
      // been moved to another status through updateRecordStatus.
      final List<MrRecord> _result = new ArrayList<MrRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MrRecord _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpAreaNo;
        _tmpAreaNo = _cursor.getString(_cursorIndexOfAreaNo);
        final String _tmpAttachment;
        _tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
        final String _tmpBookNo;
        _tmpBookNo = _cursor.getString(_cursorIndexOfBookNo);
        final String _tmpBookPageNo;
        _tmpBookPageNo = _cursor.getString(_cursorIndexOfBookPageNo);
        final Integer _tmpChangeQuantity;
        if (_cursor.isNull(_cursorIndexOfChangeQuantity)) {
          _tmpChangeQuantity = null;
        } else {
          _tmpChangeQuantity = _cursor.getInt(_cursorIndexOfChangeQuantity);
        }
        final Integer _tmpChangeRate;
        if (_cursor.isNull(_cursorIndexOfChangeRate)) {
          _tmpChangeRate = null;
        } else {
          _tmpChangeRate = _cursor.getInt(_cursorIndexOfChangeRate);
        }
        final String _tmpChangeStatus;
        _tmpChangeStatus = _cursor.getString(_cursorIndexOfChangeStatus);
        final Boolean _tmpIsPhoto;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPhoto)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPhoto);
        }
        // Same three-state conversion as in getRecordList: NULL gives null, 0 gives false,
        // anything else true.
        _tmpIsPhoto = _tmp == null ? null : _tmp != 0;
        final Integer _tmpLastCalculateNum;
        if (_cursor.isNull(_cursorIndexOfLastCalculateNum)) {
          _tmpLastCalculateNum = null;
        } else {
          _tmpLastCalculateNum = _cursor.getInt(_cursorIndexOfLastCalculateNum);
        }
        final Integer _tmpLastCalculateQuantity;
        if (_cursor.isNull(_cursorIndexOfLastCalculateQuantity)) {
          _tmpLastCalculateQuantity = null;
        } else {
          _tmpLastCalculateQuantity = _cursor.getInt(_cursorIndexOfLastCalculateQuantity);
        }
        final Integer _tmpLastEstimateQuantity;
        if (_cursor.isNull(_cursorIndexOfLastEstimateQuantity)) {
          _tmpLastEstimateQuantity = null;
        } else {
          _tmpLastEstimateQuantity = _cursor.getInt(_cursorIndexOfLastEstimateQuantity);
        }
        final Integer _tmpLastQuantity;
        if (_cursor.isNull(_cursorIndexOfLastQuantity)) {
          _tmpLastQuantity = null;
        } else {
          _tmpLastQuantity = _cursor.getInt(_cursorIndexOfLastQuantity);
        }
        final Integer _tmpLastReadingNum;
        if (_cursor.isNull(_cursorIndexOfLastReadingNum)) {
          _tmpLastReadingNum = null;
        } else {
          _tmpLastReadingNum = _cursor.getInt(_cursorIndexOfLastReadingNum);
        }
        final String _tmpLastReadingStatus;
        _tmpLastReadingStatus = _cursor.getString(_cursorIndexOfLastReadingStatus);
        final Long _tmpLastReadingTime;
        if (_cursor.isNull(_cursorIndexOfLastReadingTime)) {
          _tmpLastReadingTime = null;
        } else {
          _tmpLastReadingTime = _cursor.getLong(_cursorIndexOfLastReadingTime);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final Integer _tmpMeterDiameter;
        if (_cursor.isNull(_cursorIndexOfMeterDiameter)) {
          _tmpMeterDiameter = null;
        } else {
          _tmpMeterDiameter = _cursor.getInt(_cursorIndexOfMeterDiameter);
        }
        final Integer _tmpMeterId;
        if (_cursor.isNull(_cursorIndexOfMeterId)) {
          _tmpMeterId = null;
        } else {
          _tmpMeterId = _cursor.getInt(_cursorIndexOfMeterId);
        }
        final Double _tmpMeterMultiple;
        if (_cursor.isNull(_cursorIndexOfMeterMultiple)) {
          _tmpMeterMultiple = null;
        } else {
          _tmpMeterMultiple = _cursor.getDouble(_cursorIndexOfMeterMultiple);
        }
        final String _tmpMeterNo;
        _tmpMeterNo = _cursor.getString(_cursorIndexOfMeterNo);
        final Integer _tmpMeterNumber;
        if (_cursor.isNull(_cursorIndexOfMeterNumber)) {
          _tmpMeterNumber = null;
        } else {
          _tmpMeterNumber = _cursor.getInt(_cursorIndexOfMeterNumber);
        }
        final String _tmpReadingType;
        _tmpReadingType = _cursor.getString(_cursorIndexOfReadingType);
        final String _tmpRecordFrom;
        _tmpRecordFrom = _cursor.getString(_cursorIndexOfRecordFrom);
        final String _tmpRecordStatus;
        _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
        final Integer _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        }
        final Integer _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getInt(_cursorIndexOfTenantId);
        }
        final Integer _tmpThisCalculateNum;
        if (_cursor.isNull(_cursorIndexOfThisCalculateNum)) {
          _tmpThisCalculateNum = null;
        } else {
          _tmpThisCalculateNum = _cursor.getInt(_cursorIndexOfThisCalculateNum);
        }
        final Integer _tmpThisCalculateQuantity;
        if (_cursor.isNull(_cursorIndexOfThisCalculateQuantity)) {
          _tmpThisCalculateQuantity = null;
        } else {
          _tmpThisCalculateQuantity = _cursor.getInt(_cursorIndexOfThisCalculateQuantity);
        }
        final Integer _tmpThisEstimateQuantity;
        if (_cursor.isNull(_cursorIndexOfThisEstimateQuantity)) {
          _tmpThisEstimateQuantity = null;
        } else {
          _tmpThisEstimateQuantity = _cursor.getInt(_cursorIndexOfThisEstimateQuantity);
        }
        final Integer _tmpThisQuantity;
        if (_cursor.isNull(_cursorIndexOfThisQuantity)) {
          _tmpThisQuantity = null;
        } else {
          _tmpThisQuantity = _cursor.getInt(_cursorIndexOfThisQuantity);
        }
        final Integer _tmpThisReadingNum;
        if (_cursor.isNull(_cursorIndexOfThisReadingNum)) {
          _tmpThisReadingNum = null;
        } else {
          _tmpThisReadingNum = _cursor.getInt(_cursorIndexOfThisReadingNum);
        }
        final String _tmpThisReadingStatus;
        _tmpThisReadingStatus = _cursor.getString(_cursorIndexOfThisReadingStatus);
        final Long _tmpThisReadingTime;
        if (_cursor.isNull(_cursorIndexOfThisReadingTime)) {
          _tmpThisReadingTime = null;
        } else {
          _tmpThisReadingTime = _cursor.getLong(_cursorIndexOfThisReadingTime);
        }
        final String _tmpWaterUserAddress;
        _tmpWaterUserAddress = _cursor.getString(_cursorIndexOfWaterUserAddress);
        final String _tmpWaterUserCode;
        _tmpWaterUserCode = _cursor.getString(_cursorIndexOfWaterUserCode);
        final String _tmpWaterUserCustomerCode;
        _tmpWaterUserCustomerCode = _cursor.getString(_cursorIndexOfWaterUserCustomerCode);
        final Integer _tmpWaterUserCustomerId;
        if (_cursor.isNull(_cursorIndexOfWaterUserCustomerId)) {
          _tmpWaterUserCustomerId = null;
        } else {
          _tmpWaterUserCustomerId = _cursor.getInt(_cursorIndexOfWaterUserCustomerId);
        }
        final String _tmpWaterUserCustomerName;
        _tmpWaterUserCustomerName = _cursor.getString(_cursorIndexOfWaterUserCustomerName);
        final Integer _tmpWaterUserId;
        if (_cursor.isNull(_cursorIndexOfWaterUserId)) {
          _tmpWaterUserId = null;
        } else {
          _tmpWaterUserId = _cursor.getInt(_cursorIndexOfWaterUserId);
        }
        final String _tmpWaterUserStatus;
        _tmpWaterUserStatus = _cursor.getString(_cursorIndexOfWaterUserStatus);
        final String _tmpCustomerMobile;
        _tmpCustomerMobile = _cursor.getString(_cursorIndexOfCustomerMobile);
        final String _tmpCustomerTel;
        _tmpCustomerTel = _cursor.getString(_cursorIndexOfCustomerTel);
        // This constructor call repeats the positional mapping used in getRecordList and
        // getNeedUploadRecordList; a new or reordered column has to be changed in all three
        // readers and in bind.
        _item = new MrRecord(_tmpId,_tmpAreaNo,_tmpAttachment,_tmpBookNo,_tmpBookPageNo,_tmpChangeQuantity,_tmpChangeRate,_tmpChangeStatus,_tmpIsPhoto,_tmpLastCalculateNum,_tmpLastCalculateQuantity,_tmpLastEstimateQuantity,_tmpLastQuantity,_tmpLastReadingNum,_tmpLastReadingStatus,_tmpLastReadingTime,_tmpLatitude,_tmpLongitude,_tmpMeterDiameter,_tmpMeterId,_tmpMeterMultiple,_tmpMeterNo,_tmpMeterNumber,_tmpReadingType,_tmpRecordFrom,_tmpRecordStatus,_tmpTaskId,_tmpTenantId,_tmpThisCalculateNum,_tmpThisCalculateQuantity,_tmpThisEstimateQuantity,_tmpThisQuantity,_tmpThisReadingNum,_tmpThisReadingStatus,_tmpThisReadingTime,_tmpWaterUserAddress,_tmpWaterUserCode,_tmpWaterUserCustomerCode,_tmpWaterUserCustomerId,_tmpWaterUserCustomerName,_tmpWaterUserId,_tmpWaterUserStatus,_tmpCustomerMobile,_tmpCustomerTel);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup mirrors getRecordList: the cursor is closed and the pooled query returned whether
      // the loop finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most 10 records of the task whose status is 'READ'. Without ORDER BY or OFFSET,
   * which ten come back is unspecified, and calling again returns the same rows unless their
   * status has changed. A caller working through every 'READ' row therefore has to move each batch
   * off 'READ', for example with updateRecordStatus, before asking for the next one.
   */
  @Override
  public List<MrRecord> getNeedUploadRecordList(int taskId) {
    // LIMIT 10 caps the batch size; with 23 matching rows, the first call returns 10 and, once
    // those change status, later calls return 10 and then 3.
    final String _sql = "SELECT * FROM MrRecord  WHERE taskId = ? AND recordStatus = 'READ' LIMIT 10 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "areaNo");
      final int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
      final int _cursorIndexOfBookNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bookNo");
      final int _cursorIndexOfBookPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bookPageNo");
      final int _cursorIndexOfChangeQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "changeQuantity");
      final int _cursorIndexOfChangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "changeRate");
      final int _cursorIndexOfChangeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "changeStatus");
      final int _cursorIndexOfIsPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoto");
      final int _cursorIndexOfLastCalculateNum = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCalculateNum");
      final int _cursorIndexOfLastCalculateQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCalculateQuantity");
      final int _cursorIndexOfLastEstimateQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEstimateQuantity");
      final int _cursorIndexOfLastQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastQuantity");
      final int _cursorIndexOfLastReadingNum = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadingNum");
      final int _cursorIndexOfLastReadingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadingStatus");
      final int _cursorIndexOfLastReadingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadingTime");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfMeterDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "meterDiameter");
      final int _cursorIndexOfMeterId = CursorUtil.getColumnIndexOrThrow(_cursor, "meterId");
      final int _cursorIndexOfMeterMultiple = CursorUtil.getColumnIndexOrThrow(_cursor, "meterMultiple");
      final int _cursorIndexOfMeterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "meterNo");
      final int _cursorIndexOfMeterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "meterNumber");
      final int _cursorIndexOfReadingType = CursorUtil.getColumnIndexOrThrow(_cursor, "readingType");
      final int _cursorIndexOfRecordFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "recordFrom");
      final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStatus");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfThisCalculateNum = CursorUtil.getColumnIndexOrThrow(_cursor, "thisCalculateNum");
      final int _cursorIndexOfThisCalculateQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "thisCalculateQuantity");
      final int _cursorIndexOfThisEstimateQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "thisEstimateQuantity");
      final int _cursorIndexOfThisQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "thisQuantity");
      final int _cursorIndexOfThisReadingNum = CursorUtil.getColumnIndexOrThrow(_cursor, "thisReadingNum");
      final int _cursorIndexOfThisReadingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "thisReadingStatus");
      final int _cursorIndexOfThisReadingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "thisReadingTime");
      final int _cursorIndexOfWaterUserAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "waterUserAddress");
      final int _cursorIndexOfWaterUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "waterUserCode");
      final int _cursorIndexOfWaterUserCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "waterUserCustomerCode");
      final int _cursorIndexOfWaterUserCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "waterUserCustomerId");
      final int _cursorIndexOfWaterUserCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "waterUserCustomerName");
      final int _cursorIndexOfWaterUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "waterUserId");
      final int _cursorIndexOfWaterUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "waterUserStatus");
      final int _cursorIndexOfCustomerMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "customerMobile");
      final int _cursorIndexOfCustomerTel = CursorUtil.getColumnIndexOrThrow(_cursor, "customerTel");
      // getCount here is never more than 10 because of the LIMIT, so the list starts with room for
      // at most ten records.
      final List<MrRecord> _result = new ArrayList<MrRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MrRecord _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpAreaNo;
        _tmpAreaNo = _cursor.getString(_cursorIndexOfAreaNo);
        final String _tmpAttachment;
        _tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
        final String _tmpBookNo;
        _tmpBookNo = _cursor.getString(_cursorIndexOfBookNo);
        final String _tmpBookPageNo;
        _tmpBookPageNo = _cursor.getString(_cursorIndexOfBookPageNo);
        final Integer _tmpChangeQuantity;
        if (_cursor.isNull(_cursorIndexOfChangeQuantity)) {
          _tmpChangeQuantity = null;
        } else {
          _tmpChangeQuantity = _cursor.getInt(_cursorIndexOfChangeQuantity);
        }
        final Integer _tmpChangeRate;
        if (_cursor.isNull(_cursorIndexOfChangeRate)) {
          _tmpChangeRate = null;
        } else {
          _tmpChangeRate = _cursor.getInt(_cursorIndexOfChangeRate);
        }
        final String _tmpChangeStatus;
        _tmpChangeStatus = _cursor.getString(_cursorIndexOfChangeStatus);
        final Boolean _tmpIsPhoto;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPhoto)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPhoto);
        }
        // Same Boolean conversion: a stored 0 becomes false and any other stored integer becomes
        // true.
        _tmpIsPhoto = _tmp == null ? null : _tmp != 0;
        final Integer _tmpLastCalculateNum;
        if (_cursor.isNull(_cursorIndexOfLastCalculateNum)) {
          _tmpLastCalculateNum = null;
        } else {
          _tmpLastCalculateNum = _cursor.getInt(_cursorIndexOfLastCalculateNum);
        }
        final Integer _tmpLastCalculateQuantity;
        if (_cursor.isNull(_cursorIndexOfLastCalculateQuantity)) {
          _tmpLastCalculateQuantity = null;
        } else {
          _tmpLastCalculateQuantity = _cursor.getInt(_cursorIndexOfLastCalculateQuantity);
        }
        final Integer _tmpLastEstimateQuantity;
        if (_cursor.isNull(_cursorIndexOfLastEstimateQuantity)) {
          _tmpLastEstimateQuantity = null;
        } else {
          _tmpLastEstimateQuantity = _cursor.getInt(_cursorIndexOfLastEstimateQuantity);
        }
        final Integer _tmpLastQuantity;
        if (_cursor.isNull(_cursorIndexOfLastQuantity)) {
          _tmpLastQuantity = null;
        } else {
          _tmpLastQuantity = _cursor.getInt(_cursorIndexOfLastQuantity);
        }
        final Integer _tmpLastReadingNum;
        if (_cursor.isNull(_cursorIndexOfLastReadingNum)) {
          _tmpLastReadingNum = null;
        } else {
          _tmpLastReadingNum = _cursor.getInt(_cursorIndexOfLastReadingNum);
        }
        final String _tmpLastReadingStatus;
        _tmpLastReadingStatus = _cursor.getString(_cursorIndexOfLastReadingStatus);
        final Long _tmpLastReadingTime;
        if (_cursor.isNull(_cursorIndexOfLastReadingTime)) {
          _tmpLastReadingTime = null;
        } else {
          _tmpLastReadingTime = _cursor.getLong(_cursorIndexOfLastReadingTime);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final Integer _tmpMeterDiameter;
        if (_cursor.isNull(_cursorIndexOfMeterDiameter)) {
          _tmpMeterDiameter = null;
        } else {
          _tmpMeterDiameter = _cursor.getInt(_cursorIndexOfMeterDiameter);
        }
        final Integer _tmpMeterId;
        if (_cursor.isNull(_cursorIndexOfMeterId)) {
          _tmpMeterId = null;
        } else {
          _tmpMeterId = _cursor.getInt(_cursorIndexOfMeterId);
        }
        final Double _tmpMeterMultiple;
        if (_cursor.isNull(_cursorIndexOfMeterMultiple)) {
          _tmpMeterMultiple = null;
        } else {
          _tmpMeterMultiple = _cursor.getDouble(_cursorIndexOfMeterMultiple);
        }
        final String _tmpMeterNo;
        _tmpMeterNo = _cursor.getString(_cursorIndexOfMeterNo);
        final Integer _tmpMeterNumber;
        if (_cursor.isNull(_cursorIndexOfMeterNumber)) {
          _tmpMeterNumber = null;
        } else {
          _tmpMeterNumber = _cursor.getInt(_cursorIndexOfMeterNumber);
        }
        final String _tmpReadingType;
        _tmpReadingType = _cursor.getString(_cursorIndexOfReadingType);
        final String _tmpRecordFrom;
        _tmpRecordFrom = _cursor.getString(_cursorIndexOfRecordFrom);
        final String _tmpRecordStatus;
        _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
        final Integer _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        }
        final Integer _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getInt(_cursorIndexOfTenantId);
        }
        final Integer _tmpThisCalculateNum;
        if (_cursor.isNull(_cursorIndexOfThisCalculateNum)) {
          _tmpThisCalculateNum = null;
        } else {
          _tmpThisCalculateNum = _cursor.getInt(_cursorIndexOfThisCalculateNum);
        }
        final Integer _tmpThisCalculateQuantity;
        if (_cursor.isNull(_cursorIndexOfThisCalculateQuantity)) {
          _tmpThisCalculateQuantity = null;
        } else {
          _tmpThisCalculateQuantity = _cursor.getInt(_cursorIndexOfThisCalculateQuantity);
        }
        final Integer _tmpThisEstimateQuantity;
        if (_cursor.isNull(_cursorIndexOfThisEstimateQuantity)) {
          _tmpThisEstimateQuantity = null;
        } else {
          _tmpThisEstimateQuantity = _cursor.getInt(_cursorIndexOfThisEstimateQuantity);
        }
        final Integer _tmpThisQuantity;
        if (_cursor.isNull(_cursorIndexOfThisQuantity)) {
          _tmpThisQuantity = null;
        } else {
          _tmpThisQuantity = _cursor.getInt(_cursorIndexOfThisQuantity);
        }
        final Integer _tmpThisReadingNum;
        if (_cursor.isNull(_cursorIndexOfThisReadingNum)) {
          _tmpThisReadingNum = null;
        } else {
          _tmpThisReadingNum = _cursor.getInt(_cursorIndexOfThisReadingNum);
        }
        final String _tmpThisReadingStatus;
        _tmpThisReadingStatus = _cursor.getString(_cursorIndexOfThisReadingStatus);
        final Long _tmpThisReadingTime;
        if (_cursor.isNull(_cursorIndexOfThisReadingTime)) {
          _tmpThisReadingTime = null;
        } else {
          _tmpThisReadingTime = _cursor.getLong(_cursorIndexOfThisReadingTime);
        }
        final String _tmpWaterUserAddress;
        _tmpWaterUserAddress = _cursor.getString(_cursorIndexOfWaterUserAddress);
        final String _tmpWaterUserCode;
        _tmpWaterUserCode = _cursor.getString(_cursorIndexOfWaterUserCode);
        final String _tmpWaterUserCustomerCode;
        _tmpWaterUserCustomerCode = _cursor.getString(_cursorIndexOfWaterUserCustomerCode);
        final Integer _tmpWaterUserCustomerId;
        if (_cursor.isNull(_cursorIndexOfWaterUserCustomerId)) {
          _tmpWaterUserCustomerId = null;
        } else {
          _tmpWaterUserCustomerId = _cursor.getInt(_cursorIndexOfWaterUserCustomerId);
        }
        final String _tmpWaterUserCustomerName;
        _tmpWaterUserCustomerName = _cursor.getString(_cursorIndexOfWaterUserCustomerName);
        final Integer _tmpWaterUserId;
        if (_cursor.isNull(_cursorIndexOfWaterUserId)) {
          _tmpWaterUserId = null;
        } else {
          _tmpWaterUserId = _cursor.getInt(_cursorIndexOfWaterUserId);
        }
        final String _tmpWaterUserStatus;
        _tmpWaterUserStatus = _cursor.getString(_cursorIndexOfWaterUserStatus);
        final String _tmpCustomerMobile;
        _tmpCustomerMobile = _cursor.getString(_cursorIndexOfCustomerMobile);
        final String _tmpCustomerTel;
        _tmpCustomerTel = _cursor.getString(_cursorIndexOfCustomerTel);
        // Same positional constructor call as in the other two readers; the status read here is
        // always 'READ' because of the WHERE clause.
        _item = new MrRecord(_tmpId,_tmpAreaNo,_tmpAttachment,_tmpBookNo,_tmpBookPageNo,_tmpChangeQuantity,_tmpChangeRate,_tmpChangeStatus,_tmpIsPhoto,_tmpLastCalculateNum,_tmpLastCalculateQuantity,_tmpLastEstimateQuantity,_tmpLastQuantity,_tmpLastReadingNum,_tmpLastReadingStatus,_tmpLastReadingTime,_tmpLatitude,_tmpLongitude,_tmpMeterDiameter,_tmpMeterId,_tmpMeterMultiple,_tmpMeterNo,_tmpMeterNumber,_tmpReadingType,_tmpRecordFrom,_tmpRecordStatus,_tmpTaskId,_tmpTenantId,_tmpThisCalculateNum,_tmpThisCalculateQuantity,_tmpThisEstimateQuantity,_tmpThisQuantity,_tmpThisReadingNum,_tmpThisReadingStatus,_tmpThisReadingTime,_tmpWaterUserAddress,_tmpWaterUserCode,_tmpWaterUserCustomerCode,_tmpWaterUserCustomerId,_tmpWaterUserCustomerName,_tmpWaterUserId,_tmpWaterUserStatus,_tmpCustomerMobile,_tmpCustomerTel);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block again closes the cursor and releases the query even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first MrStatistics row for the task, or null when there is none. If several rows
   * share the taskId, only the first one the query yields is used and the rest are ignored, with
   * no ORDER BY deciding which comes first.
   */
  @Override
  public MrStatistics getTaskMrStatistics(int taskId) {
    // MrStatistics is queried like a table with the same bound-taskId pattern as the record
    // readers.
    final String _sql = "SELECT * FROM MrStatistics WHERE taskId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These twelve indices are looked up by name, so a missing column throws
      // IllegalArgumentException before any value is read.
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfAreaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "areaNo");
      final int _cursorIndexOfBookNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bookNo");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
      final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
      final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readCount");
      final int _cursorIndexOfUploadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadCount");
      final int _cursorIndexOfNoReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "noReadCount");
      final int _cursorIndexOfLastQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastQuantity");
      final int _cursorIndexOfLastCalculateQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCalculateQuantity");
      final int _cursorIndexOfThisQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "thisQuantity");
      final int _cursorIndexOfThisCalculateQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "thisCalculateQuantity");
      final MrStatistics _result;
      // moveToFirst returns false on an empty cursor, which is the path that yields null instead
      // of an object.
      if(_cursor.moveToFirst()) {
        final int _tmpTaskId;
        // The numeric fields are primitive int and are read with no isNull check, so a NULL in any
        // of them, such as an empty aggregate, arrives as 0 rather than null.
        _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        final String _tmpAreaNo;
        // areaNo and bookNo are Strings, so they may be null when the column holds NULL.
        _tmpAreaNo = _cursor.getString(_cursorIndexOfAreaNo);
        final String _tmpBookNo;
        _tmpBookNo = _cursor.getString(_cursorIndexOfBookNo);
        final int _tmpTotalCount;
        _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
        final int _tmpUnReadCount;
        _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
        final int _tmpReadCount;
        _tmpReadCount = _cursor.getInt(_cursorIndexOfReadCount);
        final int _tmpUploadCount;
        _tmpUploadCount = _cursor.getInt(_cursorIndexOfUploadCount);
        final int _tmpNoReadCount;
        _tmpNoReadCount = _cursor.getInt(_cursorIndexOfNoReadCount);
        final int _tmpLastQuantity;
        _tmpLastQuantity = _cursor.getInt(_cursorIndexOfLastQuantity);
        final int _tmpLastCalculateQuantity;
        _tmpLastCalculateQuantity = _cursor.getInt(_cursorIndexOfLastCalculateQuantity);
        final int _tmpThisQuantity;
        _tmpThisQuantity = _cursor.getInt(_cursorIndexOfThisQuantity);
        final int _tmpThisCalculateQuantity;
        _tmpThisCalculateQuantity = _cursor.getInt(_cursorIndexOfThisCalculateQuantity);
        // Arguments are positional; MrStatistics' constructor must take them in this order, and
        // swapping two int counts would compile without error.
        _result = new MrStatistics(_tmpTaskId,_tmpAreaNo,_tmpBookNo,_tmpTotalCount,_tmpUnReadCount,_tmpReadCount,_tmpUploadCount,_tmpNoReadCount,_tmpLastQuantity,_tmpLastCalculateQuantity,_tmpThisQuantity,_tmpThisCalculateQuantity);
      } else {
        _result = null;
      }
      // Either the single mapped row or null; the finally block closes the cursor after this value
      // is chosen.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No-argument overload that returns every MrStatistics row, one object per row, in whatever
   * order SQLite yields, or an empty list when there are none.
   */
  @Override
  public List<MrStatistics> getTaskMrStatistics() {
    final String _sql = "SELECT * FROM MrStatistics";
    // The query takes no parameters, so the pooled query is acquired with zero argument slots and
    // nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfAreaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "areaNo");
      final int _cursorIndexOfBookNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bookNo");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
      final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
      final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readCount");
      final int _cursorIndexOfUploadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadCount");
      final int _cursorIndexOfNoReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "noReadCount");
      final int _cursorIndexOfLastQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastQuantity");
      final int _cursorIndexOfLastCalculateQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCalculateQuantity");
      final int _cursorIndexOfThisQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "thisQuantity");
      final int _cursorIndexOfThisCalculateQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "thisCalculateQuantity");
      // Sized to the row count; an empty result gives an empty list, not null.
      final List<MrStatistics> _result = new ArrayList<MrStatistics>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MrStatistics _item;
        final int _tmpTaskId;
        // As in the single-task version, the counts are read as primitive ints, so a NULL value
        // becomes 0.
        _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        final String _tmpAreaNo;
        _tmpAreaNo = _cursor.getString(_cursorIndexOfAreaNo);
        final String _tmpBookNo;
        _tmpBookNo = _cursor.getString(_cursorIndexOfBookNo);
        final int _tmpTotalCount;
        _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
        final int _tmpUnReadCount;
        _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
        final int _tmpReadCount;
        _tmpReadCount = _cursor.getInt(_cursorIndexOfReadCount);
        final int _tmpUploadCount;
        _tmpUploadCount = _cursor.getInt(_cursorIndexOfUploadCount);
        final int _tmpNoReadCount;
        _tmpNoReadCount = _cursor.getInt(_cursorIndexOfNoReadCount);
        final int _tmpLastQuantity;
        _tmpLastQuantity = _cursor.getInt(_cursorIndexOfLastQuantity);
        final int _tmpLastCalculateQuantity;
        _tmpLastCalculateQuantity = _cursor.getInt(_cursorIndexOfLastCalculateQuantity);
        final int _tmpThisQuantity;
        _tmpThisQuantity = _cursor.getInt(_cursorIndexOfThisQuantity);
        final int _tmpThisCalculateQuantity;
        _tmpThisCalculateQuantity = _cursor.getInt(_cursorIndexOfThisCalculateQuantity);
        // Same positional mapping as the single-task overload; both must change together if the
        // statistics columns change.
        _item = new MrStatistics(_tmpTaskId,_tmpAreaNo,_tmpBookNo,_tmpTotalCount,_tmpUnReadCount,_tmpReadCount,_tmpUploadCount,_tmpNoReadCount,_tmpLastQuantity,_tmpLastCalculateQuantity,_tmpThisQuantity,_tmpThisCalculateQuantity);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
