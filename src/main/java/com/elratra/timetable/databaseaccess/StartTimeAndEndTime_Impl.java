/*
 * Implements StartTimeAndEndTime on a RoomDatabase, storing StartAndEndTime entries in the Time
 * table. The constructor prepares a reusable insert adapter and a shared delete statement.
 * insertStartTime writes a whole list in one transaction, deleteAllStartTime clears every row with
 * a given timeTableID, and getAllStartAndTime reads those rows back. The id argument of the delete
 * and read methods is matched against timeTableID, not against the row's own id.
 */
package com.elratra.timetable.databaseaccess;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elratra.timetable.pojo.StartAndEndTime;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StartTimeAndEndTime_Impl implements StartTimeAndEndTime {
  // Database that the adapter, the delete statement and the queries all run on.
  private final RoomDatabase __db;

  // Insert-or-replace adapter for StartAndEndTime, used by insertStartTime.
  private final EntityInsertionAdapter __insertionAdapterOfStartAndEndTime;

  // Compiled DELETE reused across calls to deleteAllStartTime.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStartTime;

  public StartTimeAndEndTime_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStartAndEndTime = new EntityInsertionAdapter<StartAndEndTime>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so the database picks the key; with OR REPLACE, an
        // entry that clashes on a unique key replaces the old row instead of failing.
        return "INSERT OR REPLACE INTO `Time`(`id`,`period`,`timeTableID`,`startTime`,`endTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StartAndEndTime value) {
        stmt.bindLong(1, value.getId());
        if (value.getPeriod() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPeriod());
        }
        stmt.bindLong(3, value.getTimeTableID());
        if (value.getStartTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAllStartTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Time WHERE timeTableID=?";
        return _query;
      }
    };
  }

  // All entries are inserted in one transaction, so if any insert throws, endTransaction rolls
  // back those already written; an empty list commits nothing.
  @Override
  public void insertStartTime(List<StartAndEndTime> list) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfStartAndEndTime.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllStartTime(int id) {
    // Acquired before the transaction and released in finally after it ends, so the statement is
    // returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStartTime.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllStartTime.release(_stmt);
    }
  }

  @Override
  public List<StartAndEndTime> getAllStartAndTime(int id) {
    final String _sql = "SELECT * FROM Time WHERE timeTableID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
      final int _cursorIndexOfTimeTableID = _cursor.getColumnIndexOrThrow("timeTableID");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      // The list is presized to the row count; an empty result gives an empty list, never null.
      final List<StartAndEndTime> _result = new ArrayList<StartAndEndTime>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once. The SQL has
      // no ORDER BY, so the query does not fix the order of the list.
      while(_cursor.moveToNext()) {
        final StartAndEndTime _item;
        _item = new StartAndEndTime();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPeriod;
        _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
        _item.setPeriod(_tmpPeriod);
        final int _tmpTimeTableID;
        _tmpTimeTableID = _cursor.getInt(_cursorIndexOfTimeTableID);
        _item.setTimeTableID(_tmpTimeTableID);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
