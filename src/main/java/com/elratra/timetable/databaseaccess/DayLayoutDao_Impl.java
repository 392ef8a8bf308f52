/*
 * Stores and reads MondayPojo rows, each holding a tableId, a day string and a tableValues string,
 * through a RoomDatabase. The constructor prepares an insert statement and an update-by-id
 * statement. The insert and update methods each run their statement inside a transaction and
 * return the new rowid or the count of changed rows. getMondayPojo binds tableId and day into a
 * SELECT and maps the first matching row back into a MondayPojo.
 */
package com.elratra.timetable.databaseaccess;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elratra.timetable.objects.MondayPojo;

public final class DayLayoutDao_Impl implements DayLayoutDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<MondayPojo> __insertionAdapterOfMondayPojo;

  private final EntityDeletionOrUpdateAdapter<MondayPojo> __updateAdapterOfMondayPojo;

  public DayLayoutDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfMondayPojo = new EntityInsertionAdapter<MondayPojo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an existing row with the same id is overwritten instead of failing.
        // nullif turns id 0 into NULL, so such a row gets a fresh rowid.
        return "INSERT OR REPLACE INTO `MondayPojo`(`id`,`tableId`,`day`,`tableValues`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MondayPojo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTableId());
        if (value.getDay() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDay());
        }
        if (value.getTableValues() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTableValues());
        }
      }
    };
    this.__updateAdapterOfMondayPojo = new EntityDeletionOrUpdateAdapter<MondayPojo>(__db) {
      @Override
      public String createQuery() {
        // The id is bound at parameters 1 and 5, so the matched row keeps its key. OR ABORT makes
        // a constraint clash fail the statement.
        return "UPDATE OR ABORT `MondayPojo` SET `id` = ?,`tableId` = ?,`day` = ?,`tableValues` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MondayPojo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTableId());
        if (value.getDay() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDay());
        }
        if (value.getTableValues() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTableValues());
        }
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public long insertOnlySingleValue(final MondayPojo subject) {
    db.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite rowid of the row just inserted or replaced, and that
      // rowid is returned after the commit flag is set.
      long _result = __insertionAdapterOfMondayPojo.insertAndReturnId(subject);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int updateMondayPojo(final MondayPojo subject) {
    db.beginTransaction();
    try {
      // handle returns the number of rows changed: 1 when a row with that id exists and 0 when
      // none does. That count becomes the result.
      int _total = 0;
      _total += __updateAdapterOfMondayPojo.handle(subject);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public MondayPojo getMondayPojo(final int tableId, final String day) {
    final String _sql = "SELECT * FROM MondayPojo WHERE tableId=? AND day=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableId);
    _argIndex = 2;
    // A null day is bound as NULL. Because day=NULL is never true in SQL, such a lookup matches no
    // row and returns null.
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("tableId");
      final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
      final int _cursorIndexOfTableValues = _cursor.getColumnIndexOrThrow("tableValues");
      final MondayPojo _result;
      // Only the first row is read, so other rows sharing the same tableId and day are ignored. An
      // empty result gives null.
      if(_cursor.moveToFirst()) {
        _result = new MondayPojo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpTableId;
        _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        _result.setTableId(_tmpTableId);
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        _result.setDay(_tmpDay);
        final String _tmpTableValues;
        _tmpTableValues = _cursor.getString(_cursorIndexOfTableValues);
        _result.setTableValues(_tmpTableValues);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
