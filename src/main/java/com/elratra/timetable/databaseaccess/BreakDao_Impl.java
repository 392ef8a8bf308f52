/*
 * Implements BreakDao against a RoomDatabase. The constructor prepares two insert adapters that
 * differ only in conflict policy, a delete adapter and an update adapter keyed by id, and one
 * shared DELETE statement for a whole timetable. Each write method wraps its adapter call in a
 * transaction that commits only if setTransactionSuccessful is reached before endTransaction. Read
 * methods bind arguments into a pooled RoomSQLiteQuery, map cursor columns onto new BreakPojo
 * objects by name, and close the cursor and release the statement in finally.
 */
package com.elratra.timetable.databaseaccess;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elratra.timetable.objects.BreakPojo;

import java.util.ArrayList;
import java.util.List;

public final class BreakDao_Impl implements BreakDao {
  private final RoomDatabase __db;

  /**
   * Used by insertOnlySingleValue; REPLACE overwrites a stored row with the same id.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBreakPojo;

  /**
   * Used by insertMultipleBreaks; it has the same bindings as the adapter above but aborts on
   * conflict.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBreakPojo_1;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBreakPojo;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBreakPojo;

  /**
   * A single compiled DELETE is reused across calls, so every acquire must be paired with a
   * release before the next caller can obtain it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBreaks;

  public BreakDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBreakPojo = new EntityInsertionAdapter<BreakPojo>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL, so a BreakPojo whose id is unset is not written with
        // the key 0; a non-zero id that matches a stored row replaces that row.
        return "INSERT OR REPLACE INTO `BreakPojo`(`id`,`title`,`after`,`duration`,`breakneed`,`breakID`,`timetableID`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BreakPojo value) {
        // Placeholders follow the column list order: id, title, after, duration, breakneed,
        // breakID, timetableID. The three text fields may be null and are stored as SQL NULL,
        // while the int fields always bind a number.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getAfter() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAfter());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDuration());
        }
        stmt.bindLong(5, value.getBreakneed());
        stmt.bindLong(6, value.getBreakID());
        stmt.bindLong(7, value.getTimetableID());
      }
    };
    this.__insertionAdapterOfBreakPojo_1 = new EntityInsertionAdapter<BreakPojo>(__db) {
      @Override
      public String createQuery() {
        // With ABORT, an id already in the table makes the statement throw. The exception reaches
        // insertMultipleBreaks and the open transaction rolls back.
        return "INSERT OR ABORT INTO `BreakPojo`(`id`,`title`,`after`,`duration`,`breakneed`,`breakID`,`timetableID`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BreakPojo value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getAfter() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAfter());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDuration());
        }
        stmt.bindLong(5, value.getBreakneed());
        stmt.bindLong(6, value.getBreakID());
        stmt.bindLong(7, value.getTimetableID());
      }
    };
    this.__deletionAdapterOfBreakPojo = new EntityDeletionOrUpdateAdapter<BreakPojo>(__db) {
      @Override
      public String createQuery() {
        // Only the id locates the row; the object's other fields are ignored, and an id with no
        // row deletes nothing.
        return "DELETE FROM `BreakPojo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BreakPojo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBreakPojo = new EntityDeletionOrUpdateAdapter<BreakPojo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `BreakPojo` SET `id` = ?,`title` = ?,`after` = ?,`duration` = ?,`breakneed` = ?,`breakID` = ?,`timetableID` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BreakPojo value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getAfter() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAfter());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDuration());
        }
        stmt.bindLong(5, value.getBreakneed());
        stmt.bindLong(6, value.getBreakID());
        stmt.bindLong(7, value.getTimetableID());
        // The id is bound in SET and again as the WHERE key at position 8, so the row keeps its id
        // while every other column is overwritten from the object.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllBreaks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BreakPojo WHERE timetableID=?";
        return _query;
      }
    };
  }

  @Override
  public long insertOnlySingleValue(BreakPojo breakPojo) {
    // Returns the SQLite rowid the insert produced; when REPLACE first removes an older row, the
    // value belongs to the new row.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBreakPojo.insertAndReturnId(breakPojo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleBreaks(List<BreakPojo> breakPojos) {
    __db.beginTransaction();
    try {
      // An empty list writes nothing, and the transaction still commits with no change.
      __insertionAdapterOfBreakPojo_1.insert(breakPojos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBreak(BreakPojo breakPojo) {
    __db.beginTransaction();
    try {
      // handle reports the number of rows deleted, but this method discards that count.
      __deletionAdapterOfBreakPojo.handle(breakPojo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateBreak(BreakPojo breakPojo) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // _total is the changed-row count from handle: 1 when a row with the object's id exists, 0
      // when none does.
      _total +=__updateAdapterOfBreakPojo.handle(breakPojo);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllBreaks(int timetableID) {
    // The statement is acquired before the transaction begins and released only after
    // endTransaction in finally, so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBreaks.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, timetableID);
      // Removes every row of the timetable in one statement; a timetableID with no rows deletes
      // nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBreaks.release(_stmt);
    }
  }

  @Override
  public BreakPojo fetchOneSettingbyTableID(int requestID) {
    // This filters by breakID alone, so when several timetables hold the same breakID, the first
    // row SQLite returns is used; getBreak also narrows by timetable.
    final String _sql = "SELECT * FROM BreakPojo WHERE breakID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, requestID);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name, so the mapping does not depend on column order, and
      // a missing column throws even when no row matches.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfAfter = _cursor.getColumnIndexOrThrow("after");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfBreakneed = _cursor.getColumnIndexOrThrow("breakneed");
      final int _cursorIndexOfBreakID = _cursor.getColumnIndexOrThrow("breakID");
      final int _cursorIndexOfTimetableID = _cursor.getColumnIndexOrThrow("timetableID");
      final BreakPojo _result;
      if(_cursor.moveToFirst()) {
        _result = new BreakPojo();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setAfter(_cursor.getString(_cursorIndexOfAfter));
        _result.setDuration(_cursor.getString(_cursorIndexOfDuration));
        _result.setBreakneed(_cursor.getInt(_cursorIndexOfBreakneed));
        _result.setBreakID(_cursor.getInt(_cursorIndexOfBreakID));
        _result.setTimetableID(_cursor.getInt(_cursorIndexOfTimetableID));
      } else {
        // With no matching row the result is null, so callers must check it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int returnID(String Title) {
    // SELECT * is read as a single int: getInt(0) takes the first column of the first matching
    // row, and no match yields 0.
    final String _sql = "SELECT * FROM BreakPojo WHERE title = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null title binds NULL, and in SQL `title = NULL` matches no row, so the result is then 0.
    if (Title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Title);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getRowCount(int id, int timetableID) {
    // COUNT(id) counts matching rows with a non-null id; an aggregate always yields one row, so
    // the 0 fallback applies only if the cursor comes back empty.
    final String _sql = "SELECT COUNT(id) FROM BreakPojo WHERE id=? AND timetableID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timetableID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BreakPojo getBreak(int breakID, int timetableID) {
    // Both breakID and timetableID must match; the first matching row is returned, or null if none
    // matches.
    final String _sql = "SELECT * FROM BreakPojo WHERE breakID =? and timetableID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, breakID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timetableID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfAfter = _cursor.getColumnIndexOrThrow("after");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfBreakneed = _cursor.getColumnIndexOrThrow("breakneed");
      final int _cursorIndexOfBreakID = _cursor.getColumnIndexOrThrow("breakID");
      final int _cursorIndexOfTimetableID = _cursor.getColumnIndexOrThrow("timetableID");
      final BreakPojo _result;
      if(_cursor.moveToFirst()) {
        _result = new BreakPojo();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setAfter(_cursor.getString(_cursorIndexOfAfter));
        _result.setDuration(_cursor.getString(_cursorIndexOfDuration));
        _result.setBreakneed(_cursor.getInt(_cursorIndexOfBreakneed));
        _result.setBreakID(_cursor.getInt(_cursorIndexOfBreakID));
        _result.setTimetableID(_cursor.getInt(_cursorIndexOfTimetableID));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BreakPojo> getAllBreaks(int timetableID) {
    final String _sql = "SELECT * FROM BreakPojo WHERE timetableID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timetableID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfAfter = _cursor.getColumnIndexOrThrow("after");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfBreakneed = _cursor.getColumnIndexOrThrow("breakneed");
      final int _cursorIndexOfBreakID = _cursor.getColumnIndexOrThrow("breakID");
      final int _cursorIndexOfTimetableID = _cursor.getColumnIndexOrThrow("timetableID");
      // The list is presized to the row count; with no matches the method returns an empty list,
      // never null.
      final List<BreakPojo> _result = new ArrayList<BreakPojo>(_cursor.getCount());
      // Starting before the first row, moveToNext visits every row in cursor order and creates one
      // BreakPojo per row.
      while(_cursor.moveToNext()) {
        final BreakPojo _item;
        _item = new BreakPojo();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setAfter(_cursor.getString(_cursorIndexOfAfter));
        _item.setDuration(_cursor.getString(_cursorIndexOfDuration));
        _item.setBreakneed(_cursor.getInt(_cursorIndexOfBreakneed));
        _item.setBreakID(_cursor.getInt(_cursorIndexOfBreakID));
        _item.setTimetableID(_cursor.getInt(_cursorIndexOfTimetableID));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the query object returns to
      // Room's pool only once its results are no longer read.
      _cursor.close();
      _statement.release();
    }
  }
}
