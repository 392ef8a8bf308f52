/*
 * Stores and reads calendar events as rows of the EventsPojo table through a Room database,
 * implementing EventsDao. The constructor builds the writers once: an insertion adapter that
 * copies all 24 fields of an event into an INSERT OR REPLACE, and nine reusable prepared
 * statements, one for each update or delete method. Each write method acquires its statement,
 * binds arguments in placeholder order, executes inside a transaction and releases the statement
 * in a finally block. Read methods build a RoomSQLiteQuery on each call and copy cursor rows onto
 * fresh EventsPojo objects, except the last-id lookup, which reads a single value. Each read
 * closes its cursor and releases its query in finally. Every method runs its SQL before returning
 * and goes through the one RoomDatabase given to the constructor.
 */
package com.elratra.timetable.databaseaccess;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elratra.timetable.objects.EventsPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Unchecked warnings are silenced because the insertion adapter field is declared as a raw
 * EntityInsertionAdapter, so handing it an EventsPojo is an unchecked call. Nothing in the class
 * caches rows, so each read reflects the table at the moment it runs, and each write is visible to
 * the next read.
 */
@SuppressWarnings("unchecked")
public final class EventsDao_Impl implements EventsDao {
  /**
   * The one database behind every transaction, query and statement in this class; the constructor
   * passes it to the adapter and to each shared statement so that they all compile and run against
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole events. It holds the INSERT OR REPLACE text and the bind routine that copies
   * every EventsPojo field into its placeholder. It is kept as a field so the compiled insert is
   * reused across calls rather than rebuilt each time.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEventsPojo;

  /**
   * Each shared statement field serves exactly one method below. That method acquires the
   * statement, binds and executes it, then releases it in finally, so the statement is handed back
   * after every call, including calls that throw.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateReminder;

  /**
   * Backs updateEventsReturnID. It is the only update statement here that changes eventsReturnID
   * on an existing row, and that column is what getReturnID searches on.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateEventsReturnID;

  /**
   * Backs deleteEventBasedOnID and filters on id alone, so it removes only rows whose id equals
   * the bound value.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEventBasedOnID;

  /**
   * The exam, holiday and homework statements each overwrite a fixed set of columns for one id.
   * Columns outside that set, month among them, keep whatever value they already hold.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateExam;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHoliday;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHomework;

  /**
   * Changes only eventsStatus, the same column that the homework update also writes as one of its
   * fifteen values.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateHomeworkStatus;

  /**
   * Changes only eventsSubTitle, and only on rows whose id equals the bound value.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSubejctsForAllEvents;

  /**
   * The only statement here that changes month after insertion; none of the other update
   * statements lists that column.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMonth;

  /**
   * Builds the adapter and the nine shared statements up front, each as an anonymous subclass
   * whose createQuery returns its SQL. The library asks for that text when it compiles the
   * statement, so these strings are the single place where column names and placeholder order are
   * set.
   */
  public EventsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventsPojo = new EntityInsertionAdapter<EventsPojo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL for the id column when the event's id is 0. For an auto-assigned
        // integer key this lets the database choose the key instead of storing 0. A nonzero id
        // that collides with an existing row makes OR REPLACE remove that row and insert this one,
        // so the whole event is overwritten rather than merged. The order of the column list sets
        // the placeholder numbers that bind uses, from id at 1 to month at 24.
        return "INSERT OR REPLACE INTO `EventsPojo`(`id`,`eventsType`,`eventsTitle`,`eventsDate`,`eventsColor`,`eventsNotes`,`eventsStatus`,`eventsSubTitle`,`eventsSubject`,`subjectID`,`examStartTime`,`examEndTime`,`holidayStartDate`,`holidayEndDate`,`userID`,`eventsReturnID`,`emptyFiled`,`image1`,`image2`,`image3`,`image4`,`image5`,`image6`,`month`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventsPojo value) {
        // Position 1 is id, bound as a plain long. The nullif in the SQL turns the value 0 into
        // NULL, so a fresh object with id 0 inserts a new row, while an object with id 7 replaces
        // row 7 if that row exists.
        stmt.bindLong(1, value.getId());
        // Each text field is tested for null first because bindString rejects null; a null field
        // is stored as SQL NULL. The same pattern repeats for every string column down to month at
        // position 24.
        if (value.getEventsType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventsType());
        }
        if (value.getEventsTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventsTitle());
        }
        if (value.getEventsDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventsDate());
        }
        if (value.getEventsColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEventsColor());
        }
        if (value.getEventsNotes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEventsNotes());
        }
        if (value.getEventsStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEventsStatus());
        }
        if (value.getEventsSubTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEventsSubTitle());
        }
        if (value.getEventsSubject() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEventsSubject());
        }
        // subjectID at 10, userID at 15 and eventsReturnID at 16 come from int getters, so they
        // are bound directly as numbers and are never stored as NULL by this adapter.
        stmt.bindLong(10, value.getSubjectID());
        if (value.getExamStartTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExamStartTime());
        }
        if (value.getExamEndTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExamEndTime());
        }
        if (value.getHolidayStartDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHolidayStartDate());
        }
        if (value.getHolidayEndDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHolidayEndDate());
        }
        stmt.bindLong(15, value.getUserID());
        stmt.bindLong(16, value.getEventsReturnID());
        if (value.getEmptyFiled() == null) {
          stmt.bindNull(17);
        } else {
          // emptyFiled is bound at position 17 like any other text column; this class does nothing
          // else with it apart from copying it back when reading rows.
          stmt.bindString(17, value.getEmptyFiled());
        }
        if (value.getImage1() == null) {
          stmt.bindNull(18);
        } else {
          // The six image columns take positions 18 to 23 in order, matching image1 to image6 in
          // the column list.
          stmt.bindString(18, value.getImage1());
        }
        if (value.getImage2() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getImage2());
        }
        if (value.getImage3() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getImage3());
        }
        if (value.getImage4() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getImage4());
        }
        if (value.getImage5() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getImage5());
        }
        if (value.getImage6() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getImage6());
        }
        if (value.getMonth() == null) {
          stmt.bindNull(24);
        } else {
          // month is the last placeholder, 24. Its value is stored exactly as the object holds it,
          // and getListOfEventsBasedOnMonth later compares against this text.
          stmt.bindString(24, value.getMonth());
        }
      }
    };
    // The reminder update sets five columns and leaves type, status, subject, exam times, holiday
    // dates, images, eventsReturnID and month as they were.
    this.__preparedStmtOfUpdateReminder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders run color, date, title, notes, userID, then id in the WHERE clause. The
        // method that binds them must follow this order, not the order of its own parameters.
        String _query = "UPDATE EventsPojo SET eventsColor = ?, eventsDate = ?, eventsTitle = ?, eventsNotes = ?,userID = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEventsReturnID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only eventsReturnID changes; slot 1 is the new value and slot 2 picks the row by id.
        String _query = "UPDATE EventsPojo SET eventsReturnID = ? WHERE   id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEventBasedOnID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by id only; no userID check is part of this statement.
        String _query = "DELETE FROM EventsPojo WHERE id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExam = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: nine SET values in the order color, date, title, subjectID, subject,
        // start time, end time, subtitle and userID, then id in the WHERE clause.
        String _query = "UPDATE EventsPojo SET eventsColor = ?, eventsDate = ?, eventsTitle = ? , subjectID = ?, eventsSubject = ?,examStartTime = ?, examEndTime = ?, eventsSubTitle = ?, userID = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHoliday = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders. eventsDate is set in slot 6, after the two holiday dates, and is a
        // separate column from both of them.
        String _query = "UPDATE EventsPojo SET eventsColor =?,eventsTitle = ?,eventsNotes = ?,holidayStartDate = ?,holidayEndDate = ?, eventsDate =?, userID = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHomework = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders. All six image columns are set on every call, so a null image
        // argument clears that column instead of leaving it unchanged.
        String _query = "UPDATE EventsPojo SET eventsColor = ?,eventsSubject =?,subjectID = ?, eventsTitle = ?,eventsDate =?, eventsNotes = ?, image1 = ?, image2 =?,image3 = ?,image4 = ?, image5 = ?,image6 =?,eventsStatus = ?,userID = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHomeworkStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the status column changes; slot 2 picks the row by id.
        String _query = "UPDATE EventsPojo SET eventsStatus = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSubejctsForAllEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One column for one id; slot 1 is the subtitle text and slot 2 is the id.
        String _query = "UPDATE EventsPojo SET eventsSubTitle = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMonth = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only month changes; slot 1 is the month text and slot 2 picks the row by id.
        String _query = "UPDATE EventsPojo SET month = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the event inside its own transaction and returns the value reported by
   * insertAndReturnId, which is the new row's id on success and -1 if the insert fails. The result
   * is a long while the other methods here take int ids, so a caller that narrows it to int relies
   * on ids staying within int range.
   */
  @Override
  public long insertEvents(EventsPojo eventsPojo) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back, so no partial row is left behind.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfEventsPojo.insertAndReturnId(eventsPojo);
      __db.setTransactionSuccessful();
      // Returning from inside try still runs the finally block, so the transaction is committed by
      // endTransaction before the id reaches the caller.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites color, date, title, notes and userID of rows whose id matches, and returns how many
   * rows changed. The result is 0 when no row has that id, which lets a caller detect a stale id.
   */
  @Override
  public int updateReminder(String eventsColor, String eventsTitle, String eventsDate,
      String eventsNotes, int userID, int id) {
    // The statement is acquired before try, so if acquiring fails there is no open transaction to
    // end and nothing to release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReminder.acquire();
    __db.beginTransaction();
    try {
      // The parameters arrive as color, title, date, but the SQL sets eventsDate before
      // eventsTitle, so each value is bound by meaning: the date goes to slot 2 and the title to
      // slot 3. Swapping these two blocks would store each value in the other column without any
      // error.
      int _argIndex = 1;
      if (eventsColor == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eventsColor);
      }
      _argIndex = 2;
      if (eventsDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eventsDate);
      }
      _argIndex = 3;
      if (eventsTitle == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eventsTitle);
      }
      _argIndex = 4;
      if (eventsNotes == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eventsNotes);
      }
      _argIndex = 5;
      // userID goes to slot 5, a SET value. The id in slot 6 is the WHERE value that chooses the
      // row.
      _stmt.bindLong(_argIndex, userID);
      _argIndex = 6;
      _stmt.bindLong(_argIndex, id);
      // executeUpdateDelete returns the number of rows the UPDATE changed, and that count becomes
      // the method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is handed back only once the
      // transaction has been committed or rolled back.
      __preparedStmtOfUpdateReminder.release(_stmt);
    }
  }

  /**
   * Stores returnID in the eventsReturnID column of row eventsID and returns the changed-row
   * count. For example, updateEventsReturnID(42, 7) sets row 7's eventsReturnID to 42, after which
   * getReturnID(42) can find row 7.
   */
  @Override
  public int updateEventsReturnID(int returnID, int eventsID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEventsReturnID.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Slot 1 is the new eventsReturnID value and slot 2 selects the row. Reversing the two
      // arguments would write 7 into row 42 instead of 42 into row 7.
      _stmt.bindLong(_argIndex, returnID);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, eventsID);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEventsReturnID.release(_stmt);
    }
  }

  /**
   * Deletes rows with this id inside a transaction. The deleted-row count is discarded, so an id
   * that matches nothing returns normally, with no error or signal to the caller.
   */
  @Override
  public void deleteEventBasedOnID(int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventBasedOnID.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      // The return value of executeUpdateDelete is ignored here, unlike in the update methods.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEventBasedOnID.release(_stmt);
    }
  }

  /**
   * Overwrites color, date, title, subject, subjectID, exam start and end times, subtitle and
   * userID for one id, and returns the changed-row count. Here the parameter order matches the
   * placeholder order one for one, so slot n always takes the nth argument.
   */
  @Override
  public int updateExam(String eventsColor, String eventsDate, String eventsTitle, int subjectID,
      String eventsSubject, String examStartTime, String examEndTime, String eventsSubTitle,
      int userID, int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExam.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (eventsColor == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eventsColor);
      }
      _argIndex = 2;
      if (eventsDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eventsDate);
      }
      _argIndex = 3;
      if (eventsTitle == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eventsTitle);
      }
      _argIndex = 4;
      // subjectID is an int widened to long for binding, so it is stored as a number and never as
      // NULL.
      _stmt.bindLong(_argIndex, subjectID);
      _argIndex = 5;
      if (eventsSubject == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eventsSubject);
      }
      // The exam start and end times are bound as text exactly as given; nothing here parses them
      // or checks that the start comes before the end.
      _argIndex = 6;
      if (examStartTime == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, examStartTime);
      }
      _argIndex = 7;
      if (examEndTime == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, examEndTime);
      }
      _argIndex = 8;
      if (eventsSubTitle == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eventsSubTitle);
      }
      _argIndex = 9;
      _stmt.bindLong(_argIndex, userID);
      _argIndex = 10;
      // id in slot 10 is the WHERE value; the nine slots before it are all SET values.
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateExam.release(_stmt);
    }
  }

  /**
   * Overwrites color, title, notes, both holiday dates, eventsDate and userID for one id, and
   * returns the changed-row count. The parameter order matches the placeholders.
   */
  @Override
  public int updateHoliday(String eventsColor, String eventsTitle, String eventsNotes,
      String holidayStartDate, String holidayEndDate, String eventsDate, int userID, int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHoliday.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (eventsColor == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eventsColor);
      }
      _argIndex = 2;
      if (eventsTitle == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eventsTitle);
      }
      _argIndex = 3;
      if (eventsNotes == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eventsNotes);
      }
      // holidayStartDate, holidayEndDate and eventsDate are three separate columns written from
      // three arguments. The code does not tie eventsDate to either holiday date or check that the
      // start precedes the end.
      _argIndex = 4;
      if (holidayStartDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, holidayStartDate);
      }
      _argIndex = 5;
      if (holidayEndDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, holidayEndDate);
      }
      _argIndex = 6;
      if (eventsDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eventsDate);
      }
      _argIndex = 7;
      _stmt.bindLong(_argIndex, userID);
      _argIndex = 8;
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHoliday.release(_stmt);
    }
  }

  /**
   * Overwrites fifteen columns of one homework event, including all six images and the status, and
   * returns the changed-row count. Parameters follow the placeholder order exactly, from color in
   * slot 1 to id in slot 15.
   */
  @Override
  public int updateHomework(String eventsColor, String eventsSubject, int subjectID,
      String eventsTitle, String eventsDate, String eventsNotes, String image1, String image2,
      String image3, String image4, String image5, String image6, String eventsStatus, int userID,
      int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHomework.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (eventsColor == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eventsColor);
      }
      _argIndex = 2;
      if (eventsSubject == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eventsSubject);
      }
      // subjectID sits in slot 3, between the subject text and the title, matching its place in
      // the SET list.
      _argIndex = 3;
      _stmt.bindLong(_argIndex, subjectID);
      _argIndex = 4;
      if (eventsTitle == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eventsTitle);
      }
      _argIndex = 5;
      if (eventsDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eventsDate);
      }
      _argIndex = 6;
      if (eventsNotes == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eventsNotes);
      }
      // Images fill slots 7 to 12 in order. Each null argument is bound as NULL, so an image left
      // out by the caller is erased from the row.
      _argIndex = 7;
      if (image1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, image1);
      }
      _argIndex = 8;
      if (image2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, image2);
      }
      _argIndex = 9;
      if (image3 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, image3);
      }
      _argIndex = 10;
      if (image4 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, image4);
      }
      _argIndex = 11;
      if (image5 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, image5);
      }
      _argIndex = 12;
      if (image6 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, image6);
      }
      // Status in slot 13 is the same column that updateHomeworkStatus changes alone. This call
      // therefore overwrites any status set earlier with the value passed here.
      _argIndex = 13;
      if (eventsStatus == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eventsStatus);
      }
      _argIndex = 14;
      _stmt.bindLong(_argIndex, userID);
      _argIndex = 15;
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHomework.release(_stmt);
    }
  }

  /**
   * Changes only eventsStatus for the given id. A null status is bound as NULL and clears the
   * column. Returns the changed-row count, 0 when the id is absent.
   */
  @Override
  public int updateHomeworkStatus(String eventstatus, int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHomeworkStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (eventstatus == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eventstatus);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHomeworkStatus.release(_stmt);
    }
  }

  /**
   * Writes eventsSubTitle only on rows whose id equals the argument, leaving every other column
   * and row untouched, and returns how many rows changed.
   */
  @Override
  public int updateSubejctsForAllEvents(String eventsSubTitle, int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubejctsForAllEvents.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (eventsSubTitle == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, eventsSubTitle);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSubejctsForAllEvents.release(_stmt);
    }
  }

  /**
   * Sets the month key ("MMMM - yyyy") the calendar lists the event under, for an event whose date
   * an edit moved. Returns the number of rows changed.
   */
  @Override
  public int updateMonth(String month, int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMonth.acquire();
    __db.beginTransaction();
    try {
      // A null month is stored as NULL. Such a row then never matches getListOfEventsBasedOnMonth,
      // because an equality test against NULL is never true.
      int _argIndex = 1;
      if (month == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, month);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMonth.release(_stmt);
    }
  }

  /**
   * Returns every stored event for every user, largest id first. An empty table gives an empty
   * list, never null.
   */
  @Override
  public List<EventsPojo> selectAllEvents() {
    final String _sql = "SELECT * FROM EventsPojo ORDER BY id DESC";
    // The SQL has no placeholders, so the query is acquired with an argument count of zero. The
    // query object is borrowed here and handed back by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // query runs the SELECT now and returns a cursor positioned before the first row.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, so each row is read by
      // index. getColumnIndexOrThrow throws IllegalArgumentException when a name is absent, which
      // is where a renamed column would first fail.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEventsType = _cursor.getColumnIndexOrThrow("eventsType");
      final int _cursorIndexOfEventsTitle = _cursor.getColumnIndexOrThrow("eventsTitle");
      final int _cursorIndexOfEventsDate = _cursor.getColumnIndexOrThrow("eventsDate");
      final int _cursorIndexOfEventsColor = _cursor.getColumnIndexOrThrow("eventsColor");
      final int _cursorIndexOfEventsNotes = _cursor.getColumnIndexOrThrow("eventsNotes");
      final int _cursorIndexOfEventsStatus = _cursor.getColumnIndexOrThrow("eventsStatus");
      final int _cursorIndexOfEventsSubTitle = _cursor.getColumnIndexOrThrow("eventsSubTitle");
      final int _cursorIndexOfEventsSubject = _cursor.getColumnIndexOrThrow("eventsSubject");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfExamStartTime = _cursor.getColumnIndexOrThrow("examStartTime");
      final int _cursorIndexOfExamEndTime = _cursor.getColumnIndexOrThrow("examEndTime");
      final int _cursorIndexOfHolidayStartDate = _cursor.getColumnIndexOrThrow("holidayStartDate");
      final int _cursorIndexOfHolidayEndDate = _cursor.getColumnIndexOrThrow("holidayEndDate");
      final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
      final int _cursorIndexOfEventsReturnID = _cursor.getColumnIndexOrThrow("eventsReturnID");
      final int _cursorIndexOfEmptyFiled = _cursor.getColumnIndexOrThrow("emptyFiled");
      final int _cursorIndexOfImage1 = _cursor.getColumnIndexOrThrow("image1");
      final int _cursorIndexOfImage2 = _cursor.getColumnIndexOrThrow("image2");
      final int _cursorIndexOfImage3 = _cursor.getColumnIndexOrThrow("image3");
      final int _cursorIndexOfImage4 = _cursor.getColumnIndexOrThrow("image4");
      final int _cursorIndexOfImage5 = _cursor.getColumnIndexOrThrow("image5");
      final int _cursorIndexOfImage6 = _cursor.getColumnIndexOrThrow("image6");
      final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
      // The list is presized to the cursor's row count, so it does not have to grow while rows are
      // added.
      final List<EventsPojo> _result = new ArrayList<EventsPojo>(_cursor.getCount());
      // Because the cursor starts before the first row, moveToNext visits each row exactly once
      // and returns false after the last one. Every row becomes a new EventsPojo whose 24 fields
      // are copied through their setters.
      while(_cursor.moveToNext()) {
        final EventsPojo _item;
        _item = new EventsPojo();
        final int _tmpId;
        // id, subjectID, userID and eventsReturnID are read with getInt; all other columns are
        // read as strings.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpEventsType;
        _tmpEventsType = _cursor.getString(_cursorIndexOfEventsType);
        _item.setEventsType(_tmpEventsType);
        final String _tmpEventsTitle;
        _tmpEventsTitle = _cursor.getString(_cursorIndexOfEventsTitle);
        _item.setEventsTitle(_tmpEventsTitle);
        final String _tmpEventsDate;
        _tmpEventsDate = _cursor.getString(_cursorIndexOfEventsDate);
        _item.setEventsDate(_tmpEventsDate);
        final String _tmpEventsColor;
        _tmpEventsColor = _cursor.getString(_cursorIndexOfEventsColor);
        _item.setEventsColor(_tmpEventsColor);
        final String _tmpEventsNotes;
        _tmpEventsNotes = _cursor.getString(_cursorIndexOfEventsNotes);
        _item.setEventsNotes(_tmpEventsNotes);
        final String _tmpEventsStatus;
        _tmpEventsStatus = _cursor.getString(_cursorIndexOfEventsStatus);
        _item.setEventsStatus(_tmpEventsStatus);
        final String _tmpEventsSubTitle;
        _tmpEventsSubTitle = _cursor.getString(_cursorIndexOfEventsSubTitle);
        _item.setEventsSubTitle(_tmpEventsSubTitle);
        final String _tmpEventsSubject;
        _tmpEventsSubject = _cursor.getString(_cursorIndexOfEventsSubject);
        _item.setEventsSubject(_tmpEventsSubject);
        final int _tmpSubjectID;
        _tmpSubjectID = _cursor.getInt(_cursorIndexOfSubjectID);
        _item.setSubjectID(_tmpSubjectID);
        final String _tmpExamStartTime;
        _tmpExamStartTime = _cursor.getString(_cursorIndexOfExamStartTime);
        _item.setExamStartTime(_tmpExamStartTime);
        final String _tmpExamEndTime;
        _tmpExamEndTime = _cursor.getString(_cursorIndexOfExamEndTime);
        _item.setExamEndTime(_tmpExamEndTime);
        final String _tmpHolidayStartDate;
        _tmpHolidayStartDate = _cursor.getString(_cursorIndexOfHolidayStartDate);
        _item.setHolidayStartDate(_tmpHolidayStartDate);
        final String _tmpHolidayEndDate;
        _tmpHolidayEndDate = _cursor.getString(_cursorIndexOfHolidayEndDate);
        _item.setHolidayEndDate(_tmpHolidayEndDate);
        final int _tmpUserID;
        _tmpUserID = _cursor.getInt(_cursorIndexOfUserID);
        _item.setUserID(_tmpUserID);
        final int _tmpEventsReturnID;
        _tmpEventsReturnID = _cursor.getInt(_cursorIndexOfEventsReturnID);
        _item.setEventsReturnID(_tmpEventsReturnID);
        final String _tmpEmptyFiled;
        _tmpEmptyFiled = _cursor.getString(_cursorIndexOfEmptyFiled);
        _item.setEmptyFiled(_tmpEmptyFiled);
        final String _tmpImage1;
        _tmpImage1 = _cursor.getString(_cursorIndexOfImage1);
        _item.setImage1(_tmpImage1);
        final String _tmpImage2;
        _tmpImage2 = _cursor.getString(_cursorIndexOfImage2);
        _item.setImage2(_tmpImage2);
        final String _tmpImage3;
        _tmpImage3 = _cursor.getString(_cursorIndexOfImage3);
        _item.setImage3(_tmpImage3);
        final String _tmpImage4;
        _tmpImage4 = _cursor.getString(_cursorIndexOfImage4);
        _item.setImage4(_tmpImage4);
        final String _tmpImage5;
        _tmpImage5 = _cursor.getString(_cursorIndexOfImage5);
        _item.setImage5(_tmpImage5);
        final String _tmpImage6;
        _tmpImage6 = _cursor.getString(_cursorIndexOfImage6);
        _item.setImage6(_tmpImage6);
        final String _tmpMonth;
        _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        _item.setMonth(_tmpMonth);
        // Items are added in cursor order, so the list keeps the descending id order set by the
        // query.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen in finally so an
      // exception while mapping a row does not leave the cursor open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the row with the largest id and returns the int in that row's first result column. With
   * an empty table MAX(id) is NULL, id = NULL matches no row, and the method returns 0. The
   * largest id is not necessarily the row inserted last, for example when a row with a higher
   * explicit id was stored earlier.
   */
  @Override
  public int returnLastInsertedID() {
    final String _sql = "SELECT * FROM    EventsPojo WHERE   id = (SELECT MAX(id)  FROM EventsPojo)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The value is read by position 0, not by name, so it is whichever column SELECT * yields
        // first for this table.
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
   * Returns the event whose id matches, or null when there is none, so callers must check for null
   * before using the result.
   */
  @Override
  public EventsPojo getEventsBasedOnID(int eventsID) {
    final String _sql = "SELECT * FROM    EventsPojo WHERE   id = ?";
    // One placeholder, so the query is acquired with an argument count of one before the id is
    // bound at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventsID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEventsType = _cursor.getColumnIndexOrThrow("eventsType");
      final int _cursorIndexOfEventsTitle = _cursor.getColumnIndexOrThrow("eventsTitle");
      final int _cursorIndexOfEventsDate = _cursor.getColumnIndexOrThrow("eventsDate");
      final int _cursorIndexOfEventsColor = _cursor.getColumnIndexOrThrow("eventsColor");
      final int _cursorIndexOfEventsNotes = _cursor.getColumnIndexOrThrow("eventsNotes");
      final int _cursorIndexOfEventsStatus = _cursor.getColumnIndexOrThrow("eventsStatus");
      final int _cursorIndexOfEventsSubTitle = _cursor.getColumnIndexOrThrow("eventsSubTitle");
      final int _cursorIndexOfEventsSubject = _cursor.getColumnIndexOrThrow("eventsSubject");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfExamStartTime = _cursor.getColumnIndexOrThrow("examStartTime");
      final int _cursorIndexOfExamEndTime = _cursor.getColumnIndexOrThrow("examEndTime");
      final int _cursorIndexOfHolidayStartDate = _cursor.getColumnIndexOrThrow("holidayStartDate");
      final int _cursorIndexOfHolidayEndDate = _cursor.getColumnIndexOrThrow("holidayEndDate");
      final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
      final int _cursorIndexOfEventsReturnID = _cursor.getColumnIndexOrThrow("eventsReturnID");
      final int _cursorIndexOfEmptyFiled = _cursor.getColumnIndexOrThrow("emptyFiled");
      final int _cursorIndexOfImage1 = _cursor.getColumnIndexOrThrow("image1");
      final int _cursorIndexOfImage2 = _cursor.getColumnIndexOrThrow("image2");
      final int _cursorIndexOfImage3 = _cursor.getColumnIndexOrThrow("image3");
      final int _cursorIndexOfImage4 = _cursor.getColumnIndexOrThrow("image4");
      final int _cursorIndexOfImage5 = _cursor.getColumnIndexOrThrow("image5");
      final int _cursorIndexOfImage6 = _cursor.getColumnIndexOrThrow("image6");
      final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
      final EventsPojo _result;
      // If moveToFirst returns false, nothing matched and the result is null. Otherwise only the
      // first row is mapped, even if more rows were returned.
      if(_cursor.moveToFirst()) {
        _result = new EventsPojo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpEventsType;
        _tmpEventsType = _cursor.getString(_cursorIndexOfEventsType);
        _result.setEventsType(_tmpEventsType);
        final String _tmpEventsTitle;
        _tmpEventsTitle = _cursor.getString(_cursorIndexOfEventsTitle);
        _result.setEventsTitle(_tmpEventsTitle);
        final String _tmpEventsDate;
        _tmpEventsDate = _cursor.getString(_cursorIndexOfEventsDate);
        _result.setEventsDate(_tmpEventsDate);
        final String _tmpEventsColor;
        _tmpEventsColor = _cursor.getString(_cursorIndexOfEventsColor);
        _result.setEventsColor(_tmpEventsColor);
        final String _tmpEventsNotes;
        _tmpEventsNotes = _cursor.getString(_cursorIndexOfEventsNotes);
        _result.setEventsNotes(_tmpEventsNotes);
        final String _tmpEventsStatus;
        _tmpEventsStatus = _cursor.getString(_cursorIndexOfEventsStatus);
        _result.setEventsStatus(_tmpEventsStatus);
        final String _tmpEventsSubTitle;
        _tmpEventsSubTitle = _cursor.getString(_cursorIndexOfEventsSubTitle);
        _result.setEventsSubTitle(_tmpEventsSubTitle);
        final String _tmpEventsSubject;
        _tmpEventsSubject = _cursor.getString(_cursorIndexOfEventsSubject);
        _result.setEventsSubject(_tmpEventsSubject);
        final int _tmpSubjectID;
        _tmpSubjectID = _cursor.getInt(_cursorIndexOfSubjectID);
        _result.setSubjectID(_tmpSubjectID);
        final String _tmpExamStartTime;
        _tmpExamStartTime = _cursor.getString(_cursorIndexOfExamStartTime);
        _result.setExamStartTime(_tmpExamStartTime);
        final String _tmpExamEndTime;
        _tmpExamEndTime = _cursor.getString(_cursorIndexOfExamEndTime);
        _result.setExamEndTime(_tmpExamEndTime);
        final String _tmpHolidayStartDate;
        _tmpHolidayStartDate = _cursor.getString(_cursorIndexOfHolidayStartDate);
        _result.setHolidayStartDate(_tmpHolidayStartDate);
        final String _tmpHolidayEndDate;
        _tmpHolidayEndDate = _cursor.getString(_cursorIndexOfHolidayEndDate);
        _result.setHolidayEndDate(_tmpHolidayEndDate);
        final int _tmpUserID;
        _tmpUserID = _cursor.getInt(_cursorIndexOfUserID);
        _result.setUserID(_tmpUserID);
        final int _tmpEventsReturnID;
        _tmpEventsReturnID = _cursor.getInt(_cursorIndexOfEventsReturnID);
        _result.setEventsReturnID(_tmpEventsReturnID);
        final String _tmpEmptyFiled;
        _tmpEmptyFiled = _cursor.getString(_cursorIndexOfEmptyFiled);
        _result.setEmptyFiled(_tmpEmptyFiled);
        final String _tmpImage1;
        _tmpImage1 = _cursor.getString(_cursorIndexOfImage1);
        _result.setImage1(_tmpImage1);
        final String _tmpImage2;
        _tmpImage2 = _cursor.getString(_cursorIndexOfImage2);
        _result.setImage2(_tmpImage2);
        final String _tmpImage3;
        _tmpImage3 = _cursor.getString(_cursorIndexOfImage3);
        _result.setImage3(_tmpImage3);
        final String _tmpImage4;
        _tmpImage4 = _cursor.getString(_cursorIndexOfImage4);
        _result.setImage4(_tmpImage4);
        final String _tmpImage5;
        _tmpImage5 = _cursor.getString(_cursorIndexOfImage5);
        _result.setImage5(_tmpImage5);
        final String _tmpImage6;
        _tmpImage6 = _cursor.getString(_cursorIndexOfImage6);
        _result.setImage6(_tmpImage6);
        final String _tmpMonth;
        _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        _result.setMonth(_tmpMonth);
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
   * Returns every event tied to this subject id, across all users. The SQL has no ORDER BY, so the
   * list order is whatever SQLite produces and should not be relied on. No match gives an empty
   * list.
   */
  @Override
  public List<EventsPojo> getEventsBasedOnSubjectID(int subjectID) {
    final String _sql = "SELECT * FROM EventsPojo WHERE subjectID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // subjectID is bound as a number, so it matches the numeric values that the insert and update
    // methods store in that column.
    _statement.bindLong(_argIndex, subjectID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEventsType = _cursor.getColumnIndexOrThrow("eventsType");
      final int _cursorIndexOfEventsTitle = _cursor.getColumnIndexOrThrow("eventsTitle");
      final int _cursorIndexOfEventsDate = _cursor.getColumnIndexOrThrow("eventsDate");
      final int _cursorIndexOfEventsColor = _cursor.getColumnIndexOrThrow("eventsColor");
      final int _cursorIndexOfEventsNotes = _cursor.getColumnIndexOrThrow("eventsNotes");
      final int _cursorIndexOfEventsStatus = _cursor.getColumnIndexOrThrow("eventsStatus");
      final int _cursorIndexOfEventsSubTitle = _cursor.getColumnIndexOrThrow("eventsSubTitle");
      final int _cursorIndexOfEventsSubject = _cursor.getColumnIndexOrThrow("eventsSubject");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfExamStartTime = _cursor.getColumnIndexOrThrow("examStartTime");
      final int _cursorIndexOfExamEndTime = _cursor.getColumnIndexOrThrow("examEndTime");
      final int _cursorIndexOfHolidayStartDate = _cursor.getColumnIndexOrThrow("holidayStartDate");
      final int _cursorIndexOfHolidayEndDate = _cursor.getColumnIndexOrThrow("holidayEndDate");
      final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
      final int _cursorIndexOfEventsReturnID = _cursor.getColumnIndexOrThrow("eventsReturnID");
      final int _cursorIndexOfEmptyFiled = _cursor.getColumnIndexOrThrow("emptyFiled");
      final int _cursorIndexOfImage1 = _cursor.getColumnIndexOrThrow("image1");
      final int _cursorIndexOfImage2 = _cursor.getColumnIndexOrThrow("image2");
      final int _cursorIndexOfImage3 = _cursor.getColumnIndexOrThrow("image3");
      final int _cursorIndexOfImage4 = _cursor.getColumnIndexOrThrow("image4");
      final int _cursorIndexOfImage5 = _cursor.getColumnIndexOrThrow("image5");
      final int _cursorIndexOfImage6 = _cursor.getColumnIndexOrThrow("image6");
      final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
      final List<EventsPojo> _result = new ArrayList<EventsPojo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventsPojo _item;
        _item = new EventsPojo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpEventsType;
        _tmpEventsType = _cursor.getString(_cursorIndexOfEventsType);
        _item.setEventsType(_tmpEventsType);
        final String _tmpEventsTitle;
        _tmpEventsTitle = _cursor.getString(_cursorIndexOfEventsTitle);
        _item.setEventsTitle(_tmpEventsTitle);
        final String _tmpEventsDate;
        _tmpEventsDate = _cursor.getString(_cursorIndexOfEventsDate);
        _item.setEventsDate(_tmpEventsDate);
        final String _tmpEventsColor;
        _tmpEventsColor = _cursor.getString(_cursorIndexOfEventsColor);
        _item.setEventsColor(_tmpEventsColor);
        final String _tmpEventsNotes;
        _tmpEventsNotes = _cursor.getString(_cursorIndexOfEventsNotes);
        _item.setEventsNotes(_tmpEventsNotes);
        final String _tmpEventsStatus;
        _tmpEventsStatus = _cursor.getString(_cursorIndexOfEventsStatus);
        _item.setEventsStatus(_tmpEventsStatus);
        final String _tmpEventsSubTitle;
        _tmpEventsSubTitle = _cursor.getString(_cursorIndexOfEventsSubTitle);
        _item.setEventsSubTitle(_tmpEventsSubTitle);
        final String _tmpEventsSubject;
        _tmpEventsSubject = _cursor.getString(_cursorIndexOfEventsSubject);
        _item.setEventsSubject(_tmpEventsSubject);
        final int _tmpSubjectID;
        _tmpSubjectID = _cursor.getInt(_cursorIndexOfSubjectID);
        _item.setSubjectID(_tmpSubjectID);
        final String _tmpExamStartTime;
        _tmpExamStartTime = _cursor.getString(_cursorIndexOfExamStartTime);
        _item.setExamStartTime(_tmpExamStartTime);
        final String _tmpExamEndTime;
        _tmpExamEndTime = _cursor.getString(_cursorIndexOfExamEndTime);
        _item.setExamEndTime(_tmpExamEndTime);
        final String _tmpHolidayStartDate;
        _tmpHolidayStartDate = _cursor.getString(_cursorIndexOfHolidayStartDate);
        _item.setHolidayStartDate(_tmpHolidayStartDate);
        final String _tmpHolidayEndDate;
        _tmpHolidayEndDate = _cursor.getString(_cursorIndexOfHolidayEndDate);
        _item.setHolidayEndDate(_tmpHolidayEndDate);
        final int _tmpUserID;
        _tmpUserID = _cursor.getInt(_cursorIndexOfUserID);
        _item.setUserID(_tmpUserID);
        final int _tmpEventsReturnID;
        _tmpEventsReturnID = _cursor.getInt(_cursorIndexOfEventsReturnID);
        _item.setEventsReturnID(_tmpEventsReturnID);
        final String _tmpEmptyFiled;
        _tmpEmptyFiled = _cursor.getString(_cursorIndexOfEmptyFiled);
        _item.setEmptyFiled(_tmpEmptyFiled);
        final String _tmpImage1;
        _tmpImage1 = _cursor.getString(_cursorIndexOfImage1);
        _item.setImage1(_tmpImage1);
        final String _tmpImage2;
        _tmpImage2 = _cursor.getString(_cursorIndexOfImage2);
        _item.setImage2(_tmpImage2);
        final String _tmpImage3;
        _tmpImage3 = _cursor.getString(_cursorIndexOfImage3);
        _item.setImage3(_tmpImage3);
        final String _tmpImage4;
        _tmpImage4 = _cursor.getString(_cursorIndexOfImage4);
        _item.setImage4(_tmpImage4);
        final String _tmpImage5;
        _tmpImage5 = _cursor.getString(_cursorIndexOfImage5);
        _item.setImage5(_tmpImage5);
        final String _tmpImage6;
        _tmpImage6 = _cursor.getString(_cursorIndexOfImage6);
        _item.setImage6(_tmpImage6);
        final String _tmpMonth;
        _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        _item.setMonth(_tmpMonth);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one user's events whose eventsDate text equals the argument, largest id first. The
   * match is plain string equality, so the stored text and the argument must use exactly the same
   * format to match.
   */
  @Override
  public List<EventsPojo> getListOfEventsBasedOnDate(String eventsDate, int userID) {
    final String _sql = "SELECT * FROM EventsPojo WHERE eventsDate = ? and userID = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null date is bound as NULL. Since eventsDate = NULL is never true in SQL, a null argument
    // returns an empty list, not the events that have no date.
    if (eventsDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventsDate);
    }
    _argIndex = 2;
    // userID narrows the result to one user, so events with the same date that belong to other
    // users are left out.
    _statement.bindLong(_argIndex, userID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEventsType = _cursor.getColumnIndexOrThrow("eventsType");
      final int _cursorIndexOfEventsTitle = _cursor.getColumnIndexOrThrow("eventsTitle");
      final int _cursorIndexOfEventsDate = _cursor.getColumnIndexOrThrow("eventsDate");
      final int _cursorIndexOfEventsColor = _cursor.getColumnIndexOrThrow("eventsColor");
      final int _cursorIndexOfEventsNotes = _cursor.getColumnIndexOrThrow("eventsNotes");
      final int _cursorIndexOfEventsStatus = _cursor.getColumnIndexOrThrow("eventsStatus");
      final int _cursorIndexOfEventsSubTitle = _cursor.getColumnIndexOrThrow("eventsSubTitle");
      final int _cursorIndexOfEventsSubject = _cursor.getColumnIndexOrThrow("eventsSubject");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfExamStartTime = _cursor.getColumnIndexOrThrow("examStartTime");
      final int _cursorIndexOfExamEndTime = _cursor.getColumnIndexOrThrow("examEndTime");
      final int _cursorIndexOfHolidayStartDate = _cursor.getColumnIndexOrThrow("holidayStartDate");
      final int _cursorIndexOfHolidayEndDate = _cursor.getColumnIndexOrThrow("holidayEndDate");
      final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
      final int _cursorIndexOfEventsReturnID = _cursor.getColumnIndexOrThrow("eventsReturnID");
      final int _cursorIndexOfEmptyFiled = _cursor.getColumnIndexOrThrow("emptyFiled");
      final int _cursorIndexOfImage1 = _cursor.getColumnIndexOrThrow("image1");
      final int _cursorIndexOfImage2 = _cursor.getColumnIndexOrThrow("image2");
      final int _cursorIndexOfImage3 = _cursor.getColumnIndexOrThrow("image3");
      final int _cursorIndexOfImage4 = _cursor.getColumnIndexOrThrow("image4");
      final int _cursorIndexOfImage5 = _cursor.getColumnIndexOrThrow("image5");
      final int _cursorIndexOfImage6 = _cursor.getColumnIndexOrThrow("image6");
      final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
      // An empty list comes back both when the user has no events on that date and when the date
      // text does not match exactly.
      final List<EventsPojo> _result = new ArrayList<EventsPojo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventsPojo _item;
        _item = new EventsPojo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpEventsType;
        _tmpEventsType = _cursor.getString(_cursorIndexOfEventsType);
        _item.setEventsType(_tmpEventsType);
        final String _tmpEventsTitle;
        _tmpEventsTitle = _cursor.getString(_cursorIndexOfEventsTitle);
        _item.setEventsTitle(_tmpEventsTitle);
        final String _tmpEventsDate;
        _tmpEventsDate = _cursor.getString(_cursorIndexOfEventsDate);
        _item.setEventsDate(_tmpEventsDate);
        final String _tmpEventsColor;
        _tmpEventsColor = _cursor.getString(_cursorIndexOfEventsColor);
        _item.setEventsColor(_tmpEventsColor);
        final String _tmpEventsNotes;
        _tmpEventsNotes = _cursor.getString(_cursorIndexOfEventsNotes);
        _item.setEventsNotes(_tmpEventsNotes);
        final String _tmpEventsStatus;
        _tmpEventsStatus = _cursor.getString(_cursorIndexOfEventsStatus);
        _item.setEventsStatus(_tmpEventsStatus);
        final String _tmpEventsSubTitle;
        _tmpEventsSubTitle = _cursor.getString(_cursorIndexOfEventsSubTitle);
        _item.setEventsSubTitle(_tmpEventsSubTitle);
        final String _tmpEventsSubject;
        _tmpEventsSubject = _cursor.getString(_cursorIndexOfEventsSubject);
        _item.setEventsSubject(_tmpEventsSubject);
        final int _tmpSubjectID;
        _tmpSubjectID = _cursor.getInt(_cursorIndexOfSubjectID);
        _item.setSubjectID(_tmpSubjectID);
        final String _tmpExamStartTime;
        _tmpExamStartTime = _cursor.getString(_cursorIndexOfExamStartTime);
        _item.setExamStartTime(_tmpExamStartTime);
        final String _tmpExamEndTime;
        _tmpExamEndTime = _cursor.getString(_cursorIndexOfExamEndTime);
        _item.setExamEndTime(_tmpExamEndTime);
        final String _tmpHolidayStartDate;
        _tmpHolidayStartDate = _cursor.getString(_cursorIndexOfHolidayStartDate);
        _item.setHolidayStartDate(_tmpHolidayStartDate);
        final String _tmpHolidayEndDate;
        _tmpHolidayEndDate = _cursor.getString(_cursorIndexOfHolidayEndDate);
        _item.setHolidayEndDate(_tmpHolidayEndDate);
        final int _tmpUserID;
        _tmpUserID = _cursor.getInt(_cursorIndexOfUserID);
        _item.setUserID(_tmpUserID);
        final int _tmpEventsReturnID;
        _tmpEventsReturnID = _cursor.getInt(_cursorIndexOfEventsReturnID);
        _item.setEventsReturnID(_tmpEventsReturnID);
        final String _tmpEmptyFiled;
        _tmpEmptyFiled = _cursor.getString(_cursorIndexOfEmptyFiled);
        _item.setEmptyFiled(_tmpEmptyFiled);
        final String _tmpImage1;
        _tmpImage1 = _cursor.getString(_cursorIndexOfImage1);
        _item.setImage1(_tmpImage1);
        final String _tmpImage2;
        _tmpImage2 = _cursor.getString(_cursorIndexOfImage2);
        _item.setImage2(_tmpImage2);
        final String _tmpImage3;
        _tmpImage3 = _cursor.getString(_cursorIndexOfImage3);
        _item.setImage3(_tmpImage3);
        final String _tmpImage4;
        _tmpImage4 = _cursor.getString(_cursorIndexOfImage4);
        _item.setImage4(_tmpImage4);
        final String _tmpImage5;
        _tmpImage5 = _cursor.getString(_cursorIndexOfImage5);
        _item.setImage5(_tmpImage5);
        final String _tmpImage6;
        _tmpImage6 = _cursor.getString(_cursorIndexOfImage6);
        _item.setImage6(_tmpImage6);
        final String _tmpMonth;
        _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        _item.setMonth(_tmpMonth);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one user's events whose month text equals the key, with no ORDER BY. The reminder,
   * exam, holiday and homework updates leave month unchanged, so after a date edit a row keeps
   * matching its former key here until updateMonth rewrites it.
   */
  @Override
  public List<EventsPojo> getListOfEventsBasedOnMonth(String eventsMonth, int userID) {
    final String _sql = "SELECT * FROM EventsPojo WHERE month = ? and userID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As with the date lookup, a null key is bound as NULL and matches nothing, so the result is
    // an empty list.
    if (eventsMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventsMonth);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, userID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEventsType = _cursor.getColumnIndexOrThrow("eventsType");
      final int _cursorIndexOfEventsTitle = _cursor.getColumnIndexOrThrow("eventsTitle");
      final int _cursorIndexOfEventsDate = _cursor.getColumnIndexOrThrow("eventsDate");
      final int _cursorIndexOfEventsColor = _cursor.getColumnIndexOrThrow("eventsColor");
      final int _cursorIndexOfEventsNotes = _cursor.getColumnIndexOrThrow("eventsNotes");
      final int _cursorIndexOfEventsStatus = _cursor.getColumnIndexOrThrow("eventsStatus");
      final int _cursorIndexOfEventsSubTitle = _cursor.getColumnIndexOrThrow("eventsSubTitle");
      final int _cursorIndexOfEventsSubject = _cursor.getColumnIndexOrThrow("eventsSubject");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfExamStartTime = _cursor.getColumnIndexOrThrow("examStartTime");
      final int _cursorIndexOfExamEndTime = _cursor.getColumnIndexOrThrow("examEndTime");
      final int _cursorIndexOfHolidayStartDate = _cursor.getColumnIndexOrThrow("holidayStartDate");
      final int _cursorIndexOfHolidayEndDate = _cursor.getColumnIndexOrThrow("holidayEndDate");
      final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
      final int _cursorIndexOfEventsReturnID = _cursor.getColumnIndexOrThrow("eventsReturnID");
      final int _cursorIndexOfEmptyFiled = _cursor.getColumnIndexOrThrow("emptyFiled");
      final int _cursorIndexOfImage1 = _cursor.getColumnIndexOrThrow("image1");
      final int _cursorIndexOfImage2 = _cursor.getColumnIndexOrThrow("image2");
      final int _cursorIndexOfImage3 = _cursor.getColumnIndexOrThrow("image3");
      final int _cursorIndexOfImage4 = _cursor.getColumnIndexOrThrow("image4");
      final int _cursorIndexOfImage5 = _cursor.getColumnIndexOrThrow("image5");
      final int _cursorIndexOfImage6 = _cursor.getColumnIndexOrThrow("image6");
      final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
      // The list is presized to the number of matching rows, and zero matches give an empty list,
      // never null.
      final List<EventsPojo> _result = new ArrayList<EventsPojo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventsPojo _item;
        _item = new EventsPojo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpEventsType;
        _tmpEventsType = _cursor.getString(_cursorIndexOfEventsType);
        _item.setEventsType(_tmpEventsType);
        final String _tmpEventsTitle;
        _tmpEventsTitle = _cursor.getString(_cursorIndexOfEventsTitle);
        _item.setEventsTitle(_tmpEventsTitle);
        final String _tmpEventsDate;
        _tmpEventsDate = _cursor.getString(_cursorIndexOfEventsDate);
        _item.setEventsDate(_tmpEventsDate);
        final String _tmpEventsColor;
        _tmpEventsColor = _cursor.getString(_cursorIndexOfEventsColor);
        _item.setEventsColor(_tmpEventsColor);
        final String _tmpEventsNotes;
        _tmpEventsNotes = _cursor.getString(_cursorIndexOfEventsNotes);
        _item.setEventsNotes(_tmpEventsNotes);
        final String _tmpEventsStatus;
        _tmpEventsStatus = _cursor.getString(_cursorIndexOfEventsStatus);
        _item.setEventsStatus(_tmpEventsStatus);
        final String _tmpEventsSubTitle;
        _tmpEventsSubTitle = _cursor.getString(_cursorIndexOfEventsSubTitle);
        _item.setEventsSubTitle(_tmpEventsSubTitle);
        final String _tmpEventsSubject;
        _tmpEventsSubject = _cursor.getString(_cursorIndexOfEventsSubject);
        _item.setEventsSubject(_tmpEventsSubject);
        final int _tmpSubjectID;
        _tmpSubjectID = _cursor.getInt(_cursorIndexOfSubjectID);
        _item.setSubjectID(_tmpSubjectID);
        final String _tmpExamStartTime;
        _tmpExamStartTime = _cursor.getString(_cursorIndexOfExamStartTime);
        _item.setExamStartTime(_tmpExamStartTime);
        final String _tmpExamEndTime;
        _tmpExamEndTime = _cursor.getString(_cursorIndexOfExamEndTime);
        _item.setExamEndTime(_tmpExamEndTime);
        final String _tmpHolidayStartDate;
        _tmpHolidayStartDate = _cursor.getString(_cursorIndexOfHolidayStartDate);
        _item.setHolidayStartDate(_tmpHolidayStartDate);
        final String _tmpHolidayEndDate;
        _tmpHolidayEndDate = _cursor.getString(_cursorIndexOfHolidayEndDate);
        _item.setHolidayEndDate(_tmpHolidayEndDate);
        final int _tmpUserID;
        _tmpUserID = _cursor.getInt(_cursorIndexOfUserID);
        _item.setUserID(_tmpUserID);
        final int _tmpEventsReturnID;
        _tmpEventsReturnID = _cursor.getInt(_cursorIndexOfEventsReturnID);
        _item.setEventsReturnID(_tmpEventsReturnID);
        final String _tmpEmptyFiled;
        _tmpEmptyFiled = _cursor.getString(_cursorIndexOfEmptyFiled);
        _item.setEmptyFiled(_tmpEmptyFiled);
        final String _tmpImage1;
        _tmpImage1 = _cursor.getString(_cursorIndexOfImage1);
        _item.setImage1(_tmpImage1);
        final String _tmpImage2;
        _tmpImage2 = _cursor.getString(_cursorIndexOfImage2);
        _item.setImage2(_tmpImage2);
        final String _tmpImage3;
        _tmpImage3 = _cursor.getString(_cursorIndexOfImage3);
        _item.setImage3(_tmpImage3);
        final String _tmpImage4;
        _tmpImage4 = _cursor.getString(_cursorIndexOfImage4);
        _item.setImage4(_tmpImage4);
        final String _tmpImage5;
        _tmpImage5 = _cursor.getString(_cursorIndexOfImage5);
        _item.setImage5(_tmpImage5);
        final String _tmpImage6;
        _tmpImage6 = _cursor.getString(_cursorIndexOfImage6);
        _item.setImage6(_tmpImage6);
        final String _tmpMonth;
        _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        _item.setMonth(_tmpMonth);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first event whose eventsReturnID equals the argument, or null when none has it. If
   * several rows share the value, the query has no ORDER BY, so which one is returned is not
   * defined by the SQL.
   */
  @Override
  public EventsPojo getReturnID(int event_ID) {
    final String _sql = "SELECT * FROM EventsPojo WHERE eventsReturnID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is compared with eventsReturnID, not with id. Passing the 42 stored by
    // updateEventsReturnID(42, 7) therefore finds row 7.
    _statement.bindLong(_argIndex, event_ID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEventsType = _cursor.getColumnIndexOrThrow("eventsType");
      final int _cursorIndexOfEventsTitle = _cursor.getColumnIndexOrThrow("eventsTitle");
      final int _cursorIndexOfEventsDate = _cursor.getColumnIndexOrThrow("eventsDate");
      final int _cursorIndexOfEventsColor = _cursor.getColumnIndexOrThrow("eventsColor");
      final int _cursorIndexOfEventsNotes = _cursor.getColumnIndexOrThrow("eventsNotes");
      final int _cursorIndexOfEventsStatus = _cursor.getColumnIndexOrThrow("eventsStatus");
      final int _cursorIndexOfEventsSubTitle = _cursor.getColumnIndexOrThrow("eventsSubTitle");
      final int _cursorIndexOfEventsSubject = _cursor.getColumnIndexOrThrow("eventsSubject");
      final int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
      final int _cursorIndexOfExamStartTime = _cursor.getColumnIndexOrThrow("examStartTime");
      final int _cursorIndexOfExamEndTime = _cursor.getColumnIndexOrThrow("examEndTime");
      final int _cursorIndexOfHolidayStartDate = _cursor.getColumnIndexOrThrow("holidayStartDate");
      final int _cursorIndexOfHolidayEndDate = _cursor.getColumnIndexOrThrow("holidayEndDate");
      final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
      final int _cursorIndexOfEventsReturnID = _cursor.getColumnIndexOrThrow("eventsReturnID");
      final int _cursorIndexOfEmptyFiled = _cursor.getColumnIndexOrThrow("emptyFiled");
      final int _cursorIndexOfImage1 = _cursor.getColumnIndexOrThrow("image1");
      final int _cursorIndexOfImage2 = _cursor.getColumnIndexOrThrow("image2");
      final int _cursorIndexOfImage3 = _cursor.getColumnIndexOrThrow("image3");
      final int _cursorIndexOfImage4 = _cursor.getColumnIndexOrThrow("image4");
      final int _cursorIndexOfImage5 = _cursor.getColumnIndexOrThrow("image5");
      final int _cursorIndexOfImage6 = _cursor.getColumnIndexOrThrow("image6");
      final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
      final EventsPojo _result;
      // Only the first matching row is mapped; any further rows with the same eventsReturnID are
      // skipped.
      if(_cursor.moveToFirst()) {
        _result = new EventsPojo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpEventsType;
        _tmpEventsType = _cursor.getString(_cursorIndexOfEventsType);
        _result.setEventsType(_tmpEventsType);
        final String _tmpEventsTitle;
        _tmpEventsTitle = _cursor.getString(_cursorIndexOfEventsTitle);
        _result.setEventsTitle(_tmpEventsTitle);
        final String _tmpEventsDate;
        _tmpEventsDate = _cursor.getString(_cursorIndexOfEventsDate);
        _result.setEventsDate(_tmpEventsDate);
        final String _tmpEventsColor;
        _tmpEventsColor = _cursor.getString(_cursorIndexOfEventsColor);
        _result.setEventsColor(_tmpEventsColor);
        final String _tmpEventsNotes;
        _tmpEventsNotes = _cursor.getString(_cursorIndexOfEventsNotes);
        _result.setEventsNotes(_tmpEventsNotes);
        final String _tmpEventsStatus;
        _tmpEventsStatus = _cursor.getString(_cursorIndexOfEventsStatus);
        _result.setEventsStatus(_tmpEventsStatus);
        final String _tmpEventsSubTitle;
        _tmpEventsSubTitle = _cursor.getString(_cursorIndexOfEventsSubTitle);
        _result.setEventsSubTitle(_tmpEventsSubTitle);
        final String _tmpEventsSubject;
        _tmpEventsSubject = _cursor.getString(_cursorIndexOfEventsSubject);
        _result.setEventsSubject(_tmpEventsSubject);
        final int _tmpSubjectID;
        _tmpSubjectID = _cursor.getInt(_cursorIndexOfSubjectID);
        _result.setSubjectID(_tmpSubjectID);
        final String _tmpExamStartTime;
        _tmpExamStartTime = _cursor.getString(_cursorIndexOfExamStartTime);
        _result.setExamStartTime(_tmpExamStartTime);
        final String _tmpExamEndTime;
        _tmpExamEndTime = _cursor.getString(_cursorIndexOfExamEndTime);
        _result.setExamEndTime(_tmpExamEndTime);
        final String _tmpHolidayStartDate;
        _tmpHolidayStartDate = _cursor.getString(_cursorIndexOfHolidayStartDate);
        _result.setHolidayStartDate(_tmpHolidayStartDate);
        final String _tmpHolidayEndDate;
        _tmpHolidayEndDate = _cursor.getString(_cursorIndexOfHolidayEndDate);
        _result.setHolidayEndDate(_tmpHolidayEndDate);
        final int _tmpUserID;
        _tmpUserID = _cursor.getInt(_cursorIndexOfUserID);
        _result.setUserID(_tmpUserID);
        final int _tmpEventsReturnID;
        _tmpEventsReturnID = _cursor.getInt(_cursorIndexOfEventsReturnID);
        _result.setEventsReturnID(_tmpEventsReturnID);
        final String _tmpEmptyFiled;
        _tmpEmptyFiled = _cursor.getString(_cursorIndexOfEmptyFiled);
        _result.setEmptyFiled(_tmpEmptyFiled);
        final String _tmpImage1;
        _tmpImage1 = _cursor.getString(_cursorIndexOfImage1);
        _result.setImage1(_tmpImage1);
        final String _tmpImage2;
        _tmpImage2 = _cursor.getString(_cursorIndexOfImage2);
        _result.setImage2(_tmpImage2);
        final String _tmpImage3;
        _tmpImage3 = _cursor.getString(_cursorIndexOfImage3);
        _result.setImage3(_tmpImage3);
        final String _tmpImage4;
        _tmpImage4 = _cursor.getString(_cursorIndexOfImage4);
        _result.setImage4(_tmpImage4);
        final String _tmpImage5;
        _tmpImage5 = _cursor.getString(_cursorIndexOfImage5);
        _result.setImage5(_tmpImage5);
        final String _tmpImage6;
        _tmpImage6 = _cursor.getString(_cursorIndexOfImage6);
        _result.setImage6(_tmpImage6);
        final String _tmpMonth;
        _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        _result.setMonth(_tmpMonth);
      } else {
        _result = null;
      }
      // Returns null when no row matched, so callers must check for null before reading fields.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
