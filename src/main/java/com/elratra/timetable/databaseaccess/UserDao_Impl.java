/*
 * Implements UserDao on a RoomDatabase with four statement adapters: two inserts that differ only
 * in conflict mode, a delete keyed by id, and a full-row update keyed by id. Each write wraps its
 * adapter call in a transaction and marks it successful only after the call returns, so a thrown
 * constraint error rolls everything back in endTransaction. The lookup binds the userID into a
 * pooled query, copies the first cursor row column by column into a new TimeTableUser, and closes
 * the cursor before releasing the query.
 */
package com.elratra.timetable.databaseaccess;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elratra.timetable.objects.TimeTableUser;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  // Used only by insertOnlySingleUser.
  private final EntityInsertionAdapter __insertionAdapterOfTimeTableUser;

  // A second insert adapter is kept because insertMultipleUsers needs ABORT while
  // insertOnlySingleUser uses REPLACE.
  private final EntityInsertionAdapter __insertionAdapterOfTimeTableUserOrAbort;

  // Matches rows by id alone; the other fields of the passed user play no part.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTimeTableUser;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTimeTableUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeTableUser = new EntityInsertionAdapter<TimeTableUser>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound through nullif as NULL so the database picks the key. The seven
        // placeholders follow the column list in order.
        return "INSERT OR REPLACE INTO `TimeTableUser`(`id`,`name`,`email`,`phoneNumber`,`country`,`userID`,`otherCountryPhonenNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeTableUser value) {
        // Android's bindString rejects null, so each nullable text field gets an explicit bindNull
        // branch. userID is an int and is always bound as a long.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNumber());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountry());
        }
        stmt.bindLong(6, value.getUserID());
        if (value.getOtherCountryPhonenNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOtherCountryPhonenNumber());
        }
      }
    };
    this.__insertionAdapterOfTimeTableUserOrAbort = new EntityInsertionAdapter<TimeTableUser>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binding as the REPLACE insert. A key or unique clash here throws
        // instead of overwriting the stored row.
        return "INSERT OR ABORT INTO `TimeTableUser`(`id`,`name`,`email`,`phoneNumber`,`country`,`userID`,`otherCountryPhonenNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeTableUser value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNumber());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountry());
        }
        stmt.bindLong(6, value.getUserID());
        if (value.getOtherCountryPhonenNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOtherCountryPhonenNumber());
        }
      }
    };
    this.__deletionAdapterOfTimeTableUser = new EntityDeletionOrUpdateAdapter<TimeTableUser>(__db) {
      @Override
      public String createQuery() {
        // A user object with id 0 deletes nothing unless a stored row actually has id 0.
        return "DELETE FROM `TimeTableUser` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeTableUser value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTimeTableUser = new EntityDeletionOrUpdateAdapter<TimeTableUser>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1–7 carry the new values, and placeholder 8 is the id used to find the row.
        return "UPDATE OR ABORT `TimeTableUser` SET `id` = ?,`name` = ?,`email` = ?,`phoneNumber` = ?,`country` = ?,`userID` = ?,`otherCountryPhonenNumber` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeTableUser value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNumber());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountry());
        }
        stmt.bindLong(6, value.getUserID());
        if (value.getOtherCountryPhonenNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOtherCountryPhonenNumber());
        }
        // The id is bound a second time for the WHERE clause. The row is therefore located by the
        // same id that is written back, so this update cannot change a user's id.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public long insertOnlySingleUser(TimeTableUser timeTableUser) {
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted or replaced row.
      long _result = __insertionAdapterOfTimeTableUser.insertAndReturnId(timeTableUser);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleUsers(List<TimeTableUser> timeTableUser) {
    __db.beginTransaction();
    try {
      // All list elements are inserted inside this single transaction. If the third of five users
      // clashes, the exception skips setTransactionSuccessful, and the first two inserts are
      // rolled back too.
      __insertionAdapterOfTimeTableUserOrAbort.insert(timeTableUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser(TimeTableUser timeTableUser) {
    __db.beginTransaction();
    try {
      // The changed-row count from handle is discarded, so deleting a user that is not stored
      // returns silently.
      __deletionAdapterOfTimeTableUser.handle(timeTableUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUser(TimeTableUser userData) {
    __db.beginTransaction();
    try {
      // As with delete, a user whose id matches no row leaves the table unchanged and nothing is
      // reported.
      __updateAdapterOfTimeTableUser.handle(userData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TimeTableUser fetchOneUserbyUserID(int subID) {
    // Matches the userID column, not the primary key id used by delete and update.
    final String _sql = "SELECT * FROM TimeTableUser WHERE userID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
      final int _cursorIndexOfOtherCountryPhonenNumber = _cursor.getColumnIndexOrThrow("otherCountryPhonenNumber");
      final TimeTableUser _result;
      // Only the first matching row is mapped. When no user has this userID, the method returns
      // null.
      if(_cursor.moveToFirst()) {
        _result = new TimeTableUser();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
        _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _result.setUserID(_cursor.getInt(_cursorIndexOfUserID));
        _result.setOtherCountryPhonenNumber(_cursor.getString(_cursorIndexOfOtherCountryPhonenNumber));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }
}
