/*
 * Implements NotesDao on a Room database for two tables, NotePojo and NotesDetailsPojo. The
 * constructor builds one reusable statement object for each write operation: inserts that replace
 * conflicting rows, updates that match rows by id, and a delete keyed on notesID. Each write
 * method runs its statement inside a transaction on the shared db and marks the transaction
 * successful only after the statement returns, so an exception rolls the write back. Each read
 * method binds its arguments into a pooled query, maps at most the first cursor row onto a new
 * object, and returns null when no row matches.
 */
package com.elratra.timetable.databaseaccess;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elratra.timetable.objects.NotePojo;
import com.elratra.timetable.objects.NotesDetailsPojo;

/**
 * All six fields are set once in the constructor from the database passed in and are never
 * reassigned, so one instance serves repeated calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotesDao_Impl implements NotesDao {
    // Every statement, transaction and query in this class runs on this database; the write
    // methods begin and end their transactions on it directly.
    private final RoomDatabase db;
    // Writes a whole NotePojo row with INSERT OR REPLACE; used by insertOnlySingleValue.
    private final EntityInsertionAdapter notePojoInsertionAdapter;
    // Writes a whole NotesDetailsPojo row with INSERT OR REPLACE; used by
    // insertOnlySingleNotesDetails.
    private final EntityInsertionAdapter notesDetailsPojoInsertionAdapter;
    // Rewrites every NotePojo column of the row whose id equals the object's id; used by
    // updateNotes.
    private final EntityDeletionOrUpdateAdapter notePojoUpdateAdapter;
    // Rewrites every NotesDetailsPojo column of the row whose id equals the object's id; used by
    // updateNotesDetails.
    private final EntityDeletionOrUpdateAdapter notesDetailsPojoUpdateAdapter;
    // Compiled once and lent out through acquire and release in deleteNotes, which binds its
    // single notesID placeholder on each call.
    private final SharedSQLiteStatement deleteNotesStatement;

    // Builds all statement objects up front against the same database, so each keeps its SQL and
    // is reused across calls instead of being rebuilt for every method call.
    public NotesDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.notePojoInsertionAdapter = new EntityInsertionAdapter<NotePojo>(roomDatabase) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder numbers that bind uses: position 1
                // is id and 11 is notes_shared. nullif(?, 0) turns an id of 0 into NULL, so an
                // object whose id was never set is inserted with a NULL id, which on an INTEGER
                // PRIMARY KEY column lets SQLite pick the next row id. OR REPLACE deletes any
                // existing row that conflicts on a unique key before inserting.
                return "INSERT OR REPLACE INTO `NotePojo`(`id`,`user_id`,`notesTitle`,`notesDescription`,`notesID`,`subjectID`,`returnNotesID`,`notes_values`,`notesDetails_values`,`notes_color`,`notes_shared`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, NotePojo notePojo) {
                // Ints are widened to long for binding; a Java id of 0 reaches nullif as 0 and is
                // stored as NULL.
                supportSQLiteStatement.bindLong(1, notePojo.getId());
                supportSQLiteStatement.bindLong(2, notePojo.getUser_id());
                // The text columns are the only ones that can be null. A null field is bound as
                // SQL NULL, so bindString is only ever called with a non-null value.
                if (notePojo.getNotesTitle() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, notePojo.getNotesTitle());
                }
                if (notePojo.getNotesDescription() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, notePojo.getNotesDescription());
                }
                supportSQLiteStatement.bindLong(5, notePojo.getNotesID());
                supportSQLiteStatement.bindLong(6, notePojo.getSubjectID());
                supportSQLiteStatement.bindLong(7, notePojo.getReturnNotesID());
                if (notePojo.getNotes_values() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, notePojo.getNotes_values());
                }
                if (notePojo.getNotesDetails_values() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, notePojo.getNotesDetails_values());
                }
                if (notePojo.getNotes_color() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, notePojo.getNotes_color());
                }
                // notes_shared is the value that getNotesList filters on, together with user_id.
                supportSQLiteStatement.bindLong(11, notePojo.getNotes_shared());
            }
        };
        this.notesDetailsPojoInsertionAdapter = new EntityInsertionAdapter<NotesDetailsPojo>(roomDatabase) {
            @Override
            public String createQuery() {
                // Uses the same id handling as the NotePojo insert: nullif turns id 0 into NULL,
                // and an existing row with a conflicting key is replaced.
                return "INSERT OR REPLACE INTO `NotesDetailsPojo`(`id`,`user_id`,`notesID`,`subjectID`,`returnNotesID`,`notesDetails_values`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, NotesDetailsPojo notesDetailsPojo) {
                supportSQLiteStatement.bindLong(1, notesDetailsPojo.getId());
                supportSQLiteStatement.bindLong(2, notesDetailsPojo.getUser_id());
                supportSQLiteStatement.bindLong(3, notesDetailsPojo.getNotesID());
                supportSQLiteStatement.bindLong(4, notesDetailsPojo.getSubjectID());
                supportSQLiteStatement.bindLong(5, notesDetailsPojo.getReturnNotesID());
                // notesDetails_values is the only column bound for this table that can be null.
                if (notesDetailsPojo.getNotesDetails_values() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, notesDetailsPojo.getNotesDetails_values());
                }
            }
        };
        this.notePojoUpdateAdapter = new EntityDeletionOrUpdateAdapter<NotePojo>(roomDatabase) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT stops the statement on a constraint violation and undoes its
                // changes. The WHERE clause matches by id, so an object whose id is not in the
                // table updates nothing.
                return "UPDATE OR ABORT `NotePojo` SET `id` = ?,`user_id` = ?,`notesTitle` = ?,`notesDescription` = ?,`notesID` = ?,`subjectID` = ?,`returnNotesID` = ?,`notes_values` = ?,`notesDetails_values` = ?,`notes_color` = ?,`notes_shared` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, NotePojo notePojo) {
                // Placeholders 1 to 11 follow the SET list in order. The id is bound twice, here
                // as the new value and at 12 as the WHERE key, so the id column keeps its value.
                supportSQLiteStatement.bindLong(1, notePojo.getId());
                supportSQLiteStatement.bindLong(2, notePojo.getUser_id());
                if (notePojo.getNotesTitle() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, notePojo.getNotesTitle());
                }
                if (notePojo.getNotesDescription() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, notePojo.getNotesDescription());
                }
                supportSQLiteStatement.bindLong(5, notePojo.getNotesID());
                supportSQLiteStatement.bindLong(6, notePojo.getSubjectID());
                supportSQLiteStatement.bindLong(7, notePojo.getReturnNotesID());
                if (notePojo.getNotes_values() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, notePojo.getNotes_values());
                }
                if (notePojo.getNotesDetails_values() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, notePojo.getNotesDetails_values());
                }
                if (notePojo.getNotes_color() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, notePojo.getNotes_color());
                }
                supportSQLiteStatement.bindLong(11, notePojo.getNotes_shared());
                // The twelfth placeholder is the WHERE key and carries the same id as position 1.
                supportSQLiteStatement.bindLong(12, notePojo.getId());
            }
        };
        this.notesDetailsPojoUpdateAdapter = new EntityDeletionOrUpdateAdapter<NotesDetailsPojo>(roomDatabase) {
            @Override
            public String createQuery() {
                // Like the NotePojo update: all six columns are set, and the row is chosen by id.
                return "UPDATE OR ABORT `NotesDetailsPojo` SET `id` = ?,`user_id` = ?,`notesID` = ?,`subjectID` = ?,`returnNotesID` = ?,`notesDetails_values` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, NotesDetailsPojo notesDetailsPojo) {
                supportSQLiteStatement.bindLong(1, notesDetailsPojo.getId());
                supportSQLiteStatement.bindLong(2, notesDetailsPojo.getUser_id());
                supportSQLiteStatement.bindLong(3, notesDetailsPojo.getNotesID());
                supportSQLiteStatement.bindLong(4, notesDetailsPojo.getSubjectID());
                supportSQLiteStatement.bindLong(5, notesDetailsPojo.getReturnNotesID());
                if (notesDetailsPojo.getNotesDetails_values() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, notesDetailsPojo.getNotesDetails_values());
                }
                // Position 7 is the WHERE id; the same id is written back unchanged at position 1.
                supportSQLiteStatement.bindLong(7, notesDetailsPojo.getId());
            }
        };
        this.deleteNotesStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Removes every NotePojo row that shares the given notesID; this statement leaves
                // NotesDetailsPojo rows untouched.
                return "DELETE FROM NotePojo WHERE notesID=?";
            }
        };
    }

    // Inserts or replaces one NotePojo row and returns the row id that the insert produced. If
    // insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back.
    public long insertOnlySingleValue(NotePojo notePojo) {
        this.db.beginTransaction();
        try {
            long _result = this.notePojoInsertionAdapter.insertAndReturnId(notePojo);
            // Marking success before returning lets endTransaction in finally commit instead of
            // rolling back.
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    // Follows the same transaction pattern as insertOnlySingleValue, for one NotesDetailsPojo row.
    public long insertOnlySingleNotesDetails(NotesDetailsPojo notesDetailsPojo) {
        this.db.beginTransaction();
        try {
            long _result = this.notesDetailsPojoInsertionAdapter.insertAndReturnId(notesDetailsPojo);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    // Returns the number of rows whose id matched the object's id, so 0 means no row had that id.
    // An abort raised by a constraint conflict propagates out of handle, and the transaction is
    // rolled back.
    public int updateNotes(NotePojo notePojo) {
        this.db.beginTransaction();
        try {
            int _total = this.notePojoUpdateAdapter.handle(notePojo);
            this.db.setTransactionSuccessful();
            return _total;
        } finally {
            this.db.endTransaction();
        }
    }

    // Works like updateNotes, for NotesDetailsPojo rows.
    public int updateNotesDetails(NotesDetailsPojo notesDetailsPojo) {
        this.db.beginTransaction();
        try {
            int _total = this.notesDetailsPojoUpdateAdapter.handle(notesDetailsPojo);
            this.db.setTransactionSuccessful();
            return _total;
        } finally {
            this.db.endTransaction();
        }
    }

    // The statement is acquired before the transaction begins and released in finally after
    // endTransaction, so it returns for reuse even when executeUpdateDelete throws. The count of
    // deleted rows is discarded, so the caller cannot tell whether anything was removed.
    public void deleteNotes(int notesID) {
        SupportSQLiteStatement _stmt = this.deleteNotesStatement.acquire();
        this.db.beginTransaction();
        try {
            _stmt.bindLong(1, notesID);
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteNotesStatement.release(_stmt);
        }
    }

    // Reads the NotePojo row with this notesID. Column indexes are looked up by name once, and
    // getColumnIndexOrThrow throws if the result lacks any of them.
    public NotePojo getSingleNotesByID(int notesID) {
        NotePojo notePojo;
        // The pool hands out a query sized for one argument; release in finally returns it to the
        // pool.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NotePojo WHERE notesID=?", 1);
        _statement.bindLong(1, notesID);
        Cursor _cursor = this.db.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
            int _cursorIndexOfNotesTitle = _cursor.getColumnIndexOrThrow("notesTitle");
            int _cursorIndexOfNotesDescription = _cursor.getColumnIndexOrThrow("notesDescription");
            int _cursorIndexOfNotesID = _cursor.getColumnIndexOrThrow("notesID");
            int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
            int _cursorIndexOfReturnNotesID = _cursor.getColumnIndexOrThrow("returnNotesID");
            int _cursorIndexOfNotesValues = _cursor.getColumnIndexOrThrow("notes_values");
            int _cursorIndexOfNotesDetailsValues = _cursor.getColumnIndexOrThrow("notesDetails_values");
            int _cursorIndexOfNotesColor = _cursor.getColumnIndexOrThrow("notes_color");
            int _cursorIndexOfNotesShared = _cursor.getColumnIndexOrThrow("notes_shared");
            // moveToFirst is false on an empty result, which is the only path to a null return.
            // Only this first row is mapped, even if more rows match.
            if (_cursor.moveToFirst()) {
                notePojo = new NotePojo();
                notePojo.setId(_cursor.getInt(_cursorIndexOfId));
                notePojo.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
                // A NULL text column comes back as null, which matches the bindNull path used when
                // writing.
                notePojo.setNotesTitle(_cursor.getString(_cursorIndexOfNotesTitle));
                notePojo.setNotesDescription(_cursor.getString(_cursorIndexOfNotesDescription));
                notePojo.setNotesID(_cursor.getInt(_cursorIndexOfNotesID));
                notePojo.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
                notePojo.setReturnNotesID(_cursor.getInt(_cursorIndexOfReturnNotesID));
                notePojo.setNotes_values(_cursor.getString(_cursorIndexOfNotesValues));
                notePojo.setNotesDetails_values(_cursor.getString(_cursorIndexOfNotesDetailsValues));
                notePojo.setNotes_color(_cursor.getString(_cursorIndexOfNotesColor));
                notePojo.setNotes_shared(_cursor.getInt(_cursorIndexOfNotesShared));
            } else {
                notePojo = null;
            }
            return notePojo;
        } finally {
            // Closing the cursor and releasing the statement in finally frees both even if the
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns only the first NotePojo for this user. The query has no ORDER BY, so when several
    // rows match, SQLite decides which one comes first.
    public NotePojo getNotes(int user_id) {
        NotePojo notePojo;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NotePojo WHERE user_id=?", 1);
        _statement.bindLong(1, user_id);
        Cursor _cursor = this.db.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
            int _cursorIndexOfNotesTitle = _cursor.getColumnIndexOrThrow("notesTitle");
            int _cursorIndexOfNotesDescription = _cursor.getColumnIndexOrThrow("notesDescription");
            int _cursorIndexOfNotesID = _cursor.getColumnIndexOrThrow("notesID");
            int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
            int _cursorIndexOfReturnNotesID = _cursor.getColumnIndexOrThrow("returnNotesID");
            int _cursorIndexOfNotesValues = _cursor.getColumnIndexOrThrow("notes_values");
            int _cursorIndexOfNotesDetailsValues = _cursor.getColumnIndexOrThrow("notesDetails_values");
            int _cursorIndexOfNotesColor = _cursor.getColumnIndexOrThrow("notes_color");
            int _cursorIndexOfNotesShared = _cursor.getColumnIndexOrThrow("notes_shared");
            if (_cursor.moveToFirst()) {
                notePojo = new NotePojo();
                notePojo.setId(_cursor.getInt(_cursorIndexOfId));
                notePojo.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
                notePojo.setNotesTitle(_cursor.getString(_cursorIndexOfNotesTitle));
                notePojo.setNotesDescription(_cursor.getString(_cursorIndexOfNotesDescription));
                notePojo.setNotesID(_cursor.getInt(_cursorIndexOfNotesID));
                notePojo.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
                notePojo.setReturnNotesID(_cursor.getInt(_cursorIndexOfReturnNotesID));
                notePojo.setNotes_values(_cursor.getString(_cursorIndexOfNotesValues));
                notePojo.setNotesDetails_values(_cursor.getString(_cursorIndexOfNotesDetailsValues));
                notePojo.setNotes_color(_cursor.getString(_cursorIndexOfNotesColor));
                notePojo.setNotes_shared(_cursor.getInt(_cursorIndexOfNotesShared));
            } else {
                notePojo = null;
            }
            return notePojo;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Filters by user and notes_shared and, like getNotes, maps only the first matching row or
    // returns null. The return comes after the finally block, so the cursor is closed and the
    // statement released before the value is handed back.
    public NotePojo getNotesList(int user_id, int sharedStatus) {
        NotePojo notePojo;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NotePojo WHERE user_id=? and notes_shared=?", 2);
        _statement.bindLong(1, user_id);
        _statement.bindLong(2, sharedStatus);
        Cursor _cursor = this.db.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
            int _cursorIndexOfNotesTitle = _cursor.getColumnIndexOrThrow("notesTitle");
            int _cursorIndexOfNotesDescription = _cursor.getColumnIndexOrThrow("notesDescription");
            int _cursorIndexOfNotesID = _cursor.getColumnIndexOrThrow("notesID");
            int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
            int _cursorIndexOfReturnNotesID = _cursor.getColumnIndexOrThrow("returnNotesID");
            int _cursorIndexOfNotesValues = _cursor.getColumnIndexOrThrow("notes_values");
            int _cursorIndexOfNotesDetailsValues = _cursor.getColumnIndexOrThrow("notesDetails_values");
            int _cursorIndexOfNotesColor = _cursor.getColumnIndexOrThrow("notes_color");
            int _cursorIndexOfNotesShared = _cursor.getColumnIndexOrThrow("notes_shared");
            if (_cursor.moveToFirst()) {
                notePojo = new NotePojo();
                notePojo.setId(_cursor.getInt(_cursorIndexOfId));
                notePojo.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
                notePojo.setNotesTitle(_cursor.getString(_cursorIndexOfNotesTitle));
                notePojo.setNotesDescription(_cursor.getString(_cursorIndexOfNotesDescription));
                notePojo.setNotesID(_cursor.getInt(_cursorIndexOfNotesID));
                notePojo.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
                notePojo.setReturnNotesID(_cursor.getInt(_cursorIndexOfReturnNotesID));
                notePojo.setNotes_values(_cursor.getString(_cursorIndexOfNotesValues));
                notePojo.setNotesDetails_values(_cursor.getString(_cursorIndexOfNotesDetailsValues));
                notePojo.setNotes_color(_cursor.getString(_cursorIndexOfNotesColor));
                notePojo.setNotes_shared(_cursor.getInt(_cursorIndexOfNotesShared));
            } else {
                notePojo = null;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return notePojo;
    }

    // Looks up a NotesDetailsPojo by notesID, the column shared with NotePojo rows, and returns
    // the first match or null.
    public NotesDetailsPojo getNotesDetails(int notes_id) {
        NotesDetailsPojo notesDetailsPojo;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NotesDetailsPojo WHERE notesID=?", 1);
        _statement.bindLong(1, notes_id);
        Cursor _cursor = this.db.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
            int _cursorIndexOfNotesID = _cursor.getColumnIndexOrThrow("notesID");
            int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
            int _cursorIndexOfReturnNotesID = _cursor.getColumnIndexOrThrow("returnNotesID");
            int _cursorIndexOfNotesDetailsValues = _cursor.getColumnIndexOrThrow("notesDetails_values");
            if (_cursor.moveToFirst()) {
                notesDetailsPojo = new NotesDetailsPojo();
                notesDetailsPojo.setId(_cursor.getInt(_cursorIndexOfId));
                notesDetailsPojo.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
                notesDetailsPojo.setNotesID(_cursor.getInt(_cursorIndexOfNotesID));
                notesDetailsPojo.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
                notesDetailsPojo.setReturnNotesID(_cursor.getInt(_cursorIndexOfReturnNotesID));
                notesDetailsPojo.setNotesDetails_values(_cursor.getString(_cursorIndexOfNotesDetailsValues));
            } else {
                notesDetailsPojo = null;
            }
            return notesDetailsPojo;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Runs the same query and mapping as getNotesDetails, so both methods return equal data for a
    // given notes_id.
    public NotesDetailsPojo getSingleNotesDetailsByID(int notes_id) {
        NotesDetailsPojo notesDetailsPojo;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NotesDetailsPojo WHERE notesID=?", 1);
        _statement.bindLong(1, notes_id);
        Cursor _cursor = this.db.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
            int _cursorIndexOfNotesID = _cursor.getColumnIndexOrThrow("notesID");
            int _cursorIndexOfSubjectID = _cursor.getColumnIndexOrThrow("subjectID");
            int _cursorIndexOfReturnNotesID = _cursor.getColumnIndexOrThrow("returnNotesID");
            int _cursorIndexOfNotesDetailsValues = _cursor.getColumnIndexOrThrow("notesDetails_values");
            if (_cursor.moveToFirst()) {
                notesDetailsPojo = new NotesDetailsPojo();
                notesDetailsPojo.setId(_cursor.getInt(_cursorIndexOfId));
                notesDetailsPojo.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
                notesDetailsPojo.setNotesID(_cursor.getInt(_cursorIndexOfNotesID));
                notesDetailsPojo.setSubjectID(_cursor.getInt(_cursorIndexOfSubjectID));
                notesDetailsPojo.setReturnNotesID(_cursor.getInt(_cursorIndexOfReturnNotesID));
                notesDetailsPojo.setNotesDetails_values(_cursor.getString(_cursorIndexOfNotesDetailsValues));
            } else {
                notesDetailsPojo = null;
            }
            return notesDetailsPojo;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
