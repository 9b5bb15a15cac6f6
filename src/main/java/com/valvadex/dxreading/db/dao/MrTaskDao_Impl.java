/*
 * Stores and reads MrTask rows in a local SQLite table through Room's runtime helpers,
 * implementing the MrTaskDao interface. Writes go through one insertion adapter, whose INSERT OR
 * REPLACE text and bind method share a fixed 36-column order, and through a shared UPDATE
 * statement that changes only the status column. Reads acquire a pooled query, run it through
 * DBUtil, look up every column index by name, then copy each row field by field into a new MrTask,
 * turning SQL NULL into Java null for boxed fields. Each write runs inside its own transaction.
 * Each read closes its cursor and releases its pooled query in a finally block. All methods block
 * the caller and first assert that they are not running inside a suspending transaction.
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

import com.valvadex.dxreading.db.entity.MrTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one database handle and two reusable statement helpers, all final and set once in the
 * constructor, so a single instance can serve any number of calls. A SharedSQLiteStatement hands
 * out its cached compiled statement only while no other caller holds it; a concurrent caller gets
 * a separate one.
 */
@SuppressWarnings("unchecked")
public final class MrTaskDao_Impl implements MrTaskDao {
    /**
     * Database that every helper and query runs against, and that owns the transactions begun and
     * ended in the write methods.
     */
    private final RoomDatabase __db;

    /**
     * Shared by insertAll and insertTask, so both write with the same conflict rule and the same
     * column order; the compiled statement is reused across calls.
     */
    private final EntityInsertionAdapter<MrTask> __insertionAdapterOfMrTask;

