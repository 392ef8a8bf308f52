/*
 * Implements TableLayoutDao on a RoomDatabase by pairing fixed SQL statements with bind callbacks
 * that copy a TableLayouts object's fields into positional parameters. Each write runs in a
 * transaction that is marked successful only after the statement returns. If the statement throws,
 * endTransaction rolls the write back. The read binds the table id into a pooled RoomSQLiteQuery,
 * maps the first cursor row to a new TableLayouts, and frees the cursor and query in a finally
 * block.
 */
package com.elratra.timetable.databaseaccess;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elratra.timetable.objects.TableLayouts;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TableLayoutDao_Impl implements TableLayoutDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTableLayouts;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTableLayouts;

  public TableLayoutDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTableLayouts = new EntityInsertionAdapter<TableLayouts>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL. For an integer primary key, that makes SQLite assign
        // the next rowid instead of storing 0.
        return "INSERT OR REPLACE INTO `TableLayouts`(`id`,`tableId`,`tableValues`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableLayouts value) {
        // Bind positions must follow the column order in the INSERT. A null tableValues is bound
        // as SQL NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTableId());
        if (value.getTableValues() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTableValues());
        }
      }
    };
    this.__updateAdapterOfTableLayouts = new EntityDeletionOrUpdateAdapter<TableLayouts>(__db) {
      @Override
      public String createQuery() {
        // The fourth placeholder is the WHERE key, bound again with the same id, so the row is
        // found by its current id. OR ABORT makes a constraint clash throw instead of replacing.
        return "UPDATE OR ABORT `TableLayouts` SET `id` = ?,`tableId` = ?,`tableValues` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableLayouts value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTableId());
        if (value.getTableValues() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTableValues());
        }
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public long insertOnlySingleValue(TableLayouts tableLayouts) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTableLayouts.insertAndReturnId(tableLayouts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateTableLayouts(TableLayouts tableLayouts) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the count of changed rows, so the result is 1 when the id is stored and 0
      // when it is not.
      _total += __updateAdapterOfTableLayouts.handle(tableLayouts);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TableLayouts getTableLayouts(int tableID) {
    final String _sql = "SELECT * FROM TableLayouts Where tableId=?";
    // The query is taken from Room's pool with room for one argument. It must be released after
    // the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("tableId");
      final int _cursorIndexOfTableValues = _cursor.getColumnIndexOrThrow("tableValues");
      final TableLayouts _result;
      // Only the first matching row is read; an empty cursor yields null.
      if(_cursor.moveToFirst()) {
        _result = new TableLayouts();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setTableId(_cursor.getInt(_cursorIndexOfTableId));
        _result.setTableValues(_cursor.getString(_cursorIndexOfTableValues));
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
