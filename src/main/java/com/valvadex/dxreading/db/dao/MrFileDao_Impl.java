/*
 * Reads and writes MrFile rows through a RoomDatabase. Both save methods share one insertion
 * adapter whose INSERT OR REPLACE statement maps the ten entity fields to positional parameters,
 * and each wraps its insert in a transaction that commits only if the insert returns without
 * throwing. The two queries filter by file source and mrDbId, the second also dropping rows whose
 * status is 1, and turn each cursor row back into an MrFile, keeping nullable integer columns as
 * null rather than zero.
 */
package com.valvadex.dxreading.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valvadex.dxreading.db.entity.MrFile;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MrFileDao_Impl implements MrFileDao {
  private final RoomDatabase __db;

  // Holds the insert statement for reuse across calls; bind fills its parameters once for each
  // entity.
  private final EntityInsertionAdapter<MrFile> __insertionAdapterOfMrFile;

  public MrFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMrFile = new EntityInsertionAdapter<MrFile>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a primary or unique key is replaced rather than
        // raising an error.
        return "INSERT OR REPLACE INTO `MrFile` (`dbId`,`url`,`serviceId`,`fileType`,`fileName`,`mrFileStatus`,`mrFileSource`,`taskId`,`mrDbId`,`isAdded`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MrFile value) {
        // Boxed fields bind SQL NULL when absent, because bindLong and bindString take non-null
        // values.
        if (value.getDbId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDbId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getServiceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getServiceId());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileType());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileName());
        }
        // Status and source are primitives, so they are always bound as numbers, never as NULL.
        stmt.bindLong(6, value.getMrFileStatus());
        stmt.bindLong(7, value.getMrFileSource());
        if (value.getTaskId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTaskId());
        }
        if (value.getMrDbId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMrDbId());
        }
        final int _tmp;
        // SQLite has no boolean type; true is stored as 1 and false as 0, and the queries read it
        // back with != 0.
        _tmp = value.isAdded() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
  }

  @Override
  public void saveFile(MrFile file) {
    // Blocking writes are refused while a suspending transaction is open on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // back.
      __insertionAdapterOfMrFile.insert(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveFiles(List<MrFile> files) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so a failure on any element rolls back the
      // entire batch; an empty list commits having written nothing.
      __insertionAdapterOfMrFile.insert(files);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MrFile> getFiles(int fileSource, int mrDbId) {
    final String _sql = "SELECT * FROM MrFile WHERE mrFileSource = ? AND mrDbId = ?";
    // acquire takes a pooled query object sized for two arguments; it must be released, which the
    // finally block does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fileSource);
    _argIndex = 2;
    _statement.bindLong(_argIndex, mrDbId);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without copying it into memory first, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by name, so the column order of SELECT * does not matter, and a
      // missing column throws before any row is read.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfMrFileStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mrFileStatus");
      final int _cursorIndexOfMrFileSource = CursorUtil.getColumnIndexOrThrow(_cursor, "mrFileSource");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfMrDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "mrDbId");
      final int _cursorIndexOfIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
      // Presized to the row count; with no match the loop never runs and an empty list, not null,
      // is returned.
      final List<MrFile> _result = new ArrayList<MrFile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MrFile _item;
        final Integer _tmpDbId;
        // getInt gives 0 for NULL, so isNull is checked first to keep a missing id apart from a
        // real 0.
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpDbId = null;
        } else {
          _tmpDbId = _cursor.getInt(_cursorIndexOfDbId);
        }
        final String _tmpUrl;
        // getString already returns null for a NULL column, so text fields need no check.
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpServiceId;
        _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        final String _tmpFileType;
        _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final int _tmpMrFileStatus;
        // Primitive fields take 0 from getInt when the column is NULL.
        _tmpMrFileStatus = _cursor.getInt(_cursorIndexOfMrFileStatus);
        final int _tmpMrFileSource;
        _tmpMrFileSource = _cursor.getInt(_cursorIndexOfMrFileSource);
        final Integer _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        }
        final Integer _tmpMrDbId;
        if (_cursor.isNull(_cursorIndexOfMrDbId)) {
          _tmpMrDbId = null;
        } else {
          _tmpMrDbId = _cursor.getInt(_cursorIndexOfMrDbId);
        }
        final boolean _tmpIsAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp != 0;
        _item = new MrFile(_tmpDbId,_tmpUrl,_tmpServiceId,_tmpFileType,_tmpFileName,_tmpMrFileStatus,_tmpMrFileSource,_tmpTaskId,_tmpMrDbId,_tmpIsAdded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MrFile> getFileNoUploaded(int fileSource, int mrDbId) {
    // Same row mapping as getFiles, plus a status filter: rows with mrFileStatus 0 or 2 are
    // returned, rows with 1 are not, and a NULL status is dropped too, since NULL != 1 is not true
    // in SQL.
    final String _sql = "SELECT * FROM MrFile WHERE mrFileSource = ?  AND mrDbId = ? AND mrFileStatus != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fileSource);
    _argIndex = 2;
    _statement.bindLong(_argIndex, mrDbId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfMrFileStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mrFileStatus");
      final int _cursorIndexOfMrFileSource = CursorUtil.getColumnIndexOrThrow(_cursor, "mrFileSource");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfMrDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "mrDbId");
      final int _cursorIndexOfIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
      final List<MrFile> _result = new ArrayList<MrFile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MrFile _item;
        final Integer _tmpDbId;
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpDbId = null;
        } else {
          _tmpDbId = _cursor.getInt(_cursorIndexOfDbId);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpServiceId;
        _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        final String _tmpFileType;
        _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final int _tmpMrFileStatus;
        _tmpMrFileStatus = _cursor.getInt(_cursorIndexOfMrFileStatus);
        final int _tmpMrFileSource;
        _tmpMrFileSource = _cursor.getInt(_cursorIndexOfMrFileSource);
        final Integer _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        }
        final Integer _tmpMrDbId;
        if (_cursor.isNull(_cursorIndexOfMrDbId)) {
          _tmpMrDbId = null;
        } else {
          _tmpMrDbId = _cursor.getInt(_cursorIndexOfMrDbId);
        }
        final boolean _tmpIsAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp != 0;
        _item = new MrFile(_tmpDbId,_tmpUrl,_tmpServiceId,_tmpFileType,_tmpFileName,_tmpMrFileStatus,_tmpMrFileSource,_tmpTaskId,_tmpMrDbId,_tmpIsAdded);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes before the query object goes back to the pool, on normal return and on
      // exception alike.
      _cursor.close();
      _statement.release();
    }
  }
}
