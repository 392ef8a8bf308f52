/*
 * Stores and reads timetable settings rows in the SettingsInsertPojo table through a RoomDatabase,
 * and deletes rows from the TimeTableUser table. The constructor builds every write helper once:
 * entity adapters that bind all 26 columns of a pojo, and shared statements for narrow updates and
 * a bulk delete. Every write method runs its statement inside a transaction and marks it
 * successful only after the statement returns, so an exception rolls the change back. Read methods
 * take a pooled query, bind the arguments, copy cursor columns by name onto a new pojo, and close
 * the cursor and release the query in finally. Rows link to each other through id, table_id,
 * returnTableID and user_id, and the lookups filter on different combinations of these.
 */
package com.elratra.timetable.databaseaccess;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.objects.TimeTableUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are declared with raw types but are called with typed pojos, which is where
 * the unchecked warnings come from.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingsDao_Impl implements SettingsDao {
  // Every adapter, shared statement, transaction and query in this class runs against this one
  // database handle, which the constructor receives.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE and is only called from insertOnlySingleValue. A row that conflicts
  // with the incoming one is overwritten rather than causing an error.
  private final EntityInsertionAdapter __insertionAdapterOfSettingsInsertPojo;

  // Same column list and binding as the adapter above, but uses INSERT OR ABORT. It backs
  // insertMultipleSettings, where a conflict stops the batch instead of overwriting rows.
  private final EntityInsertionAdapter __insertionAdapterOfSettingsInsertPojo_1;

  // Deletes from TimeTableUser by primary key only. It is the only member of this class that
  // touches a table other than SettingsInsertPojo.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTimeTableUser;

  // Rewrites every column of the SettingsInsertPojo row whose id matches the pojo's id. It backs
  // updateSetting.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSettingsInsertPojo;

  // Holds the table_id/returnTableID update. Each call borrows the statement with acquire and must
  // hand it back with release, or later calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBackendTableID;

  // Holds the bulk delete keyed on returnTableID. It follows the same acquire/release rule as the
  // other shared statements.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTimetable;

  // Holds the single-column highlight_color update, keyed on the row id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateHighLightColor;

  // Builds only the helper objects and their SQL text. Nothing here reads or writes the database,
  // so constructing the DAO has no side effects on stored data.
  public SettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSettingsInsertPojo = new EntityInsertionAdapter<SettingsInsertPojo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a pojo whose id is still 0 is inserted
        // without an explicit id and the table's key definition decides the value. Any other id is
        // inserted as given. Under OR REPLACE, an existing row with that id is replaced; for
        // example, inserting id 7 twice leaves one row, holding the second pojo's values.
        return "INSERT OR REPLACE INTO `SettingsInsertPojo`(`id`,`table_id`,`user_id`,`title`,`week_start`,`week_end`,`no_of_class`,`class_length`,`class_starts`,`period_from_zero`,`show_break`,`show_end_time`,`show_start_time`,`classBoxTextSize`,`dayTimeTextSize`,`dividingLineTransparency`,`showdividingLine`,`dayTimecolor`,`classTimecolor`,`highlight_color`,`color`,`showinclassbox`,`returnTableID`,`share`,`firststartperoid`,`code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingsInsertPojo value) {
        // Position 1 feeds the nullif in the VALUES list, so this is the only binding whose value
        // changes meaning: 0 means no id was supplied.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTable_id());
        stmt.bindLong(3, value.getUser_id());
        // Each nullable String column is bound as NULL when the getter returns null. bindString is
        // never handed a null, and the column stores SQL NULL instead.
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getWeek_start() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWeek_start());
        }
        if (value.getWeek_end() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWeek_end());
        }
        if (value.getNo_of_class() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNo_of_class());
        }
        if (value.getClass_length() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getClass_length());
        }
        if (value.getClass_starts() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getClass_starts());
        }
        // The int-valued settings (flags, sizes, transparency) are widened to long because the
        // statement only offers bindLong for integers. Their values are stored unchanged.
        stmt.bindLong(10, value.getPeriod_from_zero());
        stmt.bindLong(11, value.getShow_break());
        stmt.bindLong(12, value.getShow_end_time());
        stmt.bindLong(13, value.getShow_start_time());
        stmt.bindLong(14, value.getClassBoxTextSize());
        stmt.bindLong(15, value.getDayTimeTextSize());
        stmt.bindLong(16, value.getDividingLineTransparency());
        stmt.bindLong(17, value.getShowdividingLine());
        if (value.getDayTimecolor() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDayTimecolor());
        }
        if (value.getClassTimecolor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getClassTimecolor());
        }
        if (value.getHighlight_color() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getHighlight_color());
        }
        if (value.getColor() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getColor());
        }
        stmt.bindLong(22, value.getShowinclassbox());
        // returnTableID is written as an ordinary column here. Later, deleteTimetable and both
        // fetchOneSettingbyTableID overloads select rows by this value, not by id.
        stmt.bindLong(23, value.getReturnTableID());
        stmt.bindLong(24, value.getShare());
        stmt.bindLong(25, value.getFirststartperoid());
        // code is position 26, the last placeholder. The bind positions must stay in the same
        // order as the column list in createQuery, or values land in the wrong columns.
        if (value.getCode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCode());
        }
      }
    };
    this.__insertionAdapterOfSettingsInsertPojo_1 = new EntityInsertionAdapter<SettingsInsertPojo>(__db) {
      @Override
      public String createQuery() {
        // Identical to the REPLACE query except for OR ABORT. A row whose id already exists makes
        // the statement fail with an exception instead of overwriting the stored row.
        return "INSERT OR ABORT INTO `SettingsInsertPojo`(`id`,`table_id`,`user_id`,`title`,`week_start`,`week_end`,`no_of_class`,`class_length`,`class_starts`,`period_from_zero`,`show_break`,`show_end_time`,`show_start_time`,`classBoxTextSize`,`dayTimeTextSize`,`dividingLineTransparency`,`showdividingLine`,`dayTimecolor`,`classTimecolor`,`highlight_color`,`color`,`showinclassbox`,`returnTableID`,`share`,`firststartperoid`,`code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingsInsertPojo value) {
        // This binding duplicates the one in the REPLACE adapter position for position. A column
        // added to one query must be added to both the query and the binding of each adapter.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTable_id());
        stmt.bindLong(3, value.getUser_id());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getWeek_start() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWeek_start());
        }
        if (value.getWeek_end() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWeek_end());
        }
        if (value.getNo_of_class() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNo_of_class());
        }
        if (value.getClass_length() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getClass_length());
        }
        if (value.getClass_starts() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getClass_starts());
        }
        // The same 26-position layout as the REPLACE adapter. Positions 10 to 17 are the integer
        // display settings, in the same order as the column list.
        stmt.bindLong(10, value.getPeriod_from_zero());
        stmt.bindLong(11, value.getShow_break());
        stmt.bindLong(12, value.getShow_end_time());
        stmt.bindLong(13, value.getShow_start_time());
        stmt.bindLong(14, value.getClassBoxTextSize());
        stmt.bindLong(15, value.getDayTimeTextSize());
        stmt.bindLong(16, value.getDividingLineTransparency());
        stmt.bindLong(17, value.getShowdividingLine());
        if (value.getDayTimecolor() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDayTimecolor());
        }
        if (value.getClassTimecolor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getClassTimecolor());
        }
        if (value.getHighlight_color() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getHighlight_color());
        }
        if (value.getColor() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getColor());
        }
        stmt.bindLong(22, value.getShowinclassbox());
        stmt.bindLong(23, value.getReturnTableID());
        stmt.bindLong(24, value.getShare());
        stmt.bindLong(25, value.getFirststartperoid());
        // A null code is stored as NULL here as well, so the two insert paths never differ in how
        // they store missing strings.
        if (value.getCode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCode());
        }
      }
    };
    this.__deletionAdapterOfTimeTableUser = new EntityDeletionOrUpdateAdapter<TimeTableUser>(__db) {
      @Override
      public String createQuery() {
        // Only the id of the passed TimeTableUser is used. Its other fields have no effect on
        // which row is deleted.
        return "DELETE FROM `TimeTableUser` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeTableUser value) {
        // If no TimeTableUser row has this id, the statement deletes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSettingsInsertPojo = new EntityDeletionOrUpdateAdapter<SettingsInsertPojo>(__db) {
      @Override
      public String createQuery() {
        // The SET list writes id as well, and the WHERE clause needs a 27th placeholder for the
        // row to match. OR ABORT makes a constraint conflict raise an exception instead of
        // silently skipping the row.
        return "UPDATE OR ABORT `SettingsInsertPojo` SET `id` = ?,`table_id` = ?,`user_id` = ?,`title` = ?,`week_start` = ?,`week_end` = ?,`no_of_class` = ?,`class_length` = ?,`class_starts` = ?,`period_from_zero` = ?,`show_break` = ?,`show_end_time` = ?,`show_start_time` = ?,`classBoxTextSize` = ?,`dayTimeTextSize` = ?,`dividingLineTransparency` = ?,`showdividingLine` = ?,`dayTimecolor` = ?,`classTimecolor` = ?,`highlight_color` = ?,`color` = ?,`showinclassbox` = ?,`returnTableID` = ?,`share` = ?,`firststartperoid` = ?,`code` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingsInsertPojo value) {
        // Position 1 assigns the id column its own current value. This is harmless because
        // position 27 below selects the row by that same id.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTable_id());
        stmt.bindLong(3, value.getUser_id());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getWeek_start() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWeek_start());
        }
        if (value.getWeek_end() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWeek_end());
        }
        if (value.getNo_of_class() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNo_of_class());
        }
        if (value.getClass_length() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getClass_length());
        }
        if (value.getClass_starts() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getClass_starts());
        }
        // Positions 10 to 26 follow the same order as in the insert adapters, so the three binders
        // can be compared line by line when the schema changes.
        stmt.bindLong(10, value.getPeriod_from_zero());
        stmt.bindLong(11, value.getShow_break());
        stmt.bindLong(12, value.getShow_end_time());
        stmt.bindLong(13, value.getShow_start_time());
        stmt.bindLong(14, value.getClassBoxTextSize());
        stmt.bindLong(15, value.getDayTimeTextSize());
        stmt.bindLong(16, value.getDividingLineTransparency());
        stmt.bindLong(17, value.getShowdividingLine());
        if (value.getDayTimecolor() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDayTimecolor());
        }
        if (value.getClassTimecolor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getClassTimecolor());
        }
        if (value.getHighlight_color() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getHighlight_color());
        }
        if (value.getColor() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getColor());
        }
        stmt.bindLong(22, value.getShowinclassbox());
        stmt.bindLong(23, value.getReturnTableID());
        stmt.bindLong(24, value.getShare());
        stmt.bindLong(25, value.getFirststartperoid());
        if (value.getCode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCode());
        }
        // Position 27 is the WHERE key. A pojo whose id matches no row updates nothing, and
        // updateSetting then returns 0.
        stmt.bindLong(27, value.getId());
      }
    };
    this.__preparedStmtOfUpdateBackendTableID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders: the new table_id, the new returnTableID, and the id of the row to
        // change. updateBackendTableID fills them in that order.
        final String _query = "UPDATE SettingsInsertPojo SET table_id=?,returnTableID=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTimetable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every settings row whose returnTableID matches, which can be zero, one or
        // several rows. It never matches on id.
        final String _query = "DELETE FROM SettingsInsertPojo WHERE returnTableID=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHighLightColor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only highlight_color, leaving the other 25 columns of the row untouched.
        final String _query = "UPDATE SettingsInsertPojo SET highlight_color=? WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public long insertOnlySingleValue(final SettingsInsertPojo settingsInsertPojo) {
    // The transaction makes the insert atomic. The result is the row ID that SQLite reports for
    // the inserted row; for example, a pojo with id 0 gets back the id the table assigned to it.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSettingsInsertPojo.insertAndReturnId(settingsInsertPojo);
      // Must be called before leaving the try block. Otherwise endTransaction in finally rolls the
      // insert back even though the id was already returned.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleSettings(final List<SettingsInsertPojo> list) {
    // One transaction covers the whole list, so either every row is inserted or, if one fails,
    // none remain.
    __db.beginTransaction();
    try {
      // Rows are inserted in list order with the ABORT query. A duplicate id part-way through
      // throws, setTransactionSuccessful is skipped, and the rows inserted before it are rolled
      // back. An empty list inserts nothing and still commits.
      __insertionAdapterOfSettingsInsertPojo_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the TimeTableUser row whose id equals user.getId(). No SettingsInsertPojo rows are
  // touched here; to drop the settings rows for a timetable, use deleteTimetable.
  @Override
  public void deleteUser(final TimeTableUser user) {
    __db.beginTransaction();
    try {
      // The adapter returns the number of rows deleted, but this method discards it, so callers
      // cannot tell whether a user row existed.
      __deletionAdapterOfTimeTableUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateSetting(final SettingsInsertPojo setting) {
    // Starts at 0 so that a pojo matching no row reports 0 rows changed; otherwise it reports 1.
    int _total = 0;
    __db.beginTransaction();
    try {
      // The adapter binds the pojo and runs the UPDATE. Its row count is added here and returned
      // after the commit is marked.
      _total +=__updateAdapterOfSettingsInsertPojo.handle(setting);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateBackendTableID(final int table_id, final int temp_table_id) {
    // The statement is borrowed before the transaction starts and given back in finally after the
    // transaction ends, so it is released even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBackendTableID.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The first argument is bound to both positions 1 and 2, so table_id and returnTableID end
      // up equal. For example, updateBackendTableID(42, 5) sets both columns to 42 on the row
      // whose id is 5.
      _stmt.bindLong(_argIndex, table_id);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, table_id);
      _argIndex = 3;
      // The second argument is matched against the row id, not against table_id or returnTableID.
      _stmt.bindLong(_argIndex, temp_table_id);
      // Returns the number of rows changed: 1 when a row with that id exists, 0 when none does.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement stays bound until the transaction has
      // finished.
      __preparedStmtOfUpdateBackendTableID.release(_stmt);
    }
  }

  @Override
  public void deleteTimetable(final int returnTableID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimetable.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The argument is compared with returnTableID. Every settings row carrying that value is
      // removed, and a value no row carries leaves the table as it was.
      _stmt.bindLong(_argIndex, returnTableID);
      // The number of deleted rows is not returned, so callers that need it must count the rows
      // beforehand, for example with fetchOneSettingbyTableID.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTimetable.release(_stmt);
    }
  }

  @Override
  public int updateHighLightColor(final String data, final int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHighLightColor.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null colour is stored as SQL NULL, which clears the column rather than skipping the
      // update.
      if (data == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, data);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      // Returns 1 when a row with this id exists and 0 otherwise. No other column is changed
      // either way.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHighLightColor.release(_stmt);
    }
  }

  @Override
  public SettingsInsertPojo fetchOneSettingbyTableID(final int tableID, final int userid) {
    // Both conditions must hold: the row's returnTableID equals tableID and its user_id equals
    // userid.
    final String _sql = "SELECT * FROM SettingsInsertPojo WHERE returnTableID = ? and user_id = ?";
    // The query object comes from a pool sized for two arguments. It is released in finally
    // together with the cursor, so an exception during mapping does not leak it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userid);
    // The read runs outside any explicit transaction. It sees whatever has been committed when the
    // query executes.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name. The SELECT * column order does not matter, but a renamed or
      // missing column makes this line throw before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfWeekStart = _cursor.getColumnIndexOrThrow("week_start");
      final int _cursorIndexOfWeekEnd = _cursor.getColumnIndexOrThrow("week_end");
      final int _cursorIndexOfNoOfClass = _cursor.getColumnIndexOrThrow("no_of_class");
      final int _cursorIndexOfClassLength = _cursor.getColumnIndexOrThrow("class_length");
      final int _cursorIndexOfClassStarts = _cursor.getColumnIndexOrThrow("class_starts");
      final int _cursorIndexOfPeriodFromZero = _cursor.getColumnIndexOrThrow("period_from_zero");
      final int _cursorIndexOfShowBreak = _cursor.getColumnIndexOrThrow("show_break");
      final int _cursorIndexOfShowEndTime = _cursor.getColumnIndexOrThrow("show_end_time");
      final int _cursorIndexOfShowStartTime = _cursor.getColumnIndexOrThrow("show_start_time");
      final int _cursorIndexOfClassBoxTextSize = _cursor.getColumnIndexOrThrow("classBoxTextSize");
      final int _cursorIndexOfDayTimeTextSize = _cursor.getColumnIndexOrThrow("dayTimeTextSize");
      final int _cursorIndexOfDividingLineTransparency = _cursor.getColumnIndexOrThrow("dividingLineTransparency");
      final int _cursorIndexOfShowdividingLine = _cursor.getColumnIndexOrThrow("showdividingLine");
      final int _cursorIndexOfDayTimecolor = _cursor.getColumnIndexOrThrow("dayTimecolor");
      final int _cursorIndexOfClassTimecolor = _cursor.getColumnIndexOrThrow("classTimecolor");
      final int _cursorIndexOfHighlightColor = _cursor.getColumnIndexOrThrow("highlight_color");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfShowinclassbox = _cursor.getColumnIndexOrThrow("showinclassbox");
      final int _cursorIndexOfReturnTableID = _cursor.getColumnIndexOrThrow("returnTableID");
      final int _cursorIndexOfShare = _cursor.getColumnIndexOrThrow("share");
      final int _cursorIndexOfFirststartperoid = _cursor.getColumnIndexOrThrow("firststartperoid");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final SettingsInsertPojo _result;
      // Only the first matching row is mapped. Without ORDER BY, which row comes first is not
      // fixed when several rows match.
      if(_cursor.moveToFirst()) {
        _result = new SettingsInsertPojo();
        final int _tmpId;
        // The three key columns are read as int. id, table_id and user_id are therefore limited to
        // the int range on the way out, although they were bound as long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpTable_id;
        _tmpTable_id = _cursor.getInt(_cursorIndexOfTableId);
        _result.setTable_id(_tmpTable_id);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final String _tmpTitle;
        // String columns are copied with getString, while integer settings use getInt. A column's
        // Java type must match here and in the setters.
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpWeek_start;
        _tmpWeek_start = _cursor.getString(_cursorIndexOfWeekStart);
        _result.setWeek_start(_tmpWeek_start);
        final String _tmpWeek_end;
        _tmpWeek_end = _cursor.getString(_cursorIndexOfWeekEnd);
        _result.setWeek_end(_tmpWeek_end);
        final String _tmpNo_of_class;
        _tmpNo_of_class = _cursor.getString(_cursorIndexOfNoOfClass);
        _result.setNo_of_class(_tmpNo_of_class);
        final String _tmpClass_length;
        _tmpClass_length = _cursor.getString(_cursorIndexOfClassLength);
        _result.setClass_length(_tmpClass_length);
        final String _tmpClass_starts;
        _tmpClass_starts = _cursor.getString(_cursorIndexOfClassStarts);
        _result.setClass_starts(_tmpClass_starts);
        final int _tmpPeriod_from_zero;
        _tmpPeriod_from_zero = _cursor.getInt(_cursorIndexOfPeriodFromZero);
        _result.setPeriod_from_zero(_tmpPeriod_from_zero);
        final int _tmpShow_break;
        _tmpShow_break = _cursor.getInt(_cursorIndexOfShowBreak);
        _result.setShow_break(_tmpShow_break);
        final int _tmpShow_end_time;
        _tmpShow_end_time = _cursor.getInt(_cursorIndexOfShowEndTime);
        _result.setShow_end_time(_tmpShow_end_time);
        final int _tmpShow_start_time;
        _tmpShow_start_time = _cursor.getInt(_cursorIndexOfShowStartTime);
        _result.setShow_start_time(_tmpShow_start_time);
        final int _tmpClassBoxTextSize;
        _tmpClassBoxTextSize = _cursor.getInt(_cursorIndexOfClassBoxTextSize);
        _result.setClassBoxTextSize(_tmpClassBoxTextSize);
        final int _tmpDayTimeTextSize;
        _tmpDayTimeTextSize = _cursor.getInt(_cursorIndexOfDayTimeTextSize);
        _result.setDayTimeTextSize(_tmpDayTimeTextSize);
        final int _tmpDividingLineTransparency;
        _tmpDividingLineTransparency = _cursor.getInt(_cursorIndexOfDividingLineTransparency);
        _result.setDividingLineTransparency(_tmpDividingLineTransparency);
        final int _tmpShowdividingLine;
        _tmpShowdividingLine = _cursor.getInt(_cursorIndexOfShowdividingLine);
        _result.setShowdividingLine(_tmpShowdividingLine);
        final String _tmpDayTimecolor;
        _tmpDayTimecolor = _cursor.getString(_cursorIndexOfDayTimecolor);
        _result.setDayTimecolor(_tmpDayTimecolor);
        final String _tmpClassTimecolor;
        _tmpClassTimecolor = _cursor.getString(_cursorIndexOfClassTimecolor);
        _result.setClassTimecolor(_tmpClassTimecolor);
        final String _tmpHighlight_color;
        _tmpHighlight_color = _cursor.getString(_cursorIndexOfHighlightColor);
        _result.setHighlight_color(_tmpHighlight_color);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result.setColor(_tmpColor);
        final int _tmpShowinclassbox;
        _tmpShowinclassbox = _cursor.getInt(_cursorIndexOfShowinclassbox);
        _result.setShowinclassbox(_tmpShowinclassbox);
        final int _tmpReturnTableID;
        // returnTableID is copied back, so a caller can pass it straight to deleteTimetable or to
        // the one-argument lookup below.
        _tmpReturnTableID = _cursor.getInt(_cursorIndexOfReturnTableID);
        _result.setReturnTableID(_tmpReturnTableID);
        final int _tmpShare;
        _tmpShare = _cursor.getInt(_cursorIndexOfShare);
        _result.setShare(_tmpShare);
        final int _tmpFirststartperoid;
        _tmpFirststartperoid = _cursor.getInt(_cursorIndexOfFirststartperoid);
        _result.setFirststartperoid(_tmpFirststartperoid);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
      } else {
        // No matching row gives null rather than an empty pojo, so callers must check for null
        // before reading fields.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to its pool, on both the found and not-found
      // paths.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SettingsInsertPojo fetchOneSettingbyTableID(final int temp_table_id) {
    // Matches on returnTableID alone, across all users. If several users share the value, an
    // arbitrary one of their rows is returned.
    final String _sql = "SELECT * FROM SettingsInsertPojo WHERE returnTableID = ?";
    // One argument slot this time, so the pooled query is requested with size 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, temp_table_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The name lookups repeat for every query because each cursor has its own column indexes.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfWeekStart = _cursor.getColumnIndexOrThrow("week_start");
      final int _cursorIndexOfWeekEnd = _cursor.getColumnIndexOrThrow("week_end");
      final int _cursorIndexOfNoOfClass = _cursor.getColumnIndexOrThrow("no_of_class");
      final int _cursorIndexOfClassLength = _cursor.getColumnIndexOrThrow("class_length");
      final int _cursorIndexOfClassStarts = _cursor.getColumnIndexOrThrow("class_starts");
      final int _cursorIndexOfPeriodFromZero = _cursor.getColumnIndexOrThrow("period_from_zero");
      final int _cursorIndexOfShowBreak = _cursor.getColumnIndexOrThrow("show_break");
      final int _cursorIndexOfShowEndTime = _cursor.getColumnIndexOrThrow("show_end_time");
      final int _cursorIndexOfShowStartTime = _cursor.getColumnIndexOrThrow("show_start_time");
      final int _cursorIndexOfClassBoxTextSize = _cursor.getColumnIndexOrThrow("classBoxTextSize");
      final int _cursorIndexOfDayTimeTextSize = _cursor.getColumnIndexOrThrow("dayTimeTextSize");
      final int _cursorIndexOfDividingLineTransparency = _cursor.getColumnIndexOrThrow("dividingLineTransparency");
      final int _cursorIndexOfShowdividingLine = _cursor.getColumnIndexOrThrow("showdividingLine");
      final int _cursorIndexOfDayTimecolor = _cursor.getColumnIndexOrThrow("dayTimecolor");
      final int _cursorIndexOfClassTimecolor = _cursor.getColumnIndexOrThrow("classTimecolor");
      final int _cursorIndexOfHighlightColor = _cursor.getColumnIndexOrThrow("highlight_color");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfShowinclassbox = _cursor.getColumnIndexOrThrow("showinclassbox");
      final int _cursorIndexOfReturnTableID = _cursor.getColumnIndexOrThrow("returnTableID");
      final int _cursorIndexOfShare = _cursor.getColumnIndexOrThrow("share");
      final int _cursorIndexOfFirststartperoid = _cursor.getColumnIndexOrThrow("firststartperoid");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final SettingsInsertPojo _result;
      // As in the two-argument overload, extra matches are ignored and only the first row is
      // mapped.
      if(_cursor.moveToFirst()) {
        _result = new SettingsInsertPojo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpTable_id;
        _tmpTable_id = _cursor.getInt(_cursorIndexOfTableId);
        _result.setTable_id(_tmpTable_id);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpWeek_start;
        _tmpWeek_start = _cursor.getString(_cursorIndexOfWeekStart);
        _result.setWeek_start(_tmpWeek_start);
        final String _tmpWeek_end;
        _tmpWeek_end = _cursor.getString(_cursorIndexOfWeekEnd);
        _result.setWeek_end(_tmpWeek_end);
        final String _tmpNo_of_class;
        _tmpNo_of_class = _cursor.getString(_cursorIndexOfNoOfClass);
        _result.setNo_of_class(_tmpNo_of_class);
        final String _tmpClass_length;
        _tmpClass_length = _cursor.getString(_cursorIndexOfClassLength);
        _result.setClass_length(_tmpClass_length);
        final String _tmpClass_starts;
        _tmpClass_starts = _cursor.getString(_cursorIndexOfClassStarts);
        _result.setClass_starts(_tmpClass_starts);
        final int _tmpPeriod_from_zero;
        _tmpPeriod_from_zero = _cursor.getInt(_cursorIndexOfPeriodFromZero);
        _result.setPeriod_from_zero(_tmpPeriod_from_zero);
        final int _tmpShow_break;
        _tmpShow_break = _cursor.getInt(_cursorIndexOfShowBreak);
        _result.setShow_break(_tmpShow_break);
        final int _tmpShow_end_time;
        _tmpShow_end_time = _cursor.getInt(_cursorIndexOfShowEndTime);
        _result.setShow_end_time(_tmpShow_end_time);
        final int _tmpShow_start_time;
        _tmpShow_start_time = _cursor.getInt(_cursorIndexOfShowStartTime);
        _result.setShow_start_time(_tmpShow_start_time);
        final int _tmpClassBoxTextSize;
        _tmpClassBoxTextSize = _cursor.getInt(_cursorIndexOfClassBoxTextSize);
        _result.setClassBoxTextSize(_tmpClassBoxTextSize);
        final int _tmpDayTimeTextSize;
        _tmpDayTimeTextSize = _cursor.getInt(_cursorIndexOfDayTimeTextSize);
        _result.setDayTimeTextSize(_tmpDayTimeTextSize);
        final int _tmpDividingLineTransparency;
        _tmpDividingLineTransparency = _cursor.getInt(_cursorIndexOfDividingLineTransparency);
        _result.setDividingLineTransparency(_tmpDividingLineTransparency);
        final int _tmpShowdividingLine;
        _tmpShowdividingLine = _cursor.getInt(_cursorIndexOfShowdividingLine);
        _result.setShowdividingLine(_tmpShowdividingLine);
        final String _tmpDayTimecolor;
        _tmpDayTimecolor = _cursor.getString(_cursorIndexOfDayTimecolor);
        _result.setDayTimecolor(_tmpDayTimecolor);
        final String _tmpClassTimecolor;
        _tmpClassTimecolor = _cursor.getString(_cursorIndexOfClassTimecolor);
        _result.setClassTimecolor(_tmpClassTimecolor);
        final String _tmpHighlight_color;
        _tmpHighlight_color = _cursor.getString(_cursorIndexOfHighlightColor);
        _result.setHighlight_color(_tmpHighlight_color);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result.setColor(_tmpColor);
        final int _tmpShowinclassbox;
        _tmpShowinclassbox = _cursor.getInt(_cursorIndexOfShowinclassbox);
        _result.setShowinclassbox(_tmpShowinclassbox);
        // This row's returnTableID equals the argument by construction of the WHERE clause.
        final int _tmpReturnTableID;
        _tmpReturnTableID = _cursor.getInt(_cursorIndexOfReturnTableID);
        _result.setReturnTableID(_tmpReturnTableID);
        final int _tmpShare;
        _tmpShare = _cursor.getInt(_cursorIndexOfShare);
        _result.setShare(_tmpShare);
        final int _tmpFirststartperoid;
        _tmpFirststartperoid = _cursor.getInt(_cursorIndexOfFirststartperoid);
        _result.setFirststartperoid(_tmpFirststartperoid);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
      } else {
        // Returns null when no row carries this returnTableID.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int fetchLastRowID() {
    // Returns the returnTableID of the row with the highest id, not the id itself. For rows id 3
    // (returnTableID 10) and id 8 (returnTableID 12), the result is 12.
    final String _sql = "SELECT returnTableID FROM SettingsInsertPojo ORDER BY id DESC limit 1";
    // No placeholders, so the pooled query is requested with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only selected column, so no name lookup is needed.
        _result = _cursor.getInt(0);
      } else {
        // An empty table yields 0, which callers cannot tell apart from a stored returnTableID of
        // 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SettingsInsertPojo> getAllSettings(final int userID) {
    // Returns every settings row belonging to one user, with no ordering imposed.
    final String _sql = "SELECT * FROM SettingsInsertPojo WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfWeekStart = _cursor.getColumnIndexOrThrow("week_start");
      final int _cursorIndexOfWeekEnd = _cursor.getColumnIndexOrThrow("week_end");
      final int _cursorIndexOfNoOfClass = _cursor.getColumnIndexOrThrow("no_of_class");
      final int _cursorIndexOfClassLength = _cursor.getColumnIndexOrThrow("class_length");
      final int _cursorIndexOfClassStarts = _cursor.getColumnIndexOrThrow("class_starts");
      final int _cursorIndexOfPeriodFromZero = _cursor.getColumnIndexOrThrow("period_from_zero");
      final int _cursorIndexOfShowBreak = _cursor.getColumnIndexOrThrow("show_break");
      final int _cursorIndexOfShowEndTime = _cursor.getColumnIndexOrThrow("show_end_time");
      final int _cursorIndexOfShowStartTime = _cursor.getColumnIndexOrThrow("show_start_time");
      final int _cursorIndexOfClassBoxTextSize = _cursor.getColumnIndexOrThrow("classBoxTextSize");
      final int _cursorIndexOfDayTimeTextSize = _cursor.getColumnIndexOrThrow("dayTimeTextSize");
      final int _cursorIndexOfDividingLineTransparency = _cursor.getColumnIndexOrThrow("dividingLineTransparency");
      final int _cursorIndexOfShowdividingLine = _cursor.getColumnIndexOrThrow("showdividingLine");
      final int _cursorIndexOfDayTimecolor = _cursor.getColumnIndexOrThrow("dayTimecolor");
      final int _cursorIndexOfClassTimecolor = _cursor.getColumnIndexOrThrow("classTimecolor");
      final int _cursorIndexOfHighlightColor = _cursor.getColumnIndexOrThrow("highlight_color");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfShowinclassbox = _cursor.getColumnIndexOrThrow("showinclassbox");
      final int _cursorIndexOfReturnTableID = _cursor.getColumnIndexOrThrow("returnTableID");
      final int _cursorIndexOfShare = _cursor.getColumnIndexOrThrow("share");
      final int _cursorIndexOfFirststartperoid = _cursor.getColumnIndexOrThrow("firststartperoid");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      // The list is pre-sized to the cursor's row count, so no resizing happens while rows are
      // added.
      final List<SettingsInsertPojo> _result = new ArrayList<SettingsInsertPojo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once. A user
      // with no rows gets an empty list, never null.
      while(_cursor.moveToNext()) {
        final SettingsInsertPojo _item;
        _item = new SettingsInsertPojo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTable_id;
        _tmpTable_id = _cursor.getInt(_cursorIndexOfTableId);
        _item.setTable_id(_tmpTable_id);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpWeek_start;
        _tmpWeek_start = _cursor.getString(_cursorIndexOfWeekStart);
        _item.setWeek_start(_tmpWeek_start);
        final String _tmpWeek_end;
        _tmpWeek_end = _cursor.getString(_cursorIndexOfWeekEnd);
        _item.setWeek_end(_tmpWeek_end);
        final String _tmpNo_of_class;
        _tmpNo_of_class = _cursor.getString(_cursorIndexOfNoOfClass);
        _item.setNo_of_class(_tmpNo_of_class);
        final String _tmpClass_length;
        _tmpClass_length = _cursor.getString(_cursorIndexOfClassLength);
        _item.setClass_length(_tmpClass_length);
        final String _tmpClass_starts;
        _tmpClass_starts = _cursor.getString(_cursorIndexOfClassStarts);
        _item.setClass_starts(_tmpClass_starts);
        final int _tmpPeriod_from_zero;
        _tmpPeriod_from_zero = _cursor.getInt(_cursorIndexOfPeriodFromZero);
        _item.setPeriod_from_zero(_tmpPeriod_from_zero);
        final int _tmpShow_break;
        _tmpShow_break = _cursor.getInt(_cursorIndexOfShowBreak);
        _item.setShow_break(_tmpShow_break);
        final int _tmpShow_end_time;
        _tmpShow_end_time = _cursor.getInt(_cursorIndexOfShowEndTime);
        _item.setShow_end_time(_tmpShow_end_time);
        final int _tmpShow_start_time;
        _tmpShow_start_time = _cursor.getInt(_cursorIndexOfShowStartTime);
        _item.setShow_start_time(_tmpShow_start_time);
        final int _tmpClassBoxTextSize;
        _tmpClassBoxTextSize = _cursor.getInt(_cursorIndexOfClassBoxTextSize);
        _item.setClassBoxTextSize(_tmpClassBoxTextSize);
        final int _tmpDayTimeTextSize;
        _tmpDayTimeTextSize = _cursor.getInt(_cursorIndexOfDayTimeTextSize);
        _item.setDayTimeTextSize(_tmpDayTimeTextSize);
        final int _tmpDividingLineTransparency;
        _tmpDividingLineTransparency = _cursor.getInt(_cursorIndexOfDividingLineTransparency);
        _item.setDividingLineTransparency(_tmpDividingLineTransparency);
        final int _tmpShowdividingLine;
        _tmpShowdividingLine = _cursor.getInt(_cursorIndexOfShowdividingLine);
        _item.setShowdividingLine(_tmpShowdividingLine);
        final String _tmpDayTimecolor;
        _tmpDayTimecolor = _cursor.getString(_cursorIndexOfDayTimecolor);
        _item.setDayTimecolor(_tmpDayTimecolor);
        final String _tmpClassTimecolor;
        _tmpClassTimecolor = _cursor.getString(_cursorIndexOfClassTimecolor);
        _item.setClassTimecolor(_tmpClassTimecolor);
        final String _tmpHighlight_color;
        _tmpHighlight_color = _cursor.getString(_cursorIndexOfHighlightColor);
        _item.setHighlight_color(_tmpHighlight_color);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final int _tmpShowinclassbox;
        _tmpShowinclassbox = _cursor.getInt(_cursorIndexOfShowinclassbox);
        _item.setShowinclassbox(_tmpShowinclassbox);
        // Each row's returnTableID is kept, so the list can drive per-timetable calls such as
        // deleteTimetable.
        final int _tmpReturnTableID;
        _tmpReturnTableID = _cursor.getInt(_cursorIndexOfReturnTableID);
        _item.setReturnTableID(_tmpReturnTableID);
        final int _tmpShare;
        _tmpShare = _cursor.getInt(_cursorIndexOfShare);
        _item.setShare(_tmpShare);
        final int _tmpFirststartperoid;
        _tmpFirststartperoid = _cursor.getInt(_cursorIndexOfFirststartperoid);
        _item.setFirststartperoid(_tmpFirststartperoid);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        // Rows are added in cursor order. The positions in the list have no meaning beyond that.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SettingsInsertPojo getTableIDBasedOnRow(final String title, final int id) {
    // Both title and id must match. Since id alone already selects at most one row, the title acts
    // as an extra check on that row.
    final String _sql = "SELECT * FROM SettingsInsertPojo WHERE title = ? and id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null title is bound as NULL. In SQL, title = NULL is never true, so a null title always
    // yields a null result.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 2;
    // The id is bound second, matching the second placeholder in the WHERE clause.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfWeekStart = _cursor.getColumnIndexOrThrow("week_start");
      final int _cursorIndexOfWeekEnd = _cursor.getColumnIndexOrThrow("week_end");
      final int _cursorIndexOfNoOfClass = _cursor.getColumnIndexOrThrow("no_of_class");
      final int _cursorIndexOfClassLength = _cursor.getColumnIndexOrThrow("class_length");
      final int _cursorIndexOfClassStarts = _cursor.getColumnIndexOrThrow("class_starts");
      final int _cursorIndexOfPeriodFromZero = _cursor.getColumnIndexOrThrow("period_from_zero");
      final int _cursorIndexOfShowBreak = _cursor.getColumnIndexOrThrow("show_break");
      final int _cursorIndexOfShowEndTime = _cursor.getColumnIndexOrThrow("show_end_time");
      final int _cursorIndexOfShowStartTime = _cursor.getColumnIndexOrThrow("show_start_time");
      final int _cursorIndexOfClassBoxTextSize = _cursor.getColumnIndexOrThrow("classBoxTextSize");
      final int _cursorIndexOfDayTimeTextSize = _cursor.getColumnIndexOrThrow("dayTimeTextSize");
      final int _cursorIndexOfDividingLineTransparency = _cursor.getColumnIndexOrThrow("dividingLineTransparency");
      final int _cursorIndexOfShowdividingLine = _cursor.getColumnIndexOrThrow("showdividingLine");
      final int _cursorIndexOfDayTimecolor = _cursor.getColumnIndexOrThrow("dayTimecolor");
      final int _cursorIndexOfClassTimecolor = _cursor.getColumnIndexOrThrow("classTimecolor");
      final int _cursorIndexOfHighlightColor = _cursor.getColumnIndexOrThrow("highlight_color");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfShowinclassbox = _cursor.getColumnIndexOrThrow("showinclassbox");
      final int _cursorIndexOfReturnTableID = _cursor.getColumnIndexOrThrow("returnTableID");
      final int _cursorIndexOfShare = _cursor.getColumnIndexOrThrow("share");
      final int _cursorIndexOfFirststartperoid = _cursor.getColumnIndexOrThrow("firststartperoid");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final SettingsInsertPojo _result;
      // At most one row can match because id is part of the filter, so taking the first row loses
      // nothing.
      if(_cursor.moveToFirst()) {
        _result = new SettingsInsertPojo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpTable_id;
        _tmpTable_id = _cursor.getInt(_cursorIndexOfTableId);
        _result.setTable_id(_tmpTable_id);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpWeek_start;
        _tmpWeek_start = _cursor.getString(_cursorIndexOfWeekStart);
        _result.setWeek_start(_tmpWeek_start);
        final String _tmpWeek_end;
        _tmpWeek_end = _cursor.getString(_cursorIndexOfWeekEnd);
        _result.setWeek_end(_tmpWeek_end);
        final String _tmpNo_of_class;
        _tmpNo_of_class = _cursor.getString(_cursorIndexOfNoOfClass);
        _result.setNo_of_class(_tmpNo_of_class);
        final String _tmpClass_length;
        _tmpClass_length = _cursor.getString(_cursorIndexOfClassLength);
        _result.setClass_length(_tmpClass_length);
        final String _tmpClass_starts;
        _tmpClass_starts = _cursor.getString(_cursorIndexOfClassStarts);
        _result.setClass_starts(_tmpClass_starts);
        final int _tmpPeriod_from_zero;
        _tmpPeriod_from_zero = _cursor.getInt(_cursorIndexOfPeriodFromZero);
        _result.setPeriod_from_zero(_tmpPeriod_from_zero);
        final int _tmpShow_break;
        _tmpShow_break = _cursor.getInt(_cursorIndexOfShowBreak);
        _result.setShow_break(_tmpShow_break);
        final int _tmpShow_end_time;
        _tmpShow_end_time = _cursor.getInt(_cursorIndexOfShowEndTime);
        _result.setShow_end_time(_tmpShow_end_time);
        final int _tmpShow_start_time;
        _tmpShow_start_time = _cursor.getInt(_cursorIndexOfShowStartTime);
        _result.setShow_start_time(_tmpShow_start_time);
        final int _tmpClassBoxTextSize;
        _tmpClassBoxTextSize = _cursor.getInt(_cursorIndexOfClassBoxTextSize);
        _result.setClassBoxTextSize(_tmpClassBoxTextSize);
        final int _tmpDayTimeTextSize;
        _tmpDayTimeTextSize = _cursor.getInt(_cursorIndexOfDayTimeTextSize);
        _result.setDayTimeTextSize(_tmpDayTimeTextSize);
        final int _tmpDividingLineTransparency;
        _tmpDividingLineTransparency = _cursor.getInt(_cursorIndexOfDividingLineTransparency);
        _result.setDividingLineTransparency(_tmpDividingLineTransparency);
        final int _tmpShowdividingLine;
        _tmpShowdividingLine = _cursor.getInt(_cursorIndexOfShowdividingLine);
        _result.setShowdividingLine(_tmpShowdividingLine);
        final String _tmpDayTimecolor;
        _tmpDayTimecolor = _cursor.getString(_cursorIndexOfDayTimecolor);
        _result.setDayTimecolor(_tmpDayTimecolor);
        final String _tmpClassTimecolor;
        _tmpClassTimecolor = _cursor.getString(_cursorIndexOfClassTimecolor);
        _result.setClassTimecolor(_tmpClassTimecolor);
        final String _tmpHighlight_color;
        _tmpHighlight_color = _cursor.getString(_cursorIndexOfHighlightColor);
        _result.setHighlight_color(_tmpHighlight_color);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result.setColor(_tmpColor);
        final int _tmpShowinclassbox;
        _tmpShowinclassbox = _cursor.getInt(_cursorIndexOfShowinclassbox);
        _result.setShowinclassbox(_tmpShowinclassbox);
        final int _tmpReturnTableID;
        _tmpReturnTableID = _cursor.getInt(_cursorIndexOfReturnTableID);
        _result.setReturnTableID(_tmpReturnTableID);
        final int _tmpShare;
        _tmpShare = _cursor.getInt(_cursorIndexOfShare);
        _result.setShare(_tmpShare);
        final int _tmpFirststartperoid;
        _tmpFirststartperoid = _cursor.getInt(_cursorIndexOfFirststartperoid);
        _result.setFirststartperoid(_tmpFirststartperoid);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
      } else {
        // Returns null when the id does not exist or exists with a different title.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getSettingLastRowID() {
    // Returns the highest id in the table, or 0 when the table is empty. For ids 3 and 8, the
    // result is 8.
    final String _sql = "SELECT id from SettingsInsertPojo order by id DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 holds the id selected by the query, read without a name lookup.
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
  public int getRowCount(final int id) {
    // Counts the rows whose table_id matches. COUNT(id) skips rows whose id is NULL.
    final String _sql = "SELECT COUNT(id) FROM SettingsInsertPojo WHERE table_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT always produces exactly one row, so the normal path reads it here. A table_id with
      // no rows reports 0 through this branch.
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
  public SettingsInsertPojo getTableTitle(final int id) {
    // Despite the method name, the whole row is fetched, not just the title. The filter is
    // table_id, the same column that getRowCount counts.
    final String _sql = "SELECT * FROM SettingsInsertPojo WHERE table_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The same by-name mapping as the other single-row lookups. A schema change has to be
      // mirrored in each of these mapping blocks.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfWeekStart = _cursor.getColumnIndexOrThrow("week_start");
      final int _cursorIndexOfWeekEnd = _cursor.getColumnIndexOrThrow("week_end");
      final int _cursorIndexOfNoOfClass = _cursor.getColumnIndexOrThrow("no_of_class");
      final int _cursorIndexOfClassLength = _cursor.getColumnIndexOrThrow("class_length");
      final int _cursorIndexOfClassStarts = _cursor.getColumnIndexOrThrow("class_starts");
      final int _cursorIndexOfPeriodFromZero = _cursor.getColumnIndexOrThrow("period_from_zero");
      final int _cursorIndexOfShowBreak = _cursor.getColumnIndexOrThrow("show_break");
      final int _cursorIndexOfShowEndTime = _cursor.getColumnIndexOrThrow("show_end_time");
      final int _cursorIndexOfShowStartTime = _cursor.getColumnIndexOrThrow("show_start_time");
      final int _cursorIndexOfClassBoxTextSize = _cursor.getColumnIndexOrThrow("classBoxTextSize");
      final int _cursorIndexOfDayTimeTextSize = _cursor.getColumnIndexOrThrow("dayTimeTextSize");
      final int _cursorIndexOfDividingLineTransparency = _cursor.getColumnIndexOrThrow("dividingLineTransparency");
      final int _cursorIndexOfShowdividingLine = _cursor.getColumnIndexOrThrow("showdividingLine");
      final int _cursorIndexOfDayTimecolor = _cursor.getColumnIndexOrThrow("dayTimecolor");
      final int _cursorIndexOfClassTimecolor = _cursor.getColumnIndexOrThrow("classTimecolor");
      final int _cursorIndexOfHighlightColor = _cursor.getColumnIndexOrThrow("highlight_color");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfShowinclassbox = _cursor.getColumnIndexOrThrow("showinclassbox");
      final int _cursorIndexOfReturnTableID = _cursor.getColumnIndexOrThrow("returnTableID");
      final int _cursorIndexOfShare = _cursor.getColumnIndexOrThrow("share");
      final int _cursorIndexOfFirststartperoid = _cursor.getColumnIndexOrThrow("firststartperoid");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final SettingsInsertPojo _result;
      // When getRowCount reports more than 1 for this table_id, only the first row returned by the
      // cursor is mapped here.
      if(_cursor.moveToFirst()) {
        _result = new SettingsInsertPojo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpTable_id;
        _tmpTable_id = _cursor.getInt(_cursorIndexOfTableId);
        _result.setTable_id(_tmpTable_id);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final String _tmpTitle;
        // The title is available on the returned pojo, and callers read it from there.
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpWeek_start;
        _tmpWeek_start = _cursor.getString(_cursorIndexOfWeekStart);
        _result.setWeek_start(_tmpWeek_start);
        final String _tmpWeek_end;
        _tmpWeek_end = _cursor.getString(_cursorIndexOfWeekEnd);
        _result.setWeek_end(_tmpWeek_end);
        final String _tmpNo_of_class;
        _tmpNo_of_class = _cursor.getString(_cursorIndexOfNoOfClass);
        _result.setNo_of_class(_tmpNo_of_class);
        final String _tmpClass_length;
        _tmpClass_length = _cursor.getString(_cursorIndexOfClassLength);
        _result.setClass_length(_tmpClass_length);
        final String _tmpClass_starts;
        _tmpClass_starts = _cursor.getString(_cursorIndexOfClassStarts);
        _result.setClass_starts(_tmpClass_starts);
        final int _tmpPeriod_from_zero;
        _tmpPeriod_from_zero = _cursor.getInt(_cursorIndexOfPeriodFromZero);
        _result.setPeriod_from_zero(_tmpPeriod_from_zero);
        final int _tmpShow_break;
        _tmpShow_break = _cursor.getInt(_cursorIndexOfShowBreak);
        _result.setShow_break(_tmpShow_break);
        final int _tmpShow_end_time;
        _tmpShow_end_time = _cursor.getInt(_cursorIndexOfShowEndTime);
        _result.setShow_end_time(_tmpShow_end_time);
        final int _tmpShow_start_time;
        _tmpShow_start_time = _cursor.getInt(_cursorIndexOfShowStartTime);
        _result.setShow_start_time(_tmpShow_start_time);
        final int _tmpClassBoxTextSize;
        _tmpClassBoxTextSize = _cursor.getInt(_cursorIndexOfClassBoxTextSize);
        _result.setClassBoxTextSize(_tmpClassBoxTextSize);
        final int _tmpDayTimeTextSize;
        _tmpDayTimeTextSize = _cursor.getInt(_cursorIndexOfDayTimeTextSize);
        _result.setDayTimeTextSize(_tmpDayTimeTextSize);
        final int _tmpDividingLineTransparency;
        _tmpDividingLineTransparency = _cursor.getInt(_cursorIndexOfDividingLineTransparency);
        _result.setDividingLineTransparency(_tmpDividingLineTransparency);
        final int _tmpShowdividingLine;
        _tmpShowdividingLine = _cursor.getInt(_cursorIndexOfShowdividingLine);
        _result.setShowdividingLine(_tmpShowdividingLine);
        final String _tmpDayTimecolor;
        _tmpDayTimecolor = _cursor.getString(_cursorIndexOfDayTimecolor);
        _result.setDayTimecolor(_tmpDayTimecolor);
        final String _tmpClassTimecolor;
        _tmpClassTimecolor = _cursor.getString(_cursorIndexOfClassTimecolor);
        _result.setClassTimecolor(_tmpClassTimecolor);
        final String _tmpHighlight_color;
        _tmpHighlight_color = _cursor.getString(_cursorIndexOfHighlightColor);
        _result.setHighlight_color(_tmpHighlight_color);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result.setColor(_tmpColor);
        final int _tmpShowinclassbox;
        _tmpShowinclassbox = _cursor.getInt(_cursorIndexOfShowinclassbox);
        _result.setShowinclassbox(_tmpShowinclassbox);
        final int _tmpReturnTableID;
        _tmpReturnTableID = _cursor.getInt(_cursorIndexOfReturnTableID);
        _result.setReturnTableID(_tmpReturnTableID);
        final int _tmpShare;
        _tmpShare = _cursor.getInt(_cursorIndexOfShare);
        _result.setShare(_tmpShare);
        final int _tmpFirststartperoid;
        _tmpFirststartperoid = _cursor.getInt(_cursorIndexOfFirststartperoid);
        _result.setFirststartperoid(_tmpFirststartperoid);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
      } else {
        // A table_id with no rows gives null, matching a getRowCount result of 0.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on every path, including an exception from a column lookup, so the cursor and
      // the pooled query are always returned.
      _cursor.close();
      _statement.release();
    }
  }
}
