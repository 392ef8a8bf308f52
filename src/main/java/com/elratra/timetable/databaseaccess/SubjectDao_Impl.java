/*
 * Maps the SubjectDao interface onto a RoomDatabase by running SQL against the Subject and
 * SubjectDetails tables, plus one delete against TimeTableUser. The constructor builds every write
 * statement once: insertion adapters, update and delete adapters, and shared single statements.
 * Each one holds its SQL text and a bind routine that copies pojo fields or method arguments into
 * numbered placeholders. Every write method runs its statement between beginTransaction,
 * setTransactionSuccessful and endTransaction, so a thrown exception rolls the change back. Every
 * read takes a pooled RoomSQLiteQuery, runs it and copies cursor columns into InsertSubjectPojo or
 * InsertSubjectDetailsPojo objects, or into a single int or String. It then closes the cursor and
 * releases the query in finally.
 */
package com.elratra.timetable.databaseaccess;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.objects.TimeTableUser;

import java.util.ArrayList;
import java.util.List;

/**
 * All fields are final and set once in the constructor, and no method stores anything between
 * calls. Each result therefore depends only on the arguments and the current contents of the
 * database.
 */
public final class SubjectDao_Impl implements SubjectDao {
  /**
   * The database that every adapter, shared statement and query below is bound to; its transaction
   * calls bracket each write method.
   */
  private final RoomDatabase __db;

  /**
   * Writes every Subject column with INSERT OR REPLACE and is used only by insertOnlySingleValue.
   * When a row with the same id already exists, SQLite deletes it and inserts the new values
   * instead of raising a key error.
   */
  private final EntityInsertionAdapter __insertionAdapterOfInsertSubjectPojo;

  /**
   * Same column mapping as the adapter above, but with INSERT OR ABORT, so a key conflict throws
   * instead of replacing. Used by insertMultipleSubjects.
   */
  private final EntityInsertionAdapter __insertionAdapterOfInsertSubjectPojo_1;

  /**
   * Writes all seventeen SubjectDetails columns with INSERT OR REPLACE and is used only by
   * insertSubjectDetails, so an existing id is overwritten rather than rejected.
   */
  private final EntityInsertionAdapter __insertionAdapterOfInsertSubjectDetailsPojo;

