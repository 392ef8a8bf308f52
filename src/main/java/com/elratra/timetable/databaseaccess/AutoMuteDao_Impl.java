/*
 * Implements AutoMuteDao on a RoomDatabase. The constructor builds one insert adapter and one
 * update adapter, each binding an AutoMutePojo's id and mute text to prepared SQL. Each write runs
 * in its own transaction, which commits only when setTransactionSuccessful is reached before
 * endTransaction. The query binds the id, maps at most the first row into a new AutoMutePojo, and
 * frees the cursor and the pooled statement in finally.
 */
package com.elratra.timetable.databaseaccess;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elratra.timetable.objects.AutoMutePojo;

public final class AutoMuteDao_Impl implements AutoMuteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAutoMutePojo;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAutoMutePojo;

  public AutoMuteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAutoMutePojo = new EntityInsertionAdapter<AutoMutePojo>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL rather than 0, so an unset id is not stored as the
        // literal key 0; a non-zero id that is already present has its row swapped out by OR
        // REPLACE.
        return "INSERT OR REPLACE INTO `AutoMutePojo`(`id`,`mute`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoMutePojo value) {
        stmt.bindLong(1, value.getId());
        // mute may be null; it is then stored as SQL NULL instead of a string.
        if (value.getMute() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMute());
        }
      }
    };
    this.__updateAdapterOfAutoMutePojo = new EntityDeletionOrUpdateAdapter<AutoMutePojo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AutoMutePojo` SET `id` = ?,`mute` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoMutePojo value) {
        stmt.bindLong(1, value.getId());
        if (value.getMute() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMute());
        }
        // The id is bound twice, once in SET and again as the WHERE key, so the row keeps its id
        // and only mute changes; an id with no row updates nothing and the method returns 0.
        stmt.bindLong(3, value.getId());
      }
    };
  }

  @Override
  public long insertAutoMute(AutoMutePojo autoMutePojo) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAutoMutePojo.insertAndReturnId(autoMutePojo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAutoMute(AutoMutePojo autoMutePojo) {
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfAutoMutePojo.handle(autoMutePojo);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AutoMutePojo getAutoMuteSettings(int id) {
    final String _sql = "SELECT * FROM AutoMutePojo where id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMute = _cursor.getColumnIndexOrThrow("mute");
      final AutoMutePojo _result;
      if(_cursor.moveToFirst()) {
        _result = new AutoMutePojo();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setMute(_cursor.getString(_cursorIndexOfMute));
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