    /**
     * Reusable UPDATE used only by updateTaskStatus; every acquire of it must be matched by a
     * release, which that method does in its finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateTaskStatus;

    /**
     * Only wires up the helpers; no SQL is compiled here, because each helper asks its createQuery
     * for the text when a statement is first needed.
     */
    public MrTaskDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // createQuery and bind must stay in lockstep: placeholder n in the SQL receives whatever
        // bind writes at index n, and nothing checks that the two agree.
        this.__insertionAdapterOfMrTask = new EntityInsertionAdapter<MrTask>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes an insert that clashes with an existing row on a primary
                // or unique key delete that row and write the new one. Every column is listed, so
                // a replaced row takes all 36 values from the new entity, and none are merged from
                // the old one.
                return "INSERT OR REPLACE INTO `MrTask` (`areaBookNo`,`areaBookNoOrder`,`areaId`,`areaNo`,`bookId`,`bookNo`,`createTime`,`creator`,`creatorId`,`id`,`lastTaskId`,`lastTotalQuantity`,`operator`,`operatorDescribe`,`operatorId`,`planDate`,`readingEndTime`,`readingSiteNum`,`readingStaff`,`readingStaffDepId`,`readingStaffDepartment`,`readingStaffId`,`readingStartTime`,`remark`,`shouldReadingSiteNum`,`taskCompleteTime`,`taskCreateTime`,`taskDownloadTime`,`taskNo`,`taskSiteNum`,`taskStatus`,`taskSubmitTime`,`tenantId`,`totalQuantity`,`unReadingSiteNum`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MrTask value) {
                // bindString does not accept a Java null, so each text field checks for null first
                // and binds NULL in that case.
                if (value.getAreaBookNo() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAreaBookNo());
                }
                if (value.getAreaBookNoOrder() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAreaBookNoOrder());
                }
                // Boxed Integer ids are widened to long by bindLong; SQLite stores the value as an
                // INTEGER either way.
                if (value.getAreaId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getAreaId());
                }
                if (value.getAreaNo() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAreaNo());
                }
                if (value.getBookId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getBookId());
                }
                if (value.getBookNo() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBookNo());
                }
                // Time fields are Long and are bound unchanged. No unit or time-zone conversion
                // happens here, so a value is read back exactly as it was stored.
                if (value.getCreateTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getCreateTime());
                }
                if (value.getCreator() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCreator());
                }
                if (value.getCreatorId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getCreatorId());
                }
                // id is a primitive int, so it is always bound and can never be NULL. A task whose
                // id was never set goes in with the int default 0.
                stmt.bindLong(10, value.getId());
                if (value.getLastTaskId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getLastTaskId());
                }
                // Quantity fields are boxed, so a missing previous quantity stays NULL instead of
                // being stored as 0, and readers get null back.
                if (value.getLastTotalQuantity() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getLastTotalQuantity());
                }
                if (value.getOperator() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getOperator());
                }
                if (value.getOperatorDescribe() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getOperatorDescribe());
                }
                if (value.getOperatorId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getOperatorId());
                }
                // planDate is stored as a long like the timestamp columns, not as text, so date
                // comparisons in SQL are numeric.
                if (value.getPlanDate() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getPlanDate());
                }
                if (value.getReadingEndTime() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getReadingEndTime());
                }
                if (value.getReadingSiteNum() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.getReadingSiteNum());
                }
                if (value.getReadingStaff() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getReadingStaff());
                }
                if (value.getReadingStaffDepId() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.getReadingStaffDepId());
                }
                // The department name (index 21) and its numeric id (index 20) are separate
                // columns bound independently; nothing here checks that they match.
                if (value.getReadingStaffDepartment() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getReadingStaffDepartment());
                }
                if (value.getReadingStaffId() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, value.getReadingStaffId());
                }
                if (value.getReadingStartTime() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, value.getReadingStartTime());
                }
                if (value.getRemark() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getRemark());
                }
                // The should-read, read and unread site counts (indices 25, 18 and 35) are written
                // as independent values; no sum or difference between them is computed or enforced
                // on insert.
                if (value.getShouldReadingSiteNum() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, value.getShouldReadingSiteNum());
                }
                if (value.getTaskCompleteTime() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, value.getTaskCompleteTime());
                }
                if (value.getTaskCreateTime() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, value.getTaskCreateTime());
                }
                if (value.getTaskDownloadTime() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, value.getTaskDownloadTime());
                }
                if (value.getTaskNo() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getTaskNo());
                }
                if (value.getTaskSiteNum() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindLong(30, value.getTaskSiteNum());
                }
                // taskStatus is the column that getUploadTaskList filters on and updateTaskStatus
                // overwrites. Binding NULL here produces a row that the upload query will not
                // return.
                if (value.getTaskStatus() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getTaskStatus());
                }
                if (value.getTaskSubmitTime() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindLong(32, value.getTaskSubmitTime());
                }
                if (value.getTenantId() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindLong(33, value.getTenantId());
                }
                // The total quantity (index 34) is bound separately from the previous total at
                // index 12; the code keeps no link between the two values.
                if (value.getTotalQuantity() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindLong(34, value.getTotalQuantity());
                }
                if (value.getUnReadingSiteNum() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindLong(35, value.getUnReadingSiteNum());
                }
                // Index 36 is the last placeholder. Adding a field means extending the column
                // list, this bind sequence, and every reader's column lookups and constructor call
                // together, because each of them relies on the same set of names.
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindLong(36, value.getUpdateTime());
                }
            }
        };
        // Statement for updateTaskStatus: placeholder 1 takes the new status and placeholder 2
        // takes the id that selects the row.
        this.__preparedStmtOfUpdateTaskStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only taskStatus changes; every other column, including updateTime and the other
                // time columns, keeps its stored value.
                final String _query = "UPDATE MrTask SET taskStatus=? WHERE id=?";
                return _query;
            }
        };
    }

    /**
     * Writes the whole list inside one transaction. Either every task is stored, or, if any insert
     * throws, endTransaction rolls them all back because setTransactionSuccessful was never
     * reached.
     */
    @Override
    public void insertAll(final List<MrTask> mrTasks) {
        // Rejects a call made from inside a suspending Room transaction before any work starts, so
        // this blocking path never joins such a transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds and executes once per element, reusing one compiled statement. An
            // empty list inserts nothing and still commits an empty transaction; duplicate keys
            // within the list leave the last element's values.
            __insertionAdapterOfMrTask.insert(mrTasks);
            // Marks success only after every insert has returned; without this call,
            // endTransaction would roll the inserts back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on both the success and the failure path so the transaction is always closed.
            // If a caller's transaction is already open, the data is only committed when that
            // outermost transaction ends successfully.
            __db.endTransaction();
        }
    }

    /**
     * Single-entity form of insertAll, with the same transaction handling and REPLACE rule; a task
     * whose key already exists replaces the stored row.
     */
    @Override
    public void insertTask(final MrTask task) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter acquires, binds and executes its shared statement for this one task,
            // then releases it before the transaction is marked successful.
            __insertionAdapterOfMrTask.insert(task);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Sets the status of the row with the given id. An id that matches no row changes nothing and
     * raises no error, because the affected-row count from executeUpdateDelete is discarded.
     */
    @Override
    public void updateTaskStatus(final int id, final String taskStatus) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared statement, or a fresh one if another caller currently holds it; the
        // release in the finally block gives it back for the next call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskStatus.acquire();
        int _argIndex = 1;
        // A null status is bound as SQL NULL. That row then drops out of getUploadTaskList's
        // results, and getTaskStatus returns null for it.
        if (taskStatus == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, taskStatus);
        }
        // Index 2 is the placeholder in WHERE id=?. If the two binds were swapped, the status
        // column would receive the id and the WHERE clause would compare against the status text.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // Values are bound before the transaction starts; only the execute call runs inside it.
        __db.beginTransaction();
        try {
            // Runs the UPDATE without producing a cursor; its return value, the number of changed
            // rows, is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // Closes the transaction first and then hands the statement back to the helper; both
            // steps run even when the update throws.
            __db.endTransaction();
            __preparedStmtOfUpdateTaskStatus.release(_stmt);
        }
    }

    /**
     * Returns every row as a new MrTask, in whatever order SQLite yields them, since there is no
     * ORDER BY. An empty table gives an empty list, never null.
     */
    @Override
    public List<MrTask> getTaskList() {
        final String _sql = "SELECT * FROM MrTask";
        // Acquires a pooled query object with zero bind arguments. The release in the finally
        // block returns it to the pool, so it must not be touched after this method returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not first copied into memory, so rows are pulled through the
        // live cursor; null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are looked up by name once, before the loop, so the physical column order of
            // the table does not matter. A missing column throws IllegalArgumentException instead
            // of silently reading the wrong data.
            final int _cursorIndexOfAreaBookNo = CursorUtil.getColumnIndexOrThrow(_cursor, "areaBookNo");
            final int _cursorIndexOfAreaBookNoOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "areaBookNoOrder");
            final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
            final int _cursorIndexOfAreaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "areaNo");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
            final int _cursorIndexOfBookNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bookNo");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
            final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLastTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTaskId");
            final int _cursorIndexOfLastTotalQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTotalQuantity");
            final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
            final int _cursorIndexOfOperatorDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorDescribe");
            final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
            final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "planDate");
            final int _cursorIndexOfReadingEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readingEndTime");
            final int _cursorIndexOfReadingSiteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "readingSiteNum");
            final int _cursorIndexOfReadingStaff = CursorUtil.getColumnIndexOrThrow(_cursor, "readingStaff");
            final int _cursorIndexOfReadingStaffDepId = CursorUtil.getColumnIndexOrThrow(_cursor, "readingStaffDepId");
            final int _cursorIndexOfReadingStaffDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "readingStaffDepartment");
            final int _cursorIndexOfReadingStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "readingStaffId");
            final int _cursorIndexOfReadingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readingStartTime");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            final int _cursorIndexOfShouldReadingSiteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldReadingSiteNum");
            final int _cursorIndexOfTaskCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCompleteTime");
            final int _cursorIndexOfTaskCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCreateTime");
            final int _cursorIndexOfTaskDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDownloadTime");
            final int _cursorIndexOfTaskNo = CursorUtil.getColumnIndexOrThrow(_cursor, "taskNo");
            final int _cursorIndexOfTaskSiteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSiteNum");
            final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStatus");
            final int _cursorIndexOfTaskSubmitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSubmitTime");
            final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
            final int _cursorIndexOfTotalQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuantity");
            final int _cursorIndexOfUnReadingSiteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadingSiteNum");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            // Presizes the list with the cursor's row count, which makes the cursor work out how
            // many rows match before the first move.
            final List<MrTask> _result = new ArrayList<MrTask>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0. The
            // loop ends when moveToNext returns false, and with no rows the body never runs.
            while (_cursor.moveToNext()) {
                final MrTask _item;
                final String _tmpAreaBookNo;
                // getString returns null for a NULL column, so text fields need no isNull check
                // and pass the null straight into the entity.
                _tmpAreaBookNo = _cursor.getString(_cursorIndexOfAreaBookNo);
                final String _tmpAreaBookNoOrder;
                _tmpAreaBookNoOrder = _cursor.getString(_cursorIndexOfAreaBookNoOrder);
                final Integer _tmpAreaId;
                // getInt would turn NULL into 0, so boxed integer fields check isNull first to
                // keep a missing value apart from a real 0. A row with areaId NULL yields null,
                // and one with 0 yields 0.
                if (_cursor.isNull(_cursorIndexOfAreaId)) {
                    _tmpAreaId = null;
                } else {
                    _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
                }
                final String _tmpAreaNo;
                _tmpAreaNo = _cursor.getString(_cursorIndexOfAreaNo);
                final Integer _tmpBookId;
                if (_cursor.isNull(_cursorIndexOfBookId)) {
                    _tmpBookId = null;
                } else {
                    _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
                }
                final String _tmpBookNo;
                _tmpBookNo = _cursor.getString(_cursorIndexOfBookNo);
                // Time columns are read with getLong into a Long under the same NULL guard, so a
                // missing time stays null rather than becoming 0.
                final Long _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                final String _tmpCreator;
                _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
                final Integer _tmpCreatorId;
                if (_cursor.isNull(_cursorIndexOfCreatorId)) {
                    _tmpCreatorId = null;
                } else {
                    _tmpCreatorId = _cursor.getInt(_cursorIndexOfCreatorId);
                }
                final int _tmpId;
                // Read without a NULL check because the entity field is a primitive int; a NULL
                // stored here would come back as 0.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final Integer _tmpLastTaskId;
                if (_cursor.isNull(_cursorIndexOfLastTaskId)) {
                    _tmpLastTaskId = null;
                } else {
                    _tmpLastTaskId = _cursor.getInt(_cursorIndexOfLastTaskId);
                }
                final Integer _tmpLastTotalQuantity;
                if (_cursor.isNull(_cursorIndexOfLastTotalQuantity)) {
                    _tmpLastTotalQuantity = null;
                } else {
                    _tmpLastTotalQuantity = _cursor.getInt(_cursorIndexOfLastTotalQuantity);
                }
                final String _tmpOperator;
                _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
                final String _tmpOperatorDescribe;
                _tmpOperatorDescribe = _cursor.getString(_cursorIndexOfOperatorDescribe);
                final Integer _tmpOperatorId;
                if (_cursor.isNull(_cursorIndexOfOperatorId)) {
                    _tmpOperatorId = null;
                } else {
                    _tmpOperatorId = _cursor.getInt(_cursorIndexOfOperatorId);
                }
                // planDate comes back as the same long value that bind wrote at index 16.
                final Long _tmpPlanDate;
                if (_cursor.isNull(_cursorIndexOfPlanDate)) {
                    _tmpPlanDate = null;
                } else {
                    _tmpPlanDate = _cursor.getLong(_cursorIndexOfPlanDate);
                }
                final Long _tmpReadingEndTime;
                if (_cursor.isNull(_cursorIndexOfReadingEndTime)) {
                    _tmpReadingEndTime = null;
                } else {
                    _tmpReadingEndTime = _cursor.getLong(_cursorIndexOfReadingEndTime);
                }
                final Integer _tmpReadingSiteNum;
                if (_cursor.isNull(_cursorIndexOfReadingSiteNum)) {
                    _tmpReadingSiteNum = null;
                } else {
                    _tmpReadingSiteNum = _cursor.getInt(_cursorIndexOfReadingSiteNum);
                }
                final String _tmpReadingStaff;
                _tmpReadingStaff = _cursor.getString(_cursorIndexOfReadingStaff);
                final Integer _tmpReadingStaffDepId;
                if (_cursor.isNull(_cursorIndexOfReadingStaffDepId)) {
                    _tmpReadingStaffDepId = null;
                } else {
                    _tmpReadingStaffDepId = _cursor.getInt(_cursorIndexOfReadingStaffDepId);
                }
                final String _tmpReadingStaffDepartment;
                _tmpReadingStaffDepartment = _cursor.getString(_cursorIndexOfReadingStaffDepartment);
                final Integer _tmpReadingStaffId;
                if (_cursor.isNull(_cursorIndexOfReadingStaffId)) {
                    _tmpReadingStaffId = null;
                } else {
                    _tmpReadingStaffId = _cursor.getInt(_cursorIndexOfReadingStaffId);
                }
                final Long _tmpReadingStartTime;
                if (_cursor.isNull(_cursorIndexOfReadingStartTime)) {
                    _tmpReadingStartTime = null;
                } else {
                    _tmpReadingStartTime = _cursor.getLong(_cursorIndexOfReadingStartTime);
                }
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                final Integer _tmpShouldReadingSiteNum;
                if (_cursor.isNull(_cursorIndexOfShouldReadingSiteNum)) {
                    _tmpShouldReadingSiteNum = null;
                } else {
                    _tmpShouldReadingSiteNum = _cursor.getInt(_cursorIndexOfShouldReadingSiteNum);
                }
                final Long _tmpTaskCompleteTime;
                if (_cursor.isNull(_cursorIndexOfTaskCompleteTime)) {
                    _tmpTaskCompleteTime = null;
                } else {
                    _tmpTaskCompleteTime = _cursor.getLong(_cursorIndexOfTaskCompleteTime);
                }
                final Long _tmpTaskCreateTime;
                if (_cursor.isNull(_cursorIndexOfTaskCreateTime)) {
                    _tmpTaskCreateTime = null;
                } else {
                    _tmpTaskCreateTime = _cursor.getLong(_cursorIndexOfTaskCreateTime);
                }
                final Long _tmpTaskDownloadTime;
                if (_cursor.isNull(_cursorIndexOfTaskDownloadTime)) {
                    _tmpTaskDownloadTime = null;
                } else {
                    _tmpTaskDownloadTime = _cursor.getLong(_cursorIndexOfTaskDownloadTime);
                }
                final String _tmpTaskNo;
                _tmpTaskNo = _cursor.getString(_cursorIndexOfTaskNo);
                final Integer _tmpTaskSiteNum;
                if (_cursor.isNull(_cursorIndexOfTaskSiteNum)) {
                    _tmpTaskSiteNum = null;
                } else {
                    _tmpTaskSiteNum = _cursor.getInt(_cursorIndexOfTaskSiteNum);
                }
                final String _tmpTaskStatus;
                // Status is read as text with no validation, so any string stored by insert or
                // updateTaskStatus comes back unchanged.
                _tmpTaskStatus = _cursor.getString(_cursorIndexOfTaskStatus);
                final Long _tmpTaskSubmitTime;
                if (_cursor.isNull(_cursorIndexOfTaskSubmitTime)) {
                    _tmpTaskSubmitTime = null;
                } else {
                    _tmpTaskSubmitTime = _cursor.getLong(_cursorIndexOfTaskSubmitTime);
                }
                final Integer _tmpTenantId;
                if (_cursor.isNull(_cursorIndexOfTenantId)) {
                    _tmpTenantId = null;
                } else {
                    _tmpTenantId = _cursor.getInt(_cursorIndexOfTenantId);
                }
                final Integer _tmpTotalQuantity;
                if (_cursor.isNull(_cursorIndexOfTotalQuantity)) {
                    _tmpTotalQuantity = null;
                } else {
                    _tmpTotalQuantity = _cursor.getInt(_cursorIndexOfTotalQuantity);
                }
                final Integer _tmpUnReadingSiteNum;
                if (_cursor.isNull(_cursorIndexOfUnReadingSiteNum)) {
                    _tmpUnReadingSiteNum = null;
                } else {
                    _tmpUnReadingSiteNum = _cursor.getInt(_cursorIndexOfUnReadingSiteNum);
                }
                final Long _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                // Argument order must match MrTask's constructor exactly. Neighbouring parameters
                // often share a type, for example the leading String, String pair, so a swap would
                // still compile and would put values into the wrong fields.
                _item = new MrTask(_tmpAreaBookNo,_tmpAreaBookNoOrder,_tmpAreaId,_tmpAreaNo,_tmpBookId,_tmpBookNo,_tmpCreateTime,_tmpCreator,_tmpCreatorId,_tmpId,_tmpLastTaskId,_tmpLastTotalQuantity,_tmpOperator,_tmpOperatorDescribe,_tmpOperatorId,_tmpPlanDate,_tmpReadingEndTime,_tmpReadingSiteNum,_tmpReadingStaff,_tmpReadingStaffDepId,_tmpReadingStaffDepartment,_tmpReadingStaffId,_tmpReadingStartTime,_tmpRemark,_tmpShouldReadingSiteNum,_tmpTaskCompleteTime,_tmpTaskCreateTime,_tmpTaskDownloadTime,_tmpTaskNo,_tmpTaskSiteNum,_tmpTaskStatus,_tmpTaskSubmitTime,_tmpTenantId,_tmpTotalQuantity,_tmpUnReadingSiteNum,_tmpUpdateTime);
                _result.add(_item);
            }
            // The list is built fresh on each call, so changing it or its items does not touch the
            // database.
            return _result;
        } finally {
            // The cursor is closed and the query released on every path, including when a column
            // lookup throws; the cursor is closed before its query object goes back to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same row mapping as getTaskList but keeps only rows whose taskStatus is something
     * other than 'COMPLETED'. An empty result gives an empty list.
     */
    @Override
    public List<MrTask> getUploadTaskList() {
        // A row whose taskStatus is NULL is excluded too, because NULL != 'COMPLETED' evaluates to
        // NULL, not true. For stored statuses NULL, 'COMPLETED' and 'SUBMITTED', only the
        // 'SUBMITTED' row is returned.
        final String _sql = "SELECT * FROM MrTask WHERE taskStatus != 'COMPLETED'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The filter runs in SQLite, so only matching rows ever reach the cursor and the mapping
        // loop.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Even with a WHERE clause, SELECT * returns every column, so the same 36 lookups
            // apply and fail the same way if one is missing.
            final int _cursorIndexOfAreaBookNo = CursorUtil.getColumnIndexOrThrow(_cursor, "areaBookNo");
            final int _cursorIndexOfAreaBookNoOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "areaBookNoOrder");
            final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
            final int _cursorIndexOfAreaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "areaNo");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
            final int _cursorIndexOfBookNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bookNo");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
            final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLastTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTaskId");
            final int _cursorIndexOfLastTotalQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTotalQuantity");
            final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
            final int _cursorIndexOfOperatorDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorDescribe");
            final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
            final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "planDate");
            final int _cursorIndexOfReadingEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readingEndTime");
            final int _cursorIndexOfReadingSiteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "readingSiteNum");
            final int _cursorIndexOfReadingStaff = CursorUtil.getColumnIndexOrThrow(_cursor, "readingStaff");
            final int _cursorIndexOfReadingStaffDepId = CursorUtil.getColumnIndexOrThrow(_cursor, "readingStaffDepId");
            final int _cursorIndexOfReadingStaffDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "readingStaffDepartment");
            final int _cursorIndexOfReadingStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "readingStaffId");
            final int _cursorIndexOfReadingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readingStartTime");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            final int _cursorIndexOfShouldReadingSiteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldReadingSiteNum");
            final int _cursorIndexOfTaskCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCompleteTime");
            final int _cursorIndexOfTaskCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCreateTime");
            final int _cursorIndexOfTaskDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDownloadTime");
            final int _cursorIndexOfTaskNo = CursorUtil.getColumnIndexOrThrow(_cursor, "taskNo");
            final int _cursorIndexOfTaskSiteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSiteNum");
            final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStatus");
            final int _cursorIndexOfTaskSubmitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSubmitTime");
            final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
            final int _cursorIndexOfTotalQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuantity");
            final int _cursorIndexOfUnReadingSiteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadingSiteNum");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            // Capacity comes from the filtered row count, not from the size of the whole table.
            final List<MrTask> _result = new ArrayList<MrTask>(_cursor.getCount());
            // Each matching row becomes one new MrTask; with no matching rows the loop body never
            // runs.
            while (_cursor.moveToNext()) {
                final MrTask _item;
                final String _tmpAreaBookNo;
                _tmpAreaBookNo = _cursor.getString(_cursorIndexOfAreaBookNo);
                final String _tmpAreaBookNoOrder;
                _tmpAreaBookNoOrder = _cursor.getString(_cursorIndexOfAreaBookNoOrder);
                final Integer _tmpAreaId;
                // Same NULL guard as in getTaskList, so a NULL area id becomes null, not 0.
                if (_cursor.isNull(_cursorIndexOfAreaId)) {
                    _tmpAreaId = null;
                } else {
                    _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
                }
                final String _tmpAreaNo;
                _tmpAreaNo = _cursor.getString(_cursorIndexOfAreaNo);
                final Integer _tmpBookId;
                if (_cursor.isNull(_cursorIndexOfBookId)) {
                    _tmpBookId = null;
                } else {
                    _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
                }
                final String _tmpBookNo;
                _tmpBookNo = _cursor.getString(_cursorIndexOfBookNo);
                final Long _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                final String _tmpCreator;
                _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
                final Integer _tmpCreatorId;
                if (_cursor.isNull(_cursorIndexOfCreatorId)) {
                    _tmpCreatorId = null;
                } else {
                    _tmpCreatorId = _cursor.getInt(_cursorIndexOfCreatorId);
                }
                final int _tmpId;
                // The primitive id is copied as is; it is the value that updateTaskStatus and
                // getTask take to address this row.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final Integer _tmpLastTaskId;
                if (_cursor.isNull(_cursorIndexOfLastTaskId)) {
                    _tmpLastTaskId = null;
                } else {
                    _tmpLastTaskId = _cursor.getInt(_cursorIndexOfLastTaskId);
                }
                final Integer _tmpLastTotalQuantity;
                if (_cursor.isNull(_cursorIndexOfLastTotalQuantity)) {
                    _tmpLastTotalQuantity = null;
                } else {
                    _tmpLastTotalQuantity = _cursor.getInt(_cursorIndexOfLastTotalQuantity);
                }
                final String _tmpOperator;
                _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
                final String _tmpOperatorDescribe;
                _tmpOperatorDescribe = _cursor.getString(_cursorIndexOfOperatorDescribe);
                final Integer _tmpOperatorId;
                if (_cursor.isNull(_cursorIndexOfOperatorId)) {
                    _tmpOperatorId = null;
                } else {
                    _tmpOperatorId = _cursor.getInt(_cursorIndexOfOperatorId);
                }
                final Long _tmpPlanDate;
                if (_cursor.isNull(_cursorIndexOfPlanDate)) {
                    _tmpPlanDate = null;
                } else {
                    _tmpPlanDate = _cursor.getLong(_cursorIndexOfPlanDate);
                }
                final Long _tmpReadingEndTime;
                if (_cursor.isNull(_cursorIndexOfReadingEndTime)) {
                    _tmpReadingEndTime = null;
                } else {
                    _tmpReadingEndTime = _cursor.getLong(_cursorIndexOfReadingEndTime);
                }
                final Integer _tmpReadingSiteNum;
                if (_cursor.isNull(_cursorIndexOfReadingSiteNum)) {
                    _tmpReadingSiteNum = null;
                } else {
                    _tmpReadingSiteNum = _cursor.getInt(_cursorIndexOfReadingSiteNum);
                }
                final String _tmpReadingStaff;
                _tmpReadingStaff = _cursor.getString(_cursorIndexOfReadingStaff);
                final Integer _tmpReadingStaffDepId;
                if (_cursor.isNull(_cursorIndexOfReadingStaffDepId)) {
                    _tmpReadingStaffDepId = null;
                } else {
                    _tmpReadingStaffDepId = _cursor.getInt(_cursorIndexOfReadingStaffDepId);
                }
                final String _tmpReadingStaffDepartment;
                _tmpReadingStaffDepartment = _cursor.getString(_cursorIndexOfReadingStaffDepartment);
                final Integer _tmpReadingStaffId;
                if (_cursor.isNull(_cursorIndexOfReadingStaffId)) {
                    _tmpReadingStaffId = null;
                } else {
                    _tmpReadingStaffId = _cursor.getInt(_cursorIndexOfReadingStaffId);
                }
                final Long _tmpReadingStartTime;
                if (_cursor.isNull(_cursorIndexOfReadingStartTime)) {
                    _tmpReadingStartTime = null;
                } else {
                    _tmpReadingStartTime = _cursor.getLong(_cursorIndexOfReadingStartTime);
                }
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                final Integer _tmpShouldReadingSiteNum;
                if (_cursor.isNull(_cursorIndexOfShouldReadingSiteNum)) {
                    _tmpShouldReadingSiteNum = null;
                } else {
                    _tmpShouldReadingSiteNum = _cursor.getInt(_cursorIndexOfShouldReadingSiteNum);
                }
                final Long _tmpTaskCompleteTime;
                if (_cursor.isNull(_cursorIndexOfTaskCompleteTime)) {
                    _tmpTaskCompleteTime = null;
                } else {
                    _tmpTaskCompleteTime = _cursor.getLong(_cursorIndexOfTaskCompleteTime);
                }
                final Long _tmpTaskCreateTime;
                if (_cursor.isNull(_cursorIndexOfTaskCreateTime)) {
                    _tmpTaskCreateTime = null;
                } else {
                    _tmpTaskCreateTime = _cursor.getLong(_cursorIndexOfTaskCreateTime);
                }
                final Long _tmpTaskDownloadTime;
                if (_cursor.isNull(_cursorIndexOfTaskDownloadTime)) {
                    _tmpTaskDownloadTime = null;
                } else {
                    _tmpTaskDownloadTime = _cursor.getLong(_cursorIndexOfTaskDownloadTime);
                }
                final String _tmpTaskNo;
                _tmpTaskNo = _cursor.getString(_cursorIndexOfTaskNo);
                final Integer _tmpTaskSiteNum;
                if (_cursor.isNull(_cursorIndexOfTaskSiteNum)) {
                    _tmpTaskSiteNum = null;
                } else {
                    _tmpTaskSiteNum = _cursor.getInt(_cursorIndexOfTaskSiteNum);
                }
                final String _tmpTaskStatus;
                // The status is read back too, so each returned task carries the non-'COMPLETED'
                // value that let it through the filter.
                _tmpTaskStatus = _cursor.getString(_cursorIndexOfTaskStatus);
                final Long _tmpTaskSubmitTime;
                if (_cursor.isNull(_cursorIndexOfTaskSubmitTime)) {
                    _tmpTaskSubmitTime = null;
                } else {
                    _tmpTaskSubmitTime = _cursor.getLong(_cursorIndexOfTaskSubmitTime);
                }
                final Integer _tmpTenantId;
                if (_cursor.isNull(_cursorIndexOfTenantId)) {
                    _tmpTenantId = null;
                } else {
                    _tmpTenantId = _cursor.getInt(_cursorIndexOfTenantId);
                }
                final Integer _tmpTotalQuantity;
                if (_cursor.isNull(_cursorIndexOfTotalQuantity)) {
                    _tmpTotalQuantity = null;
                } else {
                    _tmpTotalQuantity = _cursor.getInt(_cursorIndexOfTotalQuantity);
                }
                final Integer _tmpUnReadingSiteNum;
                if (_cursor.isNull(_cursorIndexOfUnReadingSiteNum)) {
                    _tmpUnReadingSiteNum = null;
                } else {
                    _tmpUnReadingSiteNum = _cursor.getInt(_cursorIndexOfUnReadingSiteNum);
                }
                final Long _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                // Uses the same constructor order as getTaskList; both places must change together
                // if MrTask's fields change.
                _item = new MrTask(_tmpAreaBookNo,_tmpAreaBookNoOrder,_tmpAreaId,_tmpAreaNo,_tmpBookId,_tmpBookNo,_tmpCreateTime,_tmpCreator,_tmpCreatorId,_tmpId,_tmpLastTaskId,_tmpLastTotalQuantity,_tmpOperator,_tmpOperatorDescribe,_tmpOperatorId,_tmpPlanDate,_tmpReadingEndTime,_tmpReadingSiteNum,_tmpReadingStaff,_tmpReadingStaffDepId,_tmpReadingStaffDepartment,_tmpReadingStaffId,_tmpReadingStartTime,_tmpRemark,_tmpShouldReadingSiteNum,_tmpTaskCompleteTime,_tmpTaskCreateTime,_tmpTaskDownloadTime,_tmpTaskNo,_tmpTaskSiteNum,_tmpTaskStatus,_tmpTaskSubmitTime,_tmpTenantId,_tmpTotalQuantity,_tmpUnReadingSiteNum,_tmpUpdateTime);
                _result.add(_item);
            }
            // Returns a new list on every call; it is not updated later when statuses change.
            return _result;
        } finally {
            // Cleanup mirrors getTaskList: the cursor is closed first, then the pooled query is
            // released.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one task by id. Returns null when no row matches; if several rows matched, only the
     * first one returned by SQLite is mapped.
     */
    @Override
    public MrTask getTask(final int taskId) {
        final String _sql = "SELECT * FROM MrTask WHERE id = ?";
        // Reserves one bind slot, matching the single placeholder in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Arguments are 1-based; the int id is widened to long for binding.
        _statement.bindLong(_argIndex, taskId);
        __db.assertNotSuspendingTransaction();
        // The cursor stays open only until the finally block, so the entity must be fully built
        // before this method returns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Lookups run even when no row matches, so a missing column still throws rather than
            // returning null.
            final int _cursorIndexOfAreaBookNo = CursorUtil.getColumnIndexOrThrow(_cursor, "areaBookNo");
            final int _cursorIndexOfAreaBookNoOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "areaBookNoOrder");
            final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
            final int _cursorIndexOfAreaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "areaNo");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
            final int _cursorIndexOfBookNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bookNo");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
            final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLastTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTaskId");
            final int _cursorIndexOfLastTotalQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTotalQuantity");
            final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
            final int _cursorIndexOfOperatorDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorDescribe");
            final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
            final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "planDate");
            final int _cursorIndexOfReadingEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readingEndTime");
            final int _cursorIndexOfReadingSiteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "readingSiteNum");
            final int _cursorIndexOfReadingStaff = CursorUtil.getColumnIndexOrThrow(_cursor, "readingStaff");
            final int _cursorIndexOfReadingStaffDepId = CursorUtil.getColumnIndexOrThrow(_cursor, "readingStaffDepId");
            final int _cursorIndexOfReadingStaffDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "readingStaffDepartment");
            final int _cursorIndexOfReadingStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "readingStaffId");
            final int _cursorIndexOfReadingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readingStartTime");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            final int _cursorIndexOfShouldReadingSiteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldReadingSiteNum");
            final int _cursorIndexOfTaskCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCompleteTime");
            final int _cursorIndexOfTaskCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCreateTime");
            final int _cursorIndexOfTaskDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDownloadTime");
            final int _cursorIndexOfTaskNo = CursorUtil.getColumnIndexOrThrow(_cursor, "taskNo");
            final int _cursorIndexOfTaskSiteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSiteNum");
            final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStatus");
            final int _cursorIndexOfTaskSubmitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSubmitTime");
            final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
            final int _cursorIndexOfTotalQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuantity");
            final int _cursorIndexOfUnReadingSiteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadingSiteNum");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final MrTask _result;
            // moveToFirst returns false on an empty result, which selects the null branch below
            // without reading any column.
            if (_cursor.moveToFirst()) {
                final String _tmpAreaBookNo;
                _tmpAreaBookNo = _cursor.getString(_cursorIndexOfAreaBookNo);
                final String _tmpAreaBookNoOrder;
                _tmpAreaBookNoOrder = _cursor.getString(_cursorIndexOfAreaBookNoOrder);
                final Integer _tmpAreaId;
                if (_cursor.isNull(_cursorIndexOfAreaId)) {
                    _tmpAreaId = null;
                } else {
                    _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
                }
                final String _tmpAreaNo;
                _tmpAreaNo = _cursor.getString(_cursorIndexOfAreaNo);
                final Integer _tmpBookId;
                if (_cursor.isNull(_cursorIndexOfBookId)) {
                    _tmpBookId = null;
                } else {
                    _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
                }
                final String _tmpBookNo;
                _tmpBookNo = _cursor.getString(_cursorIndexOfBookNo);
                final Long _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                final String _tmpCreator;
                _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
                final Integer _tmpCreatorId;
                if (_cursor.isNull(_cursorIndexOfCreatorId)) {
                    _tmpCreatorId = null;
                } else {
                    _tmpCreatorId = _cursor.getInt(_cursorIndexOfCreatorId);
                }
                final int _tmpId;
                // The id read back equals taskId, the value that selected this row.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final Integer _tmpLastTaskId;
                if (_cursor.isNull(_cursorIndexOfLastTaskId)) {
                    _tmpLastTaskId = null;
                } else {
                    _tmpLastTaskId = _cursor.getInt(_cursorIndexOfLastTaskId);
                }
                final Integer _tmpLastTotalQuantity;
                if (_cursor.isNull(_cursorIndexOfLastTotalQuantity)) {
                    _tmpLastTotalQuantity = null;
                } else {
                    _tmpLastTotalQuantity = _cursor.getInt(_cursorIndexOfLastTotalQuantity);
                }
                final String _tmpOperator;
                _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
                final String _tmpOperatorDescribe;
                _tmpOperatorDescribe = _cursor.getString(_cursorIndexOfOperatorDescribe);
                final Integer _tmpOperatorId;
                if (_cursor.isNull(_cursorIndexOfOperatorId)) {
                    _tmpOperatorId = null;
                } else {
                    _tmpOperatorId = _cursor.getInt(_cursorIndexOfOperatorId);
                }
                final Long _tmpPlanDate;
                if (_cursor.isNull(_cursorIndexOfPlanDate)) {
                    _tmpPlanDate = null;
                } else {
                    _tmpPlanDate = _cursor.getLong(_cursorIndexOfPlanDate);
                }
                final Long _tmpReadingEndTime;
                if (_cursor.isNull(_cursorIndexOfReadingEndTime)) {
                    _tmpReadingEndTime = null;
                } else {
                    _tmpReadingEndTime = _cursor.getLong(_cursorIndexOfReadingEndTime);
                }
                final Integer _tmpReadingSiteNum;
                if (_cursor.isNull(_cursorIndexOfReadingSiteNum)) {
                    _tmpReadingSiteNum = null;
                } else {
                    _tmpReadingSiteNum = _cursor.getInt(_cursorIndexOfReadingSiteNum);
                }
                final String _tmpReadingStaff;
                _tmpReadingStaff = _cursor.getString(_cursorIndexOfReadingStaff);
                final Integer _tmpReadingStaffDepId;
                if (_cursor.isNull(_cursorIndexOfReadingStaffDepId)) {
                    _tmpReadingStaffDepId = null;
                } else {
                    _tmpReadingStaffDepId = _cursor.getInt(_cursorIndexOfReadingStaffDepId);
                }
                final String _tmpReadingStaffDepartment;
                _tmpReadingStaffDepartment = _cursor.getString(_cursorIndexOfReadingStaffDepartment);
                final Integer _tmpReadingStaffId;
                if (_cursor.isNull(_cursorIndexOfReadingStaffId)) {
                    _tmpReadingStaffId = null;
                } else {
                    _tmpReadingStaffId = _cursor.getInt(_cursorIndexOfReadingStaffId);
                }
                final Long _tmpReadingStartTime;
                if (_cursor.isNull(_cursorIndexOfReadingStartTime)) {
                    _tmpReadingStartTime = null;
                } else {
                    _tmpReadingStartTime = _cursor.getLong(_cursorIndexOfReadingStartTime);
                }
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                final Integer _tmpShouldReadingSiteNum;
                if (_cursor.isNull(_cursorIndexOfShouldReadingSiteNum)) {
                    _tmpShouldReadingSiteNum = null;
                } else {
                    _tmpShouldReadingSiteNum = _cursor.getInt(_cursorIndexOfShouldReadingSiteNum);
                }
                final Long _tmpTaskCompleteTime;
                if (_cursor.isNull(_cursorIndexOfTaskCompleteTime)) {
                    _tmpTaskCompleteTime = null;
                } else {
                    _tmpTaskCompleteTime = _cursor.getLong(_cursorIndexOfTaskCompleteTime);
                }
                final Long _tmpTaskCreateTime;
                if (_cursor.isNull(_cursorIndexOfTaskCreateTime)) {
                    _tmpTaskCreateTime = null;
                } else {
                    _tmpTaskCreateTime = _cursor.getLong(_cursorIndexOfTaskCreateTime);
                }
                final Long _tmpTaskDownloadTime;
                if (_cursor.isNull(_cursorIndexOfTaskDownloadTime)) {
                    _tmpTaskDownloadTime = null;
                } else {
                    _tmpTaskDownloadTime = _cursor.getLong(_cursorIndexOfTaskDownloadTime);
                }
                final String _tmpTaskNo;
                _tmpTaskNo = _cursor.getString(_cursorIndexOfTaskNo);
                final Integer _tmpTaskSiteNum;
                if (_cursor.isNull(_cursorIndexOfTaskSiteNum)) {
                    _tmpTaskSiteNum = null;
                } else {
                    _tmpTaskSiteNum = _cursor.getInt(_cursorIndexOfTaskSiteNum);
                }
                final String _tmpTaskStatus;
                _tmpTaskStatus = _cursor.getString(_cursorIndexOfTaskStatus);
                final Long _tmpTaskSubmitTime;
                if (_cursor.isNull(_cursorIndexOfTaskSubmitTime)) {
                    _tmpTaskSubmitTime = null;
                } else {
                    _tmpTaskSubmitTime = _cursor.getLong(_cursorIndexOfTaskSubmitTime);
                }
                final Integer _tmpTenantId;
                if (_cursor.isNull(_cursorIndexOfTenantId)) {
                    _tmpTenantId = null;
                } else {
                    _tmpTenantId = _cursor.getInt(_cursorIndexOfTenantId);
                }
                final Integer _tmpTotalQuantity;
                if (_cursor.isNull(_cursorIndexOfTotalQuantity)) {
                    _tmpTotalQuantity = null;
                } else {
                    _tmpTotalQuantity = _cursor.getInt(_cursorIndexOfTotalQuantity);
                }
                final Integer _tmpUnReadingSiteNum;
                if (_cursor.isNull(_cursorIndexOfUnReadingSiteNum)) {
                    _tmpUnReadingSiteNum = null;
                } else {
                    _tmpUnReadingSiteNum = _cursor.getInt(_cursorIndexOfUnReadingSiteNum);
                }
                final Long _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                // The single matching row is mapped with the same constructor order as the list
                // methods.
                _result = new MrTask(_tmpAreaBookNo,_tmpAreaBookNoOrder,_tmpAreaId,_tmpAreaNo,_tmpBookId,_tmpBookNo,_tmpCreateTime,_tmpCreator,_tmpCreatorId,_tmpId,_tmpLastTaskId,_tmpLastTotalQuantity,_tmpOperator,_tmpOperatorDescribe,_tmpOperatorId,_tmpPlanDate,_tmpReadingEndTime,_tmpReadingSiteNum,_tmpReadingStaff,_tmpReadingStaffDepId,_tmpReadingStaffDepartment,_tmpReadingStaffId,_tmpReadingStartTime,_tmpRemark,_tmpShouldReadingSiteNum,_tmpTaskCompleteTime,_tmpTaskCreateTime,_tmpTaskDownloadTime,_tmpTaskNo,_tmpTaskSiteNum,_tmpTaskStatus,_tmpTaskSubmitTime,_tmpTenantId,_tmpTotalQuantity,_tmpUnReadingSiteNum,_tmpUpdateTime);
            } else {
                // null here means no task has that id; callers must check for it before use.
                _result = null;
            }
            // Returns either a freshly built entity or null; no cached instance is reused between
            // calls.
            return _result;
        } finally {
            // Runs even when mapping throws, so the cursor and pooled query never outlive the
            // call.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads only the status column for one id and skips the full entity mapping. It returns null
     * both when no row has that id and when the row's status is NULL, so the result alone cannot
     * tell those cases apart.
     */
    @Override
    public String getTaskStatus(final int id) {
        // Selecting a single column puts it at cursor index 0, so no lookup by name is needed.
        final String _sql = "SELECT taskStatus FROM MrTask WHERE id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binds the id into the only placeholder, at index 1.
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        // Uses the same uncopied, uncancellable query path as the other read methods.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            // Only the first row is read; if the id matched no row, moveToFirst is false.
            if (_cursor.moveToFirst()) {
                // Column 0 is taskStatus; getString gives null when the stored value is NULL.
                _result = _cursor.getString(0);
            } else {
                // No matching row also gives null, the same result as a NULL status.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, on both the success and
            // the exception path.
            _cursor.close();
            _statement.release();
        }
    }
}