  /**
   * Deletes a TimeTableUser row matched on id alone and is used by deleteUser. The other fields of
   * the passed object play no part in the match.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTimeTableUser;

  /**
   * Rewrites all eight Subject columns of the row whose id equals the pojo's id; updateSubject is
   * its only caller.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfInsertSubjectPojo;

  /**
   * Rewrites all seventeen SubjectDetails columns of the row whose id equals the pojo's id;
   * updateSubjectDetails is its only caller.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfInsertSubjectDetailsPojo;

  /**
   * Compiled once and reused by updateSubjectID, which must acquire it before use and release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSubjectID;

  /**
   * Reused by deleteAllCalsses to clear all Subject rows of one timetable.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCalsses;

  /**
   * Reused by deleteSubjectDetails; it carries the same SQL text as the statement used by
   * deletefromadapter, but each keeps its own instance.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSubjectDetails;

  /**
   * Reused by deletefromadapter to delete a SubjectDetails row by id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletefromadapter;

  /**
   * Reused by updateSubjectDetailSubjectID to set returnSubjectID on one SubjectDetails row.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSubjectDetailSubjectID;

  /**
   * Reused by deleteAllCalssesPeriods to clear all SubjectDetails rows of one timetable.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCalssesPeriods;

  /**
   * Each anonymous subclass supplies only createQuery and, for entity adapters, bind; the
   * androidx.room base classes compile and execute the SQL. In every adapter the bind order must
   * match the column order in its createQuery string. Moving a column in one without the other
   * silently writes values into the wrong columns, because all placeholders are positional.
   */
  public SubjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInsertSubjectPojo = new EntityInsertionAdapter<InsertSubjectPojo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL and passes any other id through unchanged. For
        // example, id 0 is inserted with a NULL id rather than a literal 0. Id 5 is inserted as 5
        // and, because of OR REPLACE, overwrites a row already keyed 5.
        return "INSERT OR REPLACE INTO `Subject`(`id`,`subjectID`,`subjectTitle`,`teacherName`,`subjectColorCode`,`timeTableId`,`returnSubjectID`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsertSubjectPojo value) {
        // The key is read straight from the public field id, while the other seven values come
        // through getters. All eight follow the column list order: id, subjectID, subjectTitle,
        // teacherName, subjectColorCode, timeTableId, returnSubjectID, userId.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getSubjectID());
        // Each nullable text value takes one of two branches: null becomes SQL NULL through
        // bindNull, otherwise bindString is used. As a result, bindString is never handed null.
        if (value.getSubjectTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubjectTitle());
        }
        if (value.getTeacherName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTeacherName());
        }
        if (value.getSubjectColorCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubjectColorCode());
        }
        // The numeric values get no null branch and no nullif, so whatever number the getter
        // yields is stored as is. That includes 0, which for these columns stays 0 instead of
        // becoming NULL.
        stmt.bindLong(6, value.getTimeTableId());
        stmt.bindLong(7, value.getReturnSubjectID());
        stmt.bindLong(8, value.getUserId());
      }
    };
    this.__insertionAdapterOfInsertSubjectPojo_1 = new EntityInsertionAdapter<InsertSubjectPojo>(__db) {
      @Override
      public String createQuery() {
        // ABORT: on a key or constraint conflict the statement throws. setTransactionSuccessful in
        // insertMultipleSubjects is then never reached, so rows already inserted from the same list
        // are rolled back as well.
        return "INSERT OR ABORT INTO `Subject`(`id`,`subjectID`,`subjectTitle`,`teacherName`,`subjectColorCode`,`timeTableId`,`returnSubjectID`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsertSubjectPojo value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getSubjectID());
        if (value.getSubjectTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubjectTitle());
        }
        if (value.getTeacherName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTeacherName());
        }
        if (value.getSubjectColorCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubjectColorCode());
        }
        stmt.bindLong(6, value.getTimeTableId());
        stmt.bindLong(7, value.getReturnSubjectID());
        stmt.bindLong(8, value.getUserId());
      }
    };
    this.__insertionAdapterOfInsertSubjectDetailsPojo = new EntityInsertionAdapter<InsertSubjectDetailsPojo>(__db) {
      @Override
      public String createQuery() {
        // from and to are wrapped in backticks because both are SQL keywords and would not parse
        // as bare column names. The update statement quotes them the same way, and the reads look
        // them up by plain name through getColumnIndexOrThrow.
        return "INSERT OR REPLACE INTO `SubjectDetails`(`id`,`subjectID`,`returnSubjectID`,`teacher_name`,`subject_color`,`userId`,`day`,`period`,`from`,`to`,`room`,`timetableID`,`peroidSec`,`periodPrev`,`subjectdetailID`,`subjectTitle`,`position`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsertSubjectDetailsPojo value) {
        // Placeholder 1 is the id and passes through nullif, so 0 becomes NULL as in the Subject
        // adapter. Placeholders 2 to 17 follow the column list one for one.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSubjectID());
        stmt.bindLong(3, value.getReturnSubjectID());
        if (value.getTeacher_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTeacher_name());
        }
        if (value.getSubject_color() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubject_color());
        }
        stmt.bindLong(6, value.getUserId());
        if (value.getDay() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDay());
        }
        if (value.getPeriod() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPeriod());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFrom());
        }
        if (value.getTo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTo());
        }
        if (value.getRoom() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRoom());
        }
        // timetableID, subjectdetailID and position are numeric and bound without a null check,
        // like subjectID, returnSubjectID and userId above.
        stmt.bindLong(12, value.getTimetableID());
        if (value.getPeroidSec() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPeroidSec());
        }
        if (value.getPeriodPrev() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPeriodPrev());
        }
        stmt.bindLong(15, value.getSubjectdetailID());
        if (value.getSubjectTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSubjectTitle());
        }
        // position fills the seventeenth and last placeholder, matching the seventeen columns and
        // seventeen question marks in the statement.
        stmt.bindLong(17, value.getPosition());
      }
    };
    this.__deletionAdapterOfTimeTableUser = new EntityDeletionOrUpdateAdapter<TimeTableUser>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is bound. A TimeTableUser holding the right id removes the row even
        // if its other fields differ from what is stored, and one with an unknown id removes
        // nothing.
        return "DELETE FROM `TimeTableUser` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeTableUser value) {
        // getId supplies the single WHERE value; no other accessor of TimeTableUser is called
        // here.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfInsertSubjectPojo = new EntityDeletionOrUpdateAdapter<InsertSubjectPojo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, so updateSubject never reaches
        // setTransactionSuccessful and the change is rolled back. SET id and WHERE id both receive
        // value.id, so the key itself is never changed by this statement. When no row has that id,
        // nothing is written and handle reports 0.
        return "UPDATE OR ABORT `Subject` SET `id` = ?,`subjectID` = ?,`subjectTitle` = ?,`teacherName` = ?,`subjectColorCode` = ?,`timeTableId` = ?,`returnSubjectID` = ?,`userId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsertSubjectPojo value) {
        // Placeholders 1 to 8 are the SET values in column order and mirror the insertion
        // adapter's binding. Unlike the insert, the id is not wrapped in nullif here, so an id of
        // 0 is matched literally.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getSubjectID());
        if (value.getSubjectTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubjectTitle());
        }
        if (value.getTeacherName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTeacherName());
        }
        if (value.getSubjectColorCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubjectColorCode());
        }
        stmt.bindLong(6, value.getTimeTableId());
        stmt.bindLong(7, value.getReturnSubjectID());
        stmt.bindLong(8, value.getUserId());
        // Placeholder 9 feeds the WHERE clause and repeats value.id from placeholder 1; both must
        // read the same value or the row's key would change.
        stmt.bindLong(9, value.id);
      }
    };
    this.__updateAdapterOfInsertSubjectDetailsPojo = new EntityDeletionOrUpdateAdapter<InsertSubjectDetailsPojo>(__db) {
      @Override
      public String createQuery() {
        // Eighteen placeholders: seventeen SET values in column order followed by one for the
        // WHERE id. OR ABORT makes a constraint violation throw and roll back
        // updateSubjectDetails.
        return "UPDATE OR ABORT `SubjectDetails` SET `id` = ?,`subjectID` = ?,`returnSubjectID` = ?,`teacher_name` = ?,`subject_color` = ?,`userId` = ?,`day` = ?,`period` = ?,`from` = ?,`to` = ?,`room` = ?,`timetableID` = ?,`peroidSec` = ?,`periodPrev` = ?,`subjectdetailID` = ?,`subjectTitle` = ?,`position` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsertSubjectDetailsPojo value) {
        // As in the Subject update, the id is bound without nullif. A pojo with id 0 therefore
        // only matches a row stored with id 0.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSubjectID());
        stmt.bindLong(3, value.getReturnSubjectID());
        if (value.getTeacher_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTeacher_name());
        }
        if (value.getSubject_color() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubject_color());
        }
        stmt.bindLong(6, value.getUserId());
        if (value.getDay() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDay());
        }
        if (value.getPeriod() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPeriod());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFrom());
        }
        if (value.getTo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTo());
        }
        if (value.getRoom() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRoom());
        }
        stmt.bindLong(12, value.getTimetableID());
        if (value.getPeroidSec() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPeroidSec());
        }
        if (value.getPeriodPrev() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPeriodPrev());
        }
        stmt.bindLong(15, value.getSubjectdetailID());
        if (value.getSubjectTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSubjectTitle());
        }
        stmt.bindLong(17, value.getPosition());
        // Placeholder 18 repeats getId for the WHERE clause; it must equal placeholder 1 so the
        // update never moves the row to another key.
        stmt.bindLong(18, value.getId());
      }
    };
    this.__preparedStmtOfUpdateSubjectID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new returnSubjectID and the second selects the row by id.
        // updateSubjectID binds its arguments in exactly that order.
        String _query = "UPDATE Subject SET returnSubjectID=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCalsses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only the Subject table. SubjectDetails rows of the same timetable are cleared by
        // the separate deleteAllCalssesPeriods statement.
        String _query = "DELETE FROM Subject WHERE timeTableId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSubjectDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the SubjectDetails rows whose id equals the single argument; an id with no row
        // deletes nothing and raises no error.
        String _query = "DELETE FROM SubjectDetails WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletefromadapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Identical SQL to the deleteSubjectDetails statement, kept in a separate
        // SharedSQLiteStatement so the two methods never compete for the same compiled instance.
        String _query = "DELETE FROM SubjectDetails WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSubjectDetailSubjectID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The argument order matches the Subject version: the new returnSubjectID comes first and
        // the row id second.
        String _query = "UPDATE SubjectDetails SET returnSubjectID=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCalssesPeriods = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SubjectDetails insert names this column timetableID. SQLite compares column names
        // without regard to case, so timeTableId here refers to the same column.
        String _query = "DELETE FROM SubjectDetails WHERE timeTableId=?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one Subject row and returns the row id that insertAndReturnId reports for
   * the insert. If the statement throws, the exception reaches the caller and
   * setTransactionSuccessful is skipped. endTransaction in finally then rolls back, so no partial
   * row remains.
   */
  @Override
  public long insertOnlySingleValue(final InsertSubjectPojo insertSubjectPojo) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfInsertSubjectPojo.insertAndReturnId(insertSubjectPojo);
      // setTransactionSuccessful has to come after the work and before endTransaction.
      // endTransaction commits only when it has been called and otherwise rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts each pojo of the list in turn inside one transaction through the OR ABORT adapter. An
   * empty list inserts nothing and the empty transaction still commits. No row ids are returned,
   * so callers that need the new keys must read them back.
   */
  @Override
  public void insertMultipleSubjects(final List<InsertSubjectPojo> insertSubjectPojo) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfInsertSubjectPojo_1.insert(insertSubjectPojo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one SubjectDetails row and returns the row id SQLite reports. An existing
   * id is overwritten in full, including its columns left null in the pojo.
   */
  @Override
  public long insertSubjectDetails(final InsertSubjectDetailsPojo insertsubdetails) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfInsertSubjectDetailsPojo.insertAndReturnId(insertsubdetails);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by the user's id inside a transaction. The row count from handle is discarded, so the
   * caller cannot tell whether any row matched.
   */
  @Override
  public void deleteUser(final TimeTableUser timeTableUser) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTimeTableUser.handle(timeTableUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of Subject rows rewritten: the rows whose id equals the pojo's id, or 0
   * when none does. _total starts at 0 and receives the one handle result.
   */
  @Override
  public int updateSubject(final InsertSubjectPojo insertSubjectPojo) {
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfInsertSubjectPojo.handle(insertSubjectPojo);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same flow as updateSubject for SubjectDetails. The return value is the count of rows matched
   * by id, and 0 means nothing was changed.
   */
  @Override
  public int updateSubjectDetails(final InsertSubjectDetailsPojo insertsubdetails) {
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfInsertSubjectDetailsPojo.handle(insertsubdetails);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Acquires the shared statement before the transaction starts. The argument id is bound to
   * placeholder 1, the new returnSubjectID, and subjectID to placeholder 2, the row selector. For
   * example, updateSubjectID(42, 7) sets returnSubjectID to 42 on the Subject row whose id is 7.
   * It returns the number of rows changed, 0 if no row has id 7.
   */
  @Override
  public int updateSubjectID(final int id, final int subjectID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubjectID.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, subjectID);
      // executeUpdateDelete returns the number of rows the UPDATE changed, and that count is
      // passed back unchanged.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release runs in finally after endTransaction, so the shared instance goes back even when
      // binding or execution throws. Leaving it acquired would keep it marked in use, and later
      // calls could not reuse it.
      __preparedStmtOfUpdateSubjectID.release(_stmt);
    }
  }

  /**
   * Deletes every Subject row whose timeTableId equals the argument, for example all subjects of
   * timetable 3. A timetable with no subjects makes this a no-op, and the number of deleted rows
   * is not returned.
   */
  @Override
  public void deleteAllCalsses(final int timetableID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCalsses.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, timetableID);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCalsses.release(_stmt);
    }
  }

  /**
   * Deletes the SubjectDetails rows with the given id inside its own transaction. Calling it twice
   * with the same id is harmless because the second call matches nothing.
   */
  @Override
  public void deleteSubjectDetails(final int subjectDetailsId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubjectDetails.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, subjectDetailsId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSubjectDetails.release(_stmt);
    }
  }

  /**
   * Runs the same DELETE as deleteSubjectDetails through its own shared statement, so both methods
   * remove the SubjectDetails rows with the given id.
   */
  @Override
  public void deletefromadapter(final int subdetail_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletefromadapter.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, subdetail_id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletefromadapter.release(_stmt);
    }
  }

  /**
   * Mirrors updateSubjectID for SubjectDetails. updateSubjectDetailSubjectID(42, 7) sets
   * returnSubjectID to 42 on the details row with id 7 and returns how many rows changed.
   */
  @Override
  public int updateSubjectDetailSubjectID(final int id, final int subjectID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubjectDetailSubjectID.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, subjectID);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSubjectDetailSubjectID.release(_stmt);
    }
  }

  /**
   * Deletes every SubjectDetails row of one timetable. Called together with deleteAllCalsses, it
   * empties both tables for that timetable, with each delete in its own transaction.
   */
  @Override
  public void deleteAllCalssesPeriods(final int timetableID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCalssesPeriods.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, timetableID);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCalssesPeriods.release(_stmt);
    }
  }

  /**
   * The argument is compared with Subject.id, not with timeTableId. The method returns the whole
   * row as an InsertSubjectPojo, or null when no row has that id.
   */
  @Override
  public InsertSubjectPojo fetchOneSubjectBySubID(final int timetableIds) {
    final String _sql = "SELECT * FROM Subject WHERE id = ?";
    // Takes a pooled query object sized for one argument; release in finally returns it to the
    // pool whether or not reading succeeds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timetableIds);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Every column index is resolved before the row check. A missing column throws from
      // getColumnIndexOrThrow even when the result has no rows.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfSubjectTitle = _cursor.getColumnIndexOrThrow("subjectTitle");
      final int _cursorIndexOfTeacherName = _cursor.getColumnIndexOrThrow("teacherName");
      final int _cursorIndexOfSubjectColorCode = _cursor.getColumnIndexOrThrow("subjectColorCode");
      final int _cursorIndexOfTimeTableId = _cursor.getColumnIndexOrThrow("timeTableId");
      final int _cursorIndexOfReturnSubjectID = _cursor.getColumnIndexOrThrow("returnSubjectID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final InsertSubjectPojo _result;
      // moveToFirst is false for an empty result, which yields null. When several rows match, only
      // the first is read and the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new InsertSubjectPojo();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
        // getString returns null for a NULL column, so a title, teacher or colour stored as NULL
        // comes back as null in the pojo.
        _result.setSubjectTitle(_cursor.getString(_cursorIndexOfSubjectTitle));
        _result.setTeacherName(_cursor.getString(_cursorIndexOfTeacherName));
        _result.setSubjectColorCode(_cursor.getString(_cursorIndexOfSubjectColorCode));
        _result.setTimeTableId(_cursor.getInt(_cursorIndexOfTimeTableId));
        _result.setReturnSubjectID(_cursor.getInt(_cursorIndexOfReturnSubjectID));
        _result.setUserId(_cursor.getInt(_cursorIndexOfUserId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query as fetchOneSubjectBySubID, since SQL keywords are case-insensitive, so
   * both methods return the same row or null for the same id.
   */
  @Override
  public InsertSubjectPojo getSubject(final int subjectID) {
    final String _sql = "SELECT * FROM Subject where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfSubjectTitle = _cursor.getColumnIndexOrThrow("subjectTitle");
      final int _cursorIndexOfTeacherName = _cursor.getColumnIndexOrThrow("teacherName");
      final int _cursorIndexOfSubjectColorCode = _cursor.getColumnIndexOrThrow("subjectColorCode");
      final int _cursorIndexOfTimeTableId = _cursor.getColumnIndexOrThrow("timeTableId");
      final int _cursorIndexOfReturnSubjectID = _cursor.getColumnIndexOrThrow("returnSubjectID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final InsertSubjectPojo _result;
      if(_cursor.moveToFirst()) {
        _result = new InsertSubjectPojo();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
        _result.setSubjectTitle(_cursor.getString(_cursorIndexOfSubjectTitle));
        _result.setTeacherName(_cursor.getString(_cursorIndexOfTeacherName));
        _result.setSubjectColorCode(_cursor.getString(_cursorIndexOfSubjectColorCode));
        _result.setTimeTableId(_cursor.getInt(_cursorIndexOfTimeTableId));
        _result.setReturnSubjectID(_cursor.getInt(_cursorIndexOfReturnSubjectID));
        _result.setUserId(_cursor.getInt(_cursorIndexOfUserId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches on returnSubjectID instead of the key. If several Subject rows share that value, only
   * the first the cursor yields is returned; the query has no ORDER BY to fix which one that is.
   */
  @Override
  public InsertSubjectPojo getSubjectBasedOnReturnID(final int subjectReturnID_ID) {
    final String _sql = "SELECT * FROM Subject WHERE returnSubjectID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectReturnID_ID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfSubjectTitle = _cursor.getColumnIndexOrThrow("subjectTitle");
      final int _cursorIndexOfTeacherName = _cursor.getColumnIndexOrThrow("teacherName");
      final int _cursorIndexOfSubjectColorCode = _cursor.getColumnIndexOrThrow("subjectColorCode");
      final int _cursorIndexOfTimeTableId = _cursor.getColumnIndexOrThrow("timeTableId");
      final int _cursorIndexOfReturnSubjectID = _cursor.getColumnIndexOrThrow("returnSubjectID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final InsertSubjectPojo _result;
      if(_cursor.moveToFirst()) {
        _result = new InsertSubjectPojo();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
        _result.setSubjectTitle(_cursor.getString(_cursorIndexOfSubjectTitle));
        _result.setTeacherName(_cursor.getString(_cursorIndexOfTeacherName));
        _result.setSubjectColorCode(_cursor.getString(_cursorIndexOfSubjectColorCode));
        _result.setTimeTableId(_cursor.getInt(_cursorIndexOfTimeTableId));
        _result.setReturnSubjectID(_cursor.getInt(_cursorIndexOfReturnSubjectID));
        _result.setUserId(_cursor.getInt(_cursorIndexOfUserId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Selects whole rows by title but reads only column 0 by position. That is whichever column the
   * Subject table defines first, not a column looked up by name. It returns 0 when no title
   * matches, and also when subName is null, because comparing with NULL through = is never true in
   * SQL.
   */
  @Override
  public int returnID(final String subName) {
    final String _sql = "SELECT * FROM Subject WHERE subjectTitle = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subName);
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

  /**
   * COUNT(id) always produces exactly one row, so moveToFirst succeeds and the result is the
   * number of Subject rows with that id. A missing id gives 0 through the count itself, not
   * through the else branch.
   */
  @Override
  public int getRowCount(final int subjectID) {
    final String _sql = "SELECT COUNT(id) FROM Subject WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectID);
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

  /**
   * Filters on both timetable and user. ORDER BY id DESC puts the highest id first: rows with ids
   * 3, 9 and 5 come back as 9, 5, 3. When nothing matches, the result is an empty list, never
   * null.
   */
  @Override
  public List<InsertSubjectPojo> getAllSubjects(final int timeTableID, final int userID) {
    final String _sql = "SELECT * FROM Subject where timeTableId =? and userId=? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeTableID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfSubjectTitle = _cursor.getColumnIndexOrThrow("subjectTitle");
      final int _cursorIndexOfTeacherName = _cursor.getColumnIndexOrThrow("teacherName");
      final int _cursorIndexOfSubjectColorCode = _cursor.getColumnIndexOrThrow("subjectColorCode");
      final int _cursorIndexOfTimeTableId = _cursor.getColumnIndexOrThrow("timeTableId");
      final int _cursorIndexOfReturnSubjectID = _cursor.getColumnIndexOrThrow("returnSubjectID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      // The list is presized to the cursor's row count, so adding every row never has to grow it.
      final List<InsertSubjectPojo> _result = new ArrayList<InsertSubjectPojo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and the
      // loop ends after the last one.
      while(_cursor.moveToNext()) {
        final InsertSubjectPojo _item;
        _item = new InsertSubjectPojo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
        _item.setSubjectTitle(_cursor.getString(_cursorIndexOfSubjectTitle));
        _item.setTeacherName(_cursor.getString(_cursorIndexOfTeacherName));
        _item.setSubjectColorCode(_cursor.getString(_cursorIndexOfSubjectColorCode));
        _item.setTimeTableId(_cursor.getInt(_cursorIndexOfTimeTableId));
        _item.setReturnSubjectID(_cursor.getInt(_cursorIndexOfReturnSubjectID));
        _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the whole first Subject row with that exact title, compared case-sensitively by
   * SQLite's default = on text. It returns null when no title matches or when subTitle is null.
   */
  @Override
  public InsertSubjectPojo getSubIdByTitle(final String subTitle) {
    final String _sql = "SELECT * FROM Subject where subjectTitle =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subTitle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subTitle);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfSubjectTitle = _cursor.getColumnIndexOrThrow("subjectTitle");
      final int _cursorIndexOfTeacherName = _cursor.getColumnIndexOrThrow("teacherName");
      final int _cursorIndexOfSubjectColorCode = _cursor.getColumnIndexOrThrow("subjectColorCode");
      final int _cursorIndexOfTimeTableId = _cursor.getColumnIndexOrThrow("timeTableId");
      final int _cursorIndexOfReturnSubjectID = _cursor.getColumnIndexOrThrow("returnSubjectID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final InsertSubjectPojo _result;
      if(_cursor.moveToFirst()) {
        _result = new InsertSubjectPojo();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
        _result.setSubjectTitle(_cursor.getString(_cursorIndexOfSubjectTitle));
        _result.setTeacherName(_cursor.getString(_cursorIndexOfTeacherName));
        _result.setSubjectColorCode(_cursor.getString(_cursorIndexOfSubjectColorCode));
        _result.setTimeTableId(_cursor.getInt(_cursorIndexOfTimeTableId));
        _result.setReturnSubjectID(_cursor.getInt(_cursorIndexOfReturnSubjectID));
        _result.setUserId(_cursor.getInt(_cursorIndexOfUserId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the highest id in Subject, or 0 when the table is empty. With ids 2, 5 and 11 stored,
   * the descending sort with limit 1 yields 11. The query takes no arguments, hence acquire with a
   * count of 0.
   */
  @Override
  public int getSubjectLastRowID() {
    final String _sql = "SELECT id from Subject order by id DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  /**
   * Looks up the first SubjectDetails row matching subjectID, period and day and returns it whole,
   * or null. A null period or day binds SQL NULL, which = never matches, so such a call always
   * returns null.
   */
  @Override
  public InsertSubjectDetailsPojo getsubdetailID(final int subjectID, final String val_peroid,
      final String val_selectedDay) {
    final String _sql = "SELECT * FROM SubjectDetails where subjectID =? AND period= ? AND day=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectID);
    _argIndex = 2;
    if (val_peroid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, val_peroid);
    }
    _argIndex = 3;
    if (val_selectedDay == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, val_selectedDay);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfReturnSubjectID = _cursor.getColumnIndexOrThrow("returnSubjectID");
      final int _cursorIndexOfTeacherName = _cursor.getColumnIndexOrThrow("teacher_name");
      final int _cursorIndexOfSubjectColor = _cursor.getColumnIndexOrThrow("subject_color");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
      final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfRoom = _cursor.getColumnIndexOrThrow("room");
      final int _cursorIndexOfTimetableID = _cursor.getColumnIndexOrThrow("timetableID");
      final int _cursorIndexOfPeroidSec = _cursor.getColumnIndexOrThrow("peroidSec");
      final int _cursorIndexOfPeriodPrev = _cursor.getColumnIndexOrThrow("periodPrev");
      final int _cursorIndexOfSubjectdetailID = _cursor.getColumnIndexOrThrow("subjectdetailID");
      final int _cursorIndexOfSubjectTitle = _cursor.getColumnIndexOrThrow("subjectTitle");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final InsertSubjectDetailsPojo _result;
      if(_cursor.moveToFirst()) {
        _result = new InsertSubjectDetailsPojo();
        // Unlike the Subject reads, which write the id straight into a public field, every
        // SubjectDetails field, id included, is set through a setter.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
        _result.setReturnSubjectID(_cursor.getInt(_cursorIndexOfReturnSubjectID));
        _result.setTeacher_name(_cursor.getString(_cursorIndexOfTeacherName));
        _result.setSubject_color(_cursor.getString(_cursorIndexOfSubjectColor));
        _result.setUserId(_cursor.getInt(_cursorIndexOfUserId));
        _result.setDay(_cursor.getString(_cursorIndexOfDay));
        _result.setPeriod(_cursor.getString(_cursorIndexOfPeriod));
        _result.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _result.setTo(_cursor.getString(_cursorIndexOfTo));
        _result.setRoom(_cursor.getString(_cursorIndexOfRoom));
        _result.setTimetableID(_cursor.getInt(_cursorIndexOfTimetableID));
        _result.setPeroidSec(_cursor.getString(_cursorIndexOfPeroidSec));
        _result.setPeriodPrev(_cursor.getString(_cursorIndexOfPeriodPrev));
        _result.setSubjectdetailID(_cursor.getInt(_cursorIndexOfSubjectdetailID));
        _result.setSubjectTitle(_cursor.getString(_cursorIndexOfSubjectTitle));
        _result.setPosition(_cursor.getInt(_cursorIndexOfPosition));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the SubjectDetails rows for one subject on one day within one timetable, in no
   * guaranteed order. The list is empty when nothing matches or when day is null.
   */
  @Override
  public List<InsertSubjectDetailsPojo> getSubjectDayDetails(final int subjectID, final String day,
      final int timetableID) {
    final String _sql = "SELECT * FROM SubjectDetails where subjectID =? AND day= ? AND timetableID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectID);
    _argIndex = 2;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, timetableID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfReturnSubjectID = _cursor.getColumnIndexOrThrow("returnSubjectID");
      final int _cursorIndexOfTeacherName = _cursor.getColumnIndexOrThrow("teacher_name");
      final int _cursorIndexOfSubjectColor = _cursor.getColumnIndexOrThrow("subject_color");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
      final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfRoom = _cursor.getColumnIndexOrThrow("room");
      final int _cursorIndexOfTimetableID = _cursor.getColumnIndexOrThrow("timetableID");
      final int _cursorIndexOfPeroidSec = _cursor.getColumnIndexOrThrow("peroidSec");
      final int _cursorIndexOfPeriodPrev = _cursor.getColumnIndexOrThrow("periodPrev");
      final int _cursorIndexOfSubjectdetailID = _cursor.getColumnIndexOrThrow("subjectdetailID");
      final int _cursorIndexOfSubjectTitle = _cursor.getColumnIndexOrThrow("subjectTitle");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final List<InsertSubjectDetailsPojo> _result = new ArrayList<InsertSubjectDetailsPojo>(_cursor.getCount());
      // Each row gets a fresh pojo, so the list never holds two references to the same object.
      while(_cursor.moveToNext()) {
        final InsertSubjectDetailsPojo _item;
        _item = new InsertSubjectDetailsPojo();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
        _item.setReturnSubjectID(_cursor.getInt(_cursorIndexOfReturnSubjectID));
        _item.setTeacher_name(_cursor.getString(_cursorIndexOfTeacherName));
        _item.setSubject_color(_cursor.getString(_cursorIndexOfSubjectColor));
        _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
        _item.setDay(_cursor.getString(_cursorIndexOfDay));
        _item.setPeriod(_cursor.getString(_cursorIndexOfPeriod));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _item.setTo(_cursor.getString(_cursorIndexOfTo));
        _item.setRoom(_cursor.getString(_cursorIndexOfRoom));
        _item.setTimetableID(_cursor.getInt(_cursorIndexOfTimetableID));
        _item.setPeroidSec(_cursor.getString(_cursorIndexOfPeroidSec));
        _item.setPeriodPrev(_cursor.getString(_cursorIndexOfPeriodPrev));
        _item.setSubjectdetailID(_cursor.getInt(_cursorIndexOfSubjectdetailID));
        _item.setSubjectTitle(_cursor.getString(_cursorIndexOfSubjectTitle));
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the subjectTitle of the first row in the timetable, period and day slot. It returns
   * null both when the slot is empty and when the stored title is NULL, so a null result does not
   * by itself show that the slot is free.
   */
  @Override
  public String getSubjectDayDetailsforCheck(final int table_ID, final String val_peroid,
      final String day) {
    final String _sql = "SELECT subjectTitle FROM SubjectDetails where timetableID =? AND period =? AND day= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, table_ID);
    _argIndex = 2;
    if (val_peroid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, val_peroid);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Column 0 here is subjectTitle, since the query selects only that column; this positional
        // read stays valid only while the SELECT list is left as is.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every SubjectDetails row of one timetable on one day, for any subject or user, in no
   * guaranteed order. getSubjectListDaywise runs the same filter sorted by period.
   */
  @Override
  public List<InsertSubjectDetailsPojo> getListOfSubjectsBasedOnDayandTableID(final int timetableID,
      final String day) {
    final String _sql = "SELECT * FROM SubjectDetails where timetableID =? AND day= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timetableID);
    _argIndex = 2;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfReturnSubjectID = _cursor.getColumnIndexOrThrow("returnSubjectID");
      final int _cursorIndexOfTeacherName = _cursor.getColumnIndexOrThrow("teacher_name");
      final int _cursorIndexOfSubjectColor = _cursor.getColumnIndexOrThrow("subject_color");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
      final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfRoom = _cursor.getColumnIndexOrThrow("room");
      final int _cursorIndexOfTimetableID = _cursor.getColumnIndexOrThrow("timetableID");
      final int _cursorIndexOfPeroidSec = _cursor.getColumnIndexOrThrow("peroidSec");
      final int _cursorIndexOfPeriodPrev = _cursor.getColumnIndexOrThrow("periodPrev");
      final int _cursorIndexOfSubjectdetailID = _cursor.getColumnIndexOrThrow("subjectdetailID");
      final int _cursorIndexOfSubjectTitle = _cursor.getColumnIndexOrThrow("subjectTitle");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final List<InsertSubjectDetailsPojo> _result = new ArrayList<InsertSubjectDetailsPojo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InsertSubjectDetailsPojo _item;
        _item = new InsertSubjectDetailsPojo();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
        _item.setReturnSubjectID(_cursor.getInt(_cursorIndexOfReturnSubjectID));
        _item.setTeacher_name(_cursor.getString(_cursorIndexOfTeacherName));
        _item.setSubject_color(_cursor.getString(_cursorIndexOfSubjectColor));
        _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
        _item.setDay(_cursor.getString(_cursorIndexOfDay));
        _item.setPeriod(_cursor.getString(_cursorIndexOfPeriod));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _item.setTo(_cursor.getString(_cursorIndexOfTo));
        _item.setRoom(_cursor.getString(_cursorIndexOfRoom));
        _item.setTimetableID(_cursor.getInt(_cursorIndexOfTimetableID));
        _item.setPeroidSec(_cursor.getString(_cursorIndexOfPeroidSec));
        _item.setPeriodPrev(_cursor.getString(_cursorIndexOfPeriodPrev));
        _item.setSubjectdetailID(_cursor.getInt(_cursorIndexOfSubjectdetailID));
        _item.setSubjectTitle(_cursor.getString(_cursorIndexOfSubjectTitle));
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a single row matched by both timetableID and id, or null. A valid id that belongs to
   * another timetable also gives null, because both conditions must hold.
   */
  @Override
  public InsertSubjectDetailsPojo getListOfSubjectsBasedOnIDandTableID(final int timetableID,
      final int id) {
    final String _sql = "SELECT * FROM SubjectDetails where timetableID =? AND id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timetableID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfReturnSubjectID = _cursor.getColumnIndexOrThrow("returnSubjectID");
      final int _cursorIndexOfTeacherName = _cursor.getColumnIndexOrThrow("teacher_name");
      final int _cursorIndexOfSubjectColor = _cursor.getColumnIndexOrThrow("subject_color");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
      final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfRoom = _cursor.getColumnIndexOrThrow("room");
      final int _cursorIndexOfTimetableID = _cursor.getColumnIndexOrThrow("timetableID");
      final int _cursorIndexOfPeroidSec = _cursor.getColumnIndexOrThrow("peroidSec");
      final int _cursorIndexOfPeriodPrev = _cursor.getColumnIndexOrThrow("periodPrev");
      final int _cursorIndexOfSubjectdetailID = _cursor.getColumnIndexOrThrow("subjectdetailID");
      final int _cursorIndexOfSubjectTitle = _cursor.getColumnIndexOrThrow("subjectTitle");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final InsertSubjectDetailsPojo _result;
      if(_cursor.moveToFirst()) {
        _result = new InsertSubjectDetailsPojo();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
        _result.setReturnSubjectID(_cursor.getInt(_cursorIndexOfReturnSubjectID));
        _result.setTeacher_name(_cursor.getString(_cursorIndexOfTeacherName));
        _result.setSubject_color(_cursor.getString(_cursorIndexOfSubjectColor));
        _result.setUserId(_cursor.getInt(_cursorIndexOfUserId));
        _result.setDay(_cursor.getString(_cursorIndexOfDay));
        _result.setPeriod(_cursor.getString(_cursorIndexOfPeriod));
        _result.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _result.setTo(_cursor.getString(_cursorIndexOfTo));
        _result.setRoom(_cursor.getString(_cursorIndexOfRoom));
        _result.setTimetableID(_cursor.getInt(_cursorIndexOfTimetableID));
        _result.setPeroidSec(_cursor.getString(_cursorIndexOfPeroidSec));
        _result.setPeriodPrev(_cursor.getString(_cursorIndexOfPeriodPrev));
        _result.setSubjectdetailID(_cursor.getInt(_cursorIndexOfSubjectdetailID));
        _result.setSubjectTitle(_cursor.getString(_cursorIndexOfSubjectTitle));
        _result.setPosition(_cursor.getInt(_cursorIndexOfPosition));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Applies the same slot filter as getSubjectDayDetailsforCheck but reads subjectID as an int. It
   * returns 0 when the slot is empty, so a stored subjectID of 0 and an empty slot look the same
   * to the caller.
   */
  @Override
  public int getSubjectIDSingle(final int table_ID, final String val_peroid, final String day) {
    final String _sql = "SELECT subjectID FROM SubjectDetails where timetableID =? AND period =? AND day= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, table_ID);
    _argIndex = 2;
    if (val_peroid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, val_peroid);
    }
    _argIndex = 3;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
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

  /**
   * Lists every SubjectDetails row whose subjectID equals the argument, across all days,
   * timetables and users, or an empty list when none match.
   */
  @Override
  public List<InsertSubjectDetailsPojo> getSubjectDetails(final int subID) {
    final String _sql = "SELECT * FROM SubjectDetails where  subjectID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfReturnSubjectID = _cursor.getColumnIndexOrThrow("returnSubjectID");
      final int _cursorIndexOfTeacherName = _cursor.getColumnIndexOrThrow("teacher_name");
      final int _cursorIndexOfSubjectColor = _cursor.getColumnIndexOrThrow("subject_color");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
      final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfRoom = _cursor.getColumnIndexOrThrow("room");
      final int _cursorIndexOfTimetableID = _cursor.getColumnIndexOrThrow("timetableID");
      final int _cursorIndexOfPeroidSec = _cursor.getColumnIndexOrThrow("peroidSec");
      final int _cursorIndexOfPeriodPrev = _cursor.getColumnIndexOrThrow("periodPrev");
      final int _cursorIndexOfSubjectdetailID = _cursor.getColumnIndexOrThrow("subjectdetailID");
      final int _cursorIndexOfSubjectTitle = _cursor.getColumnIndexOrThrow("subjectTitle");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final List<InsertSubjectDetailsPojo> _result = new ArrayList<InsertSubjectDetailsPojo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InsertSubjectDetailsPojo _item;
        _item = new InsertSubjectDetailsPojo();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
        _item.setReturnSubjectID(_cursor.getInt(_cursorIndexOfReturnSubjectID));
        _item.setTeacher_name(_cursor.getString(_cursorIndexOfTeacherName));
        _item.setSubject_color(_cursor.getString(_cursorIndexOfSubjectColor));
        _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
        _item.setDay(_cursor.getString(_cursorIndexOfDay));
        _item.setPeriod(_cursor.getString(_cursorIndexOfPeriod));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _item.setTo(_cursor.getString(_cursorIndexOfTo));
        _item.setRoom(_cursor.getString(_cursorIndexOfRoom));
        _item.setTimetableID(_cursor.getInt(_cursorIndexOfTimetableID));
        _item.setPeroidSec(_cursor.getString(_cursorIndexOfPeroidSec));
        _item.setPeriodPrev(_cursor.getString(_cursorIndexOfPeriodPrev));
        _item.setSubjectdetailID(_cursor.getInt(_cursorIndexOfSubjectdetailID));
        _item.setSubjectTitle(_cursor.getString(_cursorIndexOfSubjectTitle));
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL as getSubjectDetails, so for the same argument both methods return rows with
   * identical contents.
   */
  @Override
  public List<InsertSubjectDetailsPojo> getSubjectDetailsByLocalID(final int subID) {
    final String _sql = "SELECT * FROM SubjectDetails where  subjectID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfReturnSubjectID = _cursor.getColumnIndexOrThrow("returnSubjectID");
      final int _cursorIndexOfTeacherName = _cursor.getColumnIndexOrThrow("teacher_name");
      final int _cursorIndexOfSubjectColor = _cursor.getColumnIndexOrThrow("subject_color");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
      final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfRoom = _cursor.getColumnIndexOrThrow("room");
      final int _cursorIndexOfTimetableID = _cursor.getColumnIndexOrThrow("timetableID");
      final int _cursorIndexOfPeroidSec = _cursor.getColumnIndexOrThrow("peroidSec");
      final int _cursorIndexOfPeriodPrev = _cursor.getColumnIndexOrThrow("periodPrev");
      final int _cursorIndexOfSubjectdetailID = _cursor.getColumnIndexOrThrow("subjectdetailID");
      final int _cursorIndexOfSubjectTitle = _cursor.getColumnIndexOrThrow("subjectTitle");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final List<InsertSubjectDetailsPojo> _result = new ArrayList<InsertSubjectDetailsPojo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InsertSubjectDetailsPojo _item;
        _item = new InsertSubjectDetailsPojo();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
        _item.setReturnSubjectID(_cursor.getInt(_cursorIndexOfReturnSubjectID));
        _item.setTeacher_name(_cursor.getString(_cursorIndexOfTeacherName));
        _item.setSubject_color(_cursor.getString(_cursorIndexOfSubjectColor));
        _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
        _item.setDay(_cursor.getString(_cursorIndexOfDay));
        _item.setPeriod(_cursor.getString(_cursorIndexOfPeriod));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _item.setTo(_cursor.getString(_cursorIndexOfTo));
        _item.setRoom(_cursor.getString(_cursorIndexOfRoom));
        _item.setTimetableID(_cursor.getInt(_cursorIndexOfTimetableID));
        _item.setPeroidSec(_cursor.getString(_cursorIndexOfPeroidSec));
        _item.setPeriodPrev(_cursor.getString(_cursorIndexOfPeriodPrev));
        _item.setSubjectdetailID(_cursor.getInt(_cursorIndexOfSubjectdetailID));
        _item.setSubjectTitle(_cursor.getString(_cursorIndexOfSubjectTitle));
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Selects by returnSubjectID instead of subjectID. The value passed must be a returnSubjectID
   * such as the one set by updateSubjectDetailSubjectID, not a local subject id.
   */
  @Override
  public List<InsertSubjectDetailsPojo> getSubjectDetailsRetunID(final int subID) {
    final String _sql = "SELECT * FROM SubjectDetails where  returnSubjectID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfReturnSubjectID = _cursor.getColumnIndexOrThrow("returnSubjectID");
      final int _cursorIndexOfTeacherName = _cursor.getColumnIndexOrThrow("teacher_name");
      final int _cursorIndexOfSubjectColor = _cursor.getColumnIndexOrThrow("subject_color");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
      final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfRoom = _cursor.getColumnIndexOrThrow("room");
      final int _cursorIndexOfTimetableID = _cursor.getColumnIndexOrThrow("timetableID");
      final int _cursorIndexOfPeroidSec = _cursor.getColumnIndexOrThrow("peroidSec");
      final int _cursorIndexOfPeriodPrev = _cursor.getColumnIndexOrThrow("periodPrev");
      final int _cursorIndexOfSubjectdetailID = _cursor.getColumnIndexOrThrow("subjectdetailID");
      final int _cursorIndexOfSubjectTitle = _cursor.getColumnIndexOrThrow("subjectTitle");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final List<InsertSubjectDetailsPojo> _result = new ArrayList<InsertSubjectDetailsPojo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InsertSubjectDetailsPojo _item;
        _item = new InsertSubjectDetailsPojo();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
        _item.setReturnSubjectID(_cursor.getInt(_cursorIndexOfReturnSubjectID));
        _item.setTeacher_name(_cursor.getString(_cursorIndexOfTeacherName));
        _item.setSubject_color(_cursor.getString(_cursorIndexOfSubjectColor));
        _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
        _item.setDay(_cursor.getString(_cursorIndexOfDay));
        _item.setPeriod(_cursor.getString(_cursorIndexOfPeriod));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _item.setTo(_cursor.getString(_cursorIndexOfTo));
        _item.setRoom(_cursor.getString(_cursorIndexOfRoom));
        _item.setTimetableID(_cursor.getInt(_cursorIndexOfTimetableID));
        _item.setPeroidSec(_cursor.getString(_cursorIndexOfPeroidSec));
        _item.setPeriodPrev(_cursor.getString(_cursorIndexOfPeriodPrev));
        _item.setSubjectdetailID(_cursor.getInt(_cursorIndexOfSubjectdetailID));
        _item.setSubjectTitle(_cursor.getString(_cursorIndexOfSubjectTitle));
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Orders the day's rows by period. Period is written with bindString, so if the column keeps the
   * values as text the sort is by character: periods 1, 2 and 10 come back as 1, 10, 2. Rows with
   * a NULL period sort first, since SQLite orders NULL before any value.
   */
  @Override
  public List<InsertSubjectDetailsPojo> getSubjectListDaywise(final int timetableID,
      final String selectedDay) {
    final String _sql = "SELECT * FROM SubjectDetails WHERE timetableID= ? AND day= ? order by period";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timetableID);
    _argIndex = 2;
    if (selectedDay == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selectedDay);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfReturnSubjectID = _cursor.getColumnIndexOrThrow("returnSubjectID");
      final int _cursorIndexOfTeacherName = _cursor.getColumnIndexOrThrow("teacher_name");
      final int _cursorIndexOfSubjectColor = _cursor.getColumnIndexOrThrow("subject_color");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
      final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfRoom = _cursor.getColumnIndexOrThrow("room");
      final int _cursorIndexOfTimetableID = _cursor.getColumnIndexOrThrow("timetableID");
      final int _cursorIndexOfPeroidSec = _cursor.getColumnIndexOrThrow("peroidSec");
      final int _cursorIndexOfPeriodPrev = _cursor.getColumnIndexOrThrow("periodPrev");
      final int _cursorIndexOfSubjectdetailID = _cursor.getColumnIndexOrThrow("subjectdetailID");
      final int _cursorIndexOfSubjectTitle = _cursor.getColumnIndexOrThrow("subjectTitle");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final List<InsertSubjectDetailsPojo> _result = new ArrayList<InsertSubjectDetailsPojo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InsertSubjectDetailsPojo _item;
        _item = new InsertSubjectDetailsPojo();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
        _item.setReturnSubjectID(_cursor.getInt(_cursorIndexOfReturnSubjectID));
        _item.setTeacher_name(_cursor.getString(_cursorIndexOfTeacherName));
        _item.setSubject_color(_cursor.getString(_cursorIndexOfSubjectColor));
        _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
        _item.setDay(_cursor.getString(_cursorIndexOfDay));
        _item.setPeriod(_cursor.getString(_cursorIndexOfPeriod));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _item.setTo(_cursor.getString(_cursorIndexOfTo));
        _item.setRoom(_cursor.getString(_cursorIndexOfRoom));
        _item.setTimetableID(_cursor.getInt(_cursorIndexOfTimetableID));
        _item.setPeroidSec(_cursor.getString(_cursorIndexOfPeroidSec));
        _item.setPeriodPrev(_cursor.getString(_cursorIndexOfPeriodPrev));
        _item.setSubjectdetailID(_cursor.getInt(_cursorIndexOfSubjectdetailID));
        _item.setSubjectTitle(_cursor.getString(_cursorIndexOfSubjectTitle));
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists all SubjectDetails rows of a timetable belonging to one user, over every day, in no
   * guaranteed order. Both filters must match.
   */
  @Override
  public List<InsertSubjectDetailsPojo> getAllSubjectList(final int tableID, final int userID) {
    final String _sql = "SELECT * FROM SubjectDetails WHERE timetableID= ? AND userId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfReturnSubjectID = _cursor.getColumnIndexOrThrow("returnSubjectID");
      final int _cursorIndexOfTeacherName = _cursor.getColumnIndexOrThrow("teacher_name");
      final int _cursorIndexOfSubjectColor = _cursor.getColumnIndexOrThrow("subject_color");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
      final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfRoom = _cursor.getColumnIndexOrThrow("room");
      final int _cursorIndexOfTimetableID = _cursor.getColumnIndexOrThrow("timetableID");
      final int _cursorIndexOfPeroidSec = _cursor.getColumnIndexOrThrow("peroidSec");
      final int _cursorIndexOfPeriodPrev = _cursor.getColumnIndexOrThrow("periodPrev");
      final int _cursorIndexOfSubjectdetailID = _cursor.getColumnIndexOrThrow("subjectdetailID");
      final int _cursorIndexOfSubjectTitle = _cursor.getColumnIndexOrThrow("subjectTitle");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final List<InsertSubjectDetailsPojo> _result = new ArrayList<InsertSubjectDetailsPojo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InsertSubjectDetailsPojo _item;
        _item = new InsertSubjectDetailsPojo();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
        _item.setReturnSubjectID(_cursor.getInt(_cursorIndexOfReturnSubjectID));
        _item.setTeacher_name(_cursor.getString(_cursorIndexOfTeacherName));
        _item.setSubject_color(_cursor.getString(_cursorIndexOfSubjectColor));
        _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
        _item.setDay(_cursor.getString(_cursorIndexOfDay));
        _item.setPeriod(_cursor.getString(_cursorIndexOfPeriod));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _item.setTo(_cursor.getString(_cursorIndexOfTo));
        _item.setRoom(_cursor.getString(_cursorIndexOfRoom));
        _item.setTimetableID(_cursor.getInt(_cursorIndexOfTimetableID));
        _item.setPeroidSec(_cursor.getString(_cursorIndexOfPeroidSec));
        _item.setPeriodPrev(_cursor.getString(_cursorIndexOfPeriodPrev));
        _item.setSubjectdetailID(_cursor.getInt(_cursorIndexOfSubjectdetailID));
        _item.setSubjectTitle(_cursor.getString(_cursorIndexOfSubjectTitle));
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Despite returning a full InsertSubjectDetailsPojo, this picks the first SubjectDetails row in
   * the timetable with that subjectID, or null. Which row comes first is not fixed when the
   * subject has several periods.
   */
  @Override
  public InsertSubjectDetailsPojo getSingleSubjectID(final int tableID_ID, final int subID) {
    final String _sql = "SELECT * FROM SubjectDetails WHERE timetableID= ? AND subjectID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableID_ID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, subID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfReturnSubjectID = _cursor.getColumnIndexOrThrow("returnSubjectID");
      final int _cursorIndexOfTeacherName = _cursor.getColumnIndexOrThrow("teacher_name");
      final int _cursorIndexOfSubjectColor = _cursor.getColumnIndexOrThrow("subject_color");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
      final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfRoom = _cursor.getColumnIndexOrThrow("room");
      final int _cursorIndexOfTimetableID = _cursor.getColumnIndexOrThrow("timetableID");
      final int _cursorIndexOfPeroidSec = _cursor.getColumnIndexOrThrow("peroidSec");
      final int _cursorIndexOfPeriodPrev = _cursor.getColumnIndexOrThrow("periodPrev");
      final int _cursorIndexOfSubjectdetailID = _cursor.getColumnIndexOrThrow("subjectdetailID");
      final int _cursorIndexOfSubjectTitle = _cursor.getColumnIndexOrThrow("subjectTitle");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final InsertSubjectDetailsPojo _result;
      if(_cursor.moveToFirst()) {
        _result = new InsertSubjectDetailsPojo();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
        _result.setReturnSubjectID(_cursor.getInt(_cursorIndexOfReturnSubjectID));
        _result.setTeacher_name(_cursor.getString(_cursorIndexOfTeacherName));
        _result.setSubject_color(_cursor.getString(_cursorIndexOfSubjectColor));
        _result.setUserId(_cursor.getInt(_cursorIndexOfUserId));
        _result.setDay(_cursor.getString(_cursorIndexOfDay));
        _result.setPeriod(_cursor.getString(_cursorIndexOfPeriod));
        _result.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _result.setTo(_cursor.getString(_cursorIndexOfTo));
        _result.setRoom(_cursor.getString(_cursorIndexOfRoom));
        _result.setTimetableID(_cursor.getInt(_cursorIndexOfTimetableID));
        _result.setPeroidSec(_cursor.getString(_cursorIndexOfPeroidSec));
        _result.setPeriodPrev(_cursor.getString(_cursorIndexOfPeriodPrev));
        _result.setSubjectdetailID(_cursor.getInt(_cursorIndexOfSubjectdetailID));
        _result.setSubjectTitle(_cursor.getString(_cursorIndexOfSubjectTitle));
        _result.setPosition(_cursor.getInt(_cursorIndexOfPosition));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every SubjectDetails row of one timetable regardless of day, subject or user. An empty
   * list means the timetable has no detail rows, for example after deleteAllCalssesPeriods has run
   * for it.
   */
  @Override
  public List<InsertSubjectDetailsPojo> getSubjectDetailsListBasedOnTimetableID(
      final int localTimeTabId) {
    final String _sql = "SELECT * FROM SubjectDetails WHERE timetableID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localTimeTabId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfReturnSubjectID = _cursor.getColumnIndexOrThrow("returnSubjectID");
      final int _cursorIndexOfTeacherName = _cursor.getColumnIndexOrThrow("teacher_name");
      final int _cursorIndexOfSubjectColor = _cursor.getColumnIndexOrThrow("subject_color");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
      final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfRoom = _cursor.getColumnIndexOrThrow("room");
      final int _cursorIndexOfTimetableID = _cursor.getColumnIndexOrThrow("timetableID");
      final int _cursorIndexOfPeroidSec = _cursor.getColumnIndexOrThrow("peroidSec");
      final int _cursorIndexOfPeriodPrev = _cursor.getColumnIndexOrThrow("periodPrev");
      final int _cursorIndexOfSubjectdetailID = _cursor.getColumnIndexOrThrow("subjectdetailID");
      final int _cursorIndexOfSubjectTitle = _cursor.getColumnIndexOrThrow("subjectTitle");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final List<InsertSubjectDetailsPojo> _result = new ArrayList<InsertSubjectDetailsPojo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InsertSubjectDetailsPojo _item;
        _item = new InsertSubjectDetailsPojo();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
        _item.setReturnSubjectID(_cursor.getInt(_cursorIndexOfReturnSubjectID));
        _item.setTeacher_name(_cursor.getString(_cursorIndexOfTeacherName));
        _item.setSubject_color(_cursor.getString(_cursorIndexOfSubjectColor));
        _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
        _item.setDay(_cursor.getString(_cursorIndexOfDay));
        _item.setPeriod(_cursor.getString(_cursorIndexOfPeriod));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _item.setTo(_cursor.getString(_cursorIndexOfTo));
        _item.setRoom(_cursor.getString(_cursorIndexOfRoom));
        _item.setTimetableID(_cursor.getInt(_cursorIndexOfTimetableID));
        _item.setPeroidSec(_cursor.getString(_cursorIndexOfPeroidSec));
        _item.setPeriodPrev(_cursor.getString(_cursorIndexOfPeriodPrev));
        _item.setSubjectdetailID(_cursor.getInt(_cursorIndexOfSubjectdetailID));
        _item.setSubjectTitle(_cursor.getString(_cursorIndexOfSubjectTitle));
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
