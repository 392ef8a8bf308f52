/*
 * Implements QuestionDao on a RoomDatabase, moving QuestionsPojo objects to and from the
 * QuestionsPojo table and QuestionDetailsPojo objects to and from the QuestionDetailsPojo table.
 * The constructor builds one reusable insert adapter and one update adapter per entity, plus a
 * shared delete statement, all bound to the same database handle. The write methods run these
 * inside a transaction. The read methods build a pooled query, open a cursor and copy the first
 * matching row into a new object, returning null when nothing matches. Each method closes or
 * releases whatever cursor or statement it took, even when an exception is thrown.
 */
package com.elratra.timetable.databaseaccess;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elratra.timetable.objects.QuestionDetailsPojo;
import com.elratra.timetable.objects.QuestionsPojo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionDao_Impl implements QuestionDao {
  // Database that every adapter and statement below is bound to; it also supplies the transactions
  // and query execution used by each method.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement for QuestionsPojo; only insertOnlySingleValue
  // uses it.
  private final EntityInsertionAdapter __insertionAdapterOfQuestionsPojo;

  // Insert counterpart for QuestionDetailsPojo, used by insertOnlySingleQuestionDetails.
  private final EntityInsertionAdapter __insertionAdapterOfQuestionDetailsPojo;

  // Updates the QuestionsPojo row matched by the object's id; used by updateQuestion.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfQuestionsPojo;

  // Updates the QuestionDetailsPojo row matched by the object's id; used by updateQuestionDetails.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfQuestionDetailsPojo;

  // One compiled DELETE statement that deleteQuestions acquires and releases on each call so later
  // calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestions;

  public QuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionsPojo = new EntityInsertionAdapter<QuestionsPojo>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an object still holding id 0 lets the database
        // pick the key instead of storing 0; any other id is written as given. OR REPLACE means a
        // row that clashes on a unique key is replaced rather than making the insert fail.
        // Example: id 0 binds NULL, id 7 binds 7.
        return "INSERT OR REPLACE INTO `QuestionsPojo`(`id`,`questionTitle`,`questionDescription`,`questionID`,`subjectID`,`returnQuestionID`,`questionColor`,`questionShared`,`question_values`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionsPojo value) {
        // Parameter indexes are 1-based and must follow the column order in createQuery; the ten
        // binds here match the ten listed columns.
        stmt.bindLong(1, value.getId());
        // Each string field is bound with bindNull when it is null, so SQL NULL reaches the column
        // instead of passing null to bindString.
        if (value.getQuestionTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestionTitle());
        }
        if (value.getQuestionDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionDescription());
        }
        stmt.bindLong(4, value.getQuestionID());
        stmt.bindLong(5, value.getSubjectID());
        stmt.bindLong(6, value.getReturnQuestionID());
        if (value.getQuestionColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getQuestionColor());
        }
        stmt.bindLong(8, value.getQuestionShared());
        if (value.getQuestion_values() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getQuestion_values());
        }
        stmt.bindLong(10, value.getUser_id());
      }
    };
    this.__insertionAdapterOfQuestionDetailsPojo = new EntityInsertionAdapter<QuestionDetailsPojo>(__db) {
      @Override
      public String createQuery() {
        // Same nullif(?, 0) rule for the id as the QuestionsPojo insert: 0 lets the database
        // assign the key, and other values are kept.
        return "INSERT OR REPLACE INTO `QuestionDetailsPojo`(`id`,`questionID`,`subjectID`,`userID`,`returnQuestionID`,`questionDeatilsValue`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionDetailsPojo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getQuestionID());
        stmt.bindLong(3, value.getSubjectID());
        stmt.bindLong(4, value.getUserID());
        stmt.bindLong(5, value.getReturnQuestionID());
        if (value.getQuestionDeatilsValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQuestionDeatilsValue());
        }
      }
    };
    this.__updateAdapterOfQuestionsPojo = new EntityDeletionOrUpdateAdapter<QuestionsPojo>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice, once in SET as parameter 1 and once in WHERE as parameter 11, and
        // both come from getId. The key is therefore rewritten with its own value, and only rows
        // with that id change. OR ABORT makes a constraint violation fail the statement with an
        // exception.
        return "UPDATE OR ABORT `QuestionsPojo` SET `id` = ?,`questionTitle` = ?,`questionDescription` = ?,`questionID` = ?,`subjectID` = ?,`returnQuestionID` = ?,`questionColor` = ?,`questionShared` = ?,`question_values` = ?,`user_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionsPojo value) {
        stmt.bindLong(1, value.getId());
        if (value.getQuestionTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestionTitle());
        }
        if (value.getQuestionDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionDescription());
        }
        stmt.bindLong(4, value.getQuestionID());
        stmt.bindLong(5, value.getSubjectID());
        stmt.bindLong(6, value.getReturnQuestionID());
        if (value.getQuestionColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getQuestionColor());
        }
        stmt.bindLong(8, value.getQuestionShared());
        if (value.getQuestion_values() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getQuestion_values());
        }
        stmt.bindLong(10, value.getUser_id());
        // Parameter 11 is the WHERE id; an object whose id matches no row updates nothing.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__updateAdapterOfQuestionDetailsPojo = new EntityDeletionOrUpdateAdapter<QuestionDetailsPojo>(__db) {
      @Override
      public String createQuery() {
        // Same shape as the QuestionsPojo update: parameter 1 sets id and parameter 7 selects the
        // row by that same id.
        return "UPDATE OR ABORT `QuestionDetailsPojo` SET `id` = ?,`questionID` = ?,`subjectID` = ?,`userID` = ?,`returnQuestionID` = ?,`questionDeatilsValue` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionDetailsPojo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getQuestionID());
        stmt.bindLong(3, value.getSubjectID());
        stmt.bindLong(4, value.getUserID());
        stmt.bindLong(5, value.getReturnQuestionID());
        if (value.getQuestionDeatilsValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQuestionDeatilsValue());
        }
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteQuestions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on questionID rather than the id column, so every row carrying that questionID
        // is removed, not just one.
        final String _query = "DELETE FROM QuestionsPojo WHERE questionID=?";
        return _query;
      }
    };
  }

  // Inserts or replaces one question and returns the row id reported for it. The transaction
  // commits only if setTransactionSuccessful is reached, so an exception from the insert is rolled
  // back in endTransaction.
  @Override
  public long insertOnlySingleValue(QuestionsPojo questionsPojo) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfQuestionsPojo.insertAndReturnId(questionsPojo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same flow as insertOnlySingleValue for a QuestionDetailsPojo: one insert-or-replace in its own
  // transaction, returning the row id.
  @Override
  public long insertOnlySingleQuestionDetails(QuestionDetailsPojo questionDetailsPojo) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfQuestionDetailsPojo.insertAndReturnId(questionDetailsPojo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the stored row whose id equals the object's id and returns how many
  // rows were changed.
  @Override
  public int updateQuestion(QuestionsPojo questionsPojo) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // _total starts at 0 and takes handle's count of changed rows, so a missing row gives 0
      // rather than an exception.
      _total +=__updateAdapterOfQuestionsPojo.handle(questionsPojo);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Same as updateQuestion for a QuestionDetailsPojo, matched on its id and returning the
  // changed-row count.
  @Override
  public int updateQuestionDetails(QuestionDetailsPojo questionDetailsPojo) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfQuestionDetailsPojo.handle(questionDetailsPojo);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes all questions with this questionID inside a transaction; the deleted-row count from
  // executeUpdateDelete is dropped, so callers cannot tell whether anything matched.
  @Override
  public void deleteQuestions(int questionID) {
    // The shared statement is taken before the transaction begins and handed back in the finally
    // block after it ends, so it is released even if binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestions.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, questionID);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuestions.release(_stmt);
    }
  }

  // Returns the first QuestionsPojo row whose questionID matches, or null when none does; if
  // several rows share that questionID, only the first one the cursor yields is returned.
  @Override
  public QuestionsPojo getSingleQuestion(int questionID) {
    final String _sql = "SELECT * FROM QuestionsPojo WHERE questionID=?";
    // Takes a pooled query object sized for one argument; the finally block releases it so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionID);
    // The cursor holds the result set until the finally block closes it.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read; getColumnIndexOrThrow
      // throws IllegalArgumentException if a column is absent, and the finally block still closes
      // the cursor.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuestionTitle = _cursor.getColumnIndexOrThrow("questionTitle");
      final int _cursorIndexOfQuestionDescription = _cursor.getColumnIndexOrThrow("questionDescription");
      final int _cursorIndexOfQuestionID = _cursor.getColumnIndexOrThrow("questionID");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfReturnQuestionID = _cursor.getColumnIndexOrThrow("returnQuestionID");
      final int _cursorIndexOfQuestionColor = _cursor.getColumnIndexOrThrow("questionColor");
      final int _cursorIndexOfQuestionShared = _cursor.getColumnIndexOrThrow("questionShared");
      final int _cursorIndexOfQuestionValues = _cursor.getColumnIndexOrThrow("question_values");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final QuestionsPojo _result;
      // moveToFirst is false on an empty result, which leads to the null branch; otherwise only
      // this first row is copied.
      if(_cursor.moveToFirst()) {
        _result = new QuestionsPojo();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setQuestionTitle(_cursor.getString(_cursorIndexOfQuestionTitle));
        _result.setQuestionDescription(_cursor.getString(_cursorIndexOfQuestionDescription));
        _result.setQuestionID(_cursor.getInt(_cursorIndexOfQuestionID));
        _result.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
        _result.setReturnQuestionID(_cursor.getInt(_cursorIndexOfReturnQuestionID));
        _result.setQuestionColor(_cursor.getString(_cursorIndexOfQuestionColor));
        _result.setQuestionShared(_cursor.getInt(_cursorIndexOfQuestionShared));
        _result.setQuestion_values(_cursor.getString(_cursorIndexOfQuestionValues));
        _result.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query object goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a single object: the first QuestionsPojo row whose user_id matches, or null when that
  // user has none.
  @Override
  public QuestionsPojo getQuestions(int userID) {
    final String _sql = "SELECT * FROM QuestionsPojo WHERE user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuestionTitle = _cursor.getColumnIndexOrThrow("questionTitle");
      final int _cursorIndexOfQuestionDescription = _cursor.getColumnIndexOrThrow("questionDescription");
      final int _cursorIndexOfQuestionID = _cursor.getColumnIndexOrThrow("questionID");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfReturnQuestionID = _cursor.getColumnIndexOrThrow("returnQuestionID");
      final int _cursorIndexOfQuestionColor = _cursor.getColumnIndexOrThrow("questionColor");
      final int _cursorIndexOfQuestionShared = _cursor.getColumnIndexOrThrow("questionShared");
      final int _cursorIndexOfQuestionValues = _cursor.getColumnIndexOrThrow("question_values");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final QuestionsPojo _result;
      if(_cursor.moveToFirst()) {
        _result = new QuestionsPojo();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setQuestionTitle(_cursor.getString(_cursorIndexOfQuestionTitle));
        _result.setQuestionDescription(_cursor.getString(_cursorIndexOfQuestionDescription));
        _result.setQuestionID(_cursor.getInt(_cursorIndexOfQuestionID));
        _result.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
        _result.setReturnQuestionID(_cursor.getInt(_cursorIndexOfReturnQuestionID));
        _result.setQuestionColor(_cursor.getString(_cursorIndexOfQuestionColor));
        _result.setQuestionShared(_cursor.getInt(_cursorIndexOfQuestionShared));
        _result.setQuestion_values(_cursor.getString(_cursorIndexOfQuestionValues));
        _result.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on both user_id and questionShared and returns only the first matching row, or null.
  // Example: userID 5 and shared 1 match rows with user_id 5 and questionShared 1.
  @Override
  public QuestionsPojo getQuestionsList(int userID, int shared) {
    final String _sql = "SELECT * FROM QuestionsPojo WHERE user_id=? and questionShared=?";
    // The 2 is the argument count; userID binds to the first ? and shared to the second, so their
    // order must match the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, shared);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuestionTitle = _cursor.getColumnIndexOrThrow("questionTitle");
      final int _cursorIndexOfQuestionDescription = _cursor.getColumnIndexOrThrow("questionDescription");
      final int _cursorIndexOfQuestionID = _cursor.getColumnIndexOrThrow("questionID");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfReturnQuestionID = _cursor.getColumnIndexOrThrow("returnQuestionID");
      final int _cursorIndexOfQuestionColor = _cursor.getColumnIndexOrThrow("questionColor");
      final int _cursorIndexOfQuestionShared = _cursor.getColumnIndexOrThrow("questionShared");
      final int _cursorIndexOfQuestionValues = _cursor.getColumnIndexOrThrow("question_values");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final QuestionsPojo _result;
      if(_cursor.moveToFirst()) {
        _result = new QuestionsPojo();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setQuestionTitle(_cursor.getString(_cursorIndexOfQuestionTitle));
        _result.setQuestionDescription(_cursor.getString(_cursorIndexOfQuestionDescription));
        _result.setQuestionID(_cursor.getInt(_cursorIndexOfQuestionID));
        _result.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
        _result.setReturnQuestionID(_cursor.getInt(_cursorIndexOfReturnQuestionID));
        _result.setQuestionColor(_cursor.getString(_cursorIndexOfQuestionColor));
        _result.setQuestionShared(_cursor.getInt(_cursorIndexOfQuestionShared));
        _result.setQuestion_values(_cursor.getString(_cursorIndexOfQuestionValues));
        _result.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first QuestionDetailsPojo row for the questionID, or null when there is none.
  @Override
  public QuestionDetailsPojo getQuestionDetails(int questionID) {
    final String _sql = "SELECT * FROM QuestionDetailsPojo WHERE questionID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuestionID = _cursor.getColumnIndexOrThrow("questionID");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
      final int _cursorIndexOfReturnQuestionID = _cursor.getColumnIndexOrThrow("returnQuestionID");
      final int _cursorIndexOfQuestionDeatilsValue = _cursor.getColumnIndexOrThrow("questionDeatilsValue");
      final QuestionDetailsPojo _result;
      if(_cursor.moveToFirst()) {
        _result = new QuestionDetailsPojo();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setQuestionID(_cursor.getInt(_cursorIndexOfQuestionID));
        _result.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
        _result.setUserID(_cursor.getInt(_cursorIndexOfUserID));
        _result.setReturnQuestionID(_cursor.getInt(_cursorIndexOfReturnQuestionID));
        _result.setQuestionDeatilsValue(_cursor.getString(_cursorIndexOfQuestionDeatilsValue));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same query and mapping as getQuestionDetails, so both return the same first row, or
  // null, for a given questionID.
  @Override
  public QuestionDetailsPojo getSingleQuestionDetailsByID(int questionID) {
    final String _sql = "SELECT * FROM QuestionDetailsPojo WHERE questionID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuestionID = _cursor.getColumnIndexOrThrow("questionID");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
      final int _cursorIndexOfReturnQuestionID = _cursor.getColumnIndexOrThrow("returnQuestionID");
      final int _cursorIndexOfQuestionDeatilsValue = _cursor.getColumnIndexOrThrow("questionDeatilsValue");
      final QuestionDetailsPojo _result;
      if(_cursor.moveToFirst()) {
        _result = new QuestionDetailsPojo();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setQuestionID(_cursor.getInt(_cursorIndexOfQuestionID));
        _result.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
        _result.setUserID(_cursor.getInt(_cursorIndexOfUserID));
        _result.setReturnQuestionID(_cursor.getInt(_cursorIndexOfReturnQuestionID));
        _result.setQuestionDeatilsValue(_cursor.getString(_cursorIndexOfQuestionDeatilsValue));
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
