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
 * Implements NotesDao on the given RoomDatabase. Every statement text is built once in the
 * constructor and reused on each call, so the column lists here must match the NotePojo and
 * NotesDetailsPojo tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotesDao_Impl implements NotesDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter notePojoInsertionAdapter;
    private final EntityInsertionAdapter notesDetailsPojoInsertionAdapter;
    private final EntityDeletionOrUpdateAdapter notePojoUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter notesDetailsPojoUpdateAdapter;
    private final SharedSQLiteStatement deleteNotesStatement;

    public NotesDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.notePojoInsertionAdapter = new EntityInsertionAdapter<NotePojo>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an object whose id is still 0 is not
                // stored under key 0. Any other id that clashes with a unique key makes REPLACE
                // delete the old row and insert this one.
                return "INSERT OR REPLACE INTO `NotePojo`(`id`,`user_id`,`notesTitle`,`notesDescription`,`notesID`,`subjectID`,`returnNotesID`,`notes_values`,`notesDetails_values`,`notes_color`,`notes_shared`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, NotePojo notePojo) {
                // Bind indexes are 1-based and follow the column list above. Reordering a column
                // there means renumbering every bind below.
                supportSQLiteStatement.bindLong(1, notePojo.getId());
                supportSQLiteStatement.bindLong(2, notePojo.getUser_id());
                // String fields go through bindNull when null, because Android's bindString
                // rejects a null value.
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
            }
        };
        this.notesDetailsPojoInsertionAdapter = new EntityInsertionAdapter<NotesDetailsPojo>(roomDatabase) {
            @Override
            public String createQuery() {
                // Same nullif rule as the NotePojo insert: an id of 0 is written as NULL, not 0.
                return "INSERT OR REPLACE INTO `NotesDetailsPojo`(`id`,`user_id`,`notesID`,`subjectID`,`returnNotesID`,`notesDetails_values`) VALUES (nullif(?, 0),?,?,?,?,?)";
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
            }
        };
        this.notePojoUpdateAdapter = new EntityDeletionOrUpdateAdapter<NotePojo>(roomDatabase) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT undoes this statement's changes on a constraint violation and
                // throws. SET id writes back the same id that the WHERE clause matches, so the key
                // does not change.
                return "UPDATE OR ABORT `NotePojo` SET `id` = ?,`user_id` = ?,`notesTitle` = ?,`notesDescription` = ?,`notesID` = ?,`subjectID` = ?,`returnNotesID` = ?,`notes_values` = ?,`notesDetails_values` = ?,`notes_color` = ?,`notes_shared` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, NotePojo notePojo) {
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
                // Parameter 12 is the WHERE id, bound after the eleven SET values.
                supportSQLiteStatement.bindLong(12, notePojo.getId());
            }
        };
        this.notesDetailsPojoUpdateAdapter = new EntityDeletionOrUpdateAdapter<NotesDetailsPojo>(roomDatabase) {
            @Override
            public String createQuery() {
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
                // Parameter 7 is the WHERE id, bound after the six SET values.
                supportSQLiteStatement.bindLong(7, notesDetailsPojo.getId());
            }
        };
        this.deleteNotesStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // notesID is matched, not the primary key id, so every NotePojo row with that
                // notesID is removed.
                return "DELETE FROM NotePojo WHERE notesID=?";
            }
        };
    }

    // Returns the row id of the inserted or replacing row. If the insert throws, the transaction
    // is never marked successful, and endTransaction rolls it back.
    public long insertOnlySingleValue(NotePojo notePojo) {
        this.db.beginTransaction();
        try {
            long insertAndReturnId = this.notePojoInsertionAdapter.insertAndReturnId(notePojo);
            // This must come before endTransaction. Otherwise the insert is rolled back even
            // though the id was returned.
            this.db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.db.endTransaction();
        }
    }

    public long insertOnlySingleNotesDetails(NotesDetailsPojo notesDetailsPojo) {
        this.db.beginTransaction();
        try {
            long insertAndReturnId = this.notesDetailsPojoInsertionAdapter.insertAndReturnId(notesDetailsPojo);
            this.db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.db.endTransaction();
        }
    }

    // Returns the number of rows changed, which is 0 when no row has this id.
    public int updateNotes(NotePojo notePojo) {
        this.db.beginTransaction();
        try {
            int handle = this.notePojoUpdateAdapter.handle(notePojo) + 0;
            this.db.setTransactionSuccessful();
            return handle;
        } finally {
            this.db.endTransaction();
        }
    }

    // Returns the number of rows changed, which is 0 when no row has this id.
    public int updateNotesDetails(NotesDetailsPojo notesDetailsPojo) {
        this.db.beginTransaction();
        try {
            int handle = this.notesDetailsPojoUpdateAdapter.handle(notesDetailsPojo) + 0;
            this.db.setTransactionSuccessful();
            return handle;
        } finally {
            this.db.endTransaction();
        }
    }

    // This only touches NotePojo; NotesDetailsPojo rows with the same notesID are not removed
    // here.
    public void deleteNotes(int notesID) {
        // The shared statement is taken before the transaction and always handed back in finally,
        // so later calls can reuse it.
        SupportSQLiteStatement acquire = this.deleteNotesStatement.acquire();
        this.db.beginTransaction();
        try {
            long j = notesID;
            acquire.bindLong(1, j);
            // The affected row count is not used, so deleting a missing notesID is a silent no-op.
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // Release comes after endTransaction, so the statement is not reused while this
            // transaction is still open.
            this.deleteNotesStatement.release(acquire);
        }
    }

    // Returns only the first row whose notesID matches, or null when none does.
    public NotePojo getSingleNotesByID(int notesID) {
        NotePojo notePojo;
        // The second argument is the number of ? placeholders in the SQL.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM NotePojo WHERE notesID=?", 1);
        acquire.bindLong(1, notesID);
        Cursor query = this.db.query(acquire);
        try {
            // Column lookups run before moveToFirst. A missing column throws even when the result
            // is empty.
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("user_id");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("notesTitle");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("notesDescription");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("notesID");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("subjectID");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("returnNotesID");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("notes_values");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("notesDetails_values");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("notes_color");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("notes_shared");
            if (query.moveToFirst()) {
                notePojo = new NotePojo();
                // Integer columns are read back with getInt. getString returns null for NULL
                // columns, so null strings round-trip.
                notePojo.setId(query.getInt(columnIndexOrThrow));
                notePojo.setUser_id(query.getInt(columnIndexOrThrow2));
                notePojo.setNotesTitle(query.getString(columnIndexOrThrow3));
                notePojo.setNotesDescription(query.getString(columnIndexOrThrow4));
                notePojo.setNotesID(query.getInt(columnIndexOrThrow5));
                notePojo.setSubjectID(query.getInt(columnIndexOrThrow6));
                notePojo.setReturnNotesID(query.getInt(columnIndexOrThrow7));
                notePojo.setNotes_values(query.getString(columnIndexOrThrow8));
                notePojo.setNotesDetails_values(query.getString(columnIndexOrThrow9));
                notePojo.setNotes_color(query.getString(columnIndexOrThrow10));
                notePojo.setNotes_shared(query.getInt(columnIndexOrThrow11));
            } else {
                notePojo = null;
            }
            return notePojo;
        } finally {
            // The cursor is closed before the query is returned to the pool. Neither may be used
            // after this block.
            query.close();
            acquire.release();
        }
    }

    // A user can have many rows, but only the first is returned. There is no ORDER BY, so which
    // row comes first is not defined.
    public NotePojo getNotes(int user_id) {
        NotePojo notePojo;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM NotePojo WHERE user_id=?", 1);
        acquire.bindLong(1, user_id);
        Cursor query = this.db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("user_id");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("notesTitle");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("notesDescription");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("notesID");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("subjectID");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("returnNotesID");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("notes_values");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("notesDetails_values");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("notes_color");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("notes_shared");
            if (query.moveToFirst()) {
                notePojo = new NotePojo();
                notePojo.setId(query.getInt(columnIndexOrThrow));
                notePojo.setUser_id(query.getInt(columnIndexOrThrow2));
                notePojo.setNotesTitle(query.getString(columnIndexOrThrow3));
                notePojo.setNotesDescription(query.getString(columnIndexOrThrow4));
                notePojo.setNotesID(query.getInt(columnIndexOrThrow5));
                notePojo.setSubjectID(query.getInt(columnIndexOrThrow6));
                notePojo.setReturnNotesID(query.getInt(columnIndexOrThrow7));
                notePojo.setNotes_values(query.getString(columnIndexOrThrow8));
                notePojo.setNotesDetails_values(query.getString(columnIndexOrThrow9));
                notePojo.setNotes_color(query.getString(columnIndexOrThrow10));
                notePojo.setNotes_shared(query.getInt(columnIndexOrThrow11));
            } else {
                notePojo = null;
            }
            return notePojo;
        } finally {
            query.close();
            acquire.release();
        }
    }

    // As with getNotes, only the first matching row is returned, or null. sharedStatus is compared
    // for exact equality with notes_shared.
    public NotePojo getNotesList(int user_id, int sharedStatus) {
        NotePojo notePojo;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM NotePojo WHERE user_id=? and notes_shared=?", 2);
        acquire.bindLong(1, user_id);
        acquire.bindLong(2, sharedStatus);
        Cursor query = this.db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("user_id");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("notesTitle");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("notesDescription");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("notesID");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("subjectID");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("returnNotesID");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("notes_values");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("notesDetails_values");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("notes_color");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("notes_shared");
            if (query.moveToFirst()) {
                notePojo = new NotePojo();
                notePojo.setId(query.getInt(columnIndexOrThrow));
                notePojo.setUser_id(query.getInt(columnIndexOrThrow2));
                notePojo.setNotesTitle(query.getString(columnIndexOrThrow3));
                notePojo.setNotesDescription(query.getString(columnIndexOrThrow4));
                notePojo.setNotesID(query.getInt(columnIndexOrThrow5));
                notePojo.setSubjectID(query.getInt(columnIndexOrThrow6));
                notePojo.setReturnNotesID(query.getInt(columnIndexOrThrow7));
                notePojo.setNotes_values(query.getString(columnIndexOrThrow8));
                notePojo.setNotesDetails_values(query.getString(columnIndexOrThrow9));
                notePojo.setNotes_color(query.getString(columnIndexOrThrow10));
                notePojo.setNotes_shared(query.getInt(columnIndexOrThrow11));
            } else {
                notePojo = null;
            }
        } finally {
            query.close();
            acquire.release();
        }
        // Returning after finally behaves the same as the other lookups, because notePojo is set
        // on both branches before the cursor closes.
        return notePojo;
    }

    // Returns the first NotesDetailsPojo row with this notesID, or null. It runs the same query as
    // getSingleNotesDetailsByID.
    public NotesDetailsPojo getNotesDetails(int notes_id) {
        NotesDetailsPojo notesDetailsPojo;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM NotesDetailsPojo WHERE notesID=?", 1);
        acquire.bindLong(1, notes_id);
        Cursor query = this.db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("user_id");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("notesID");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("subjectID");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("returnNotesID");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("notesDetails_values");
            if (query.moveToFirst()) {
                notesDetailsPojo = new NotesDetailsPojo();
                notesDetailsPojo.setId(query.getInt(columnIndexOrThrow));
                notesDetailsPojo.setUser_id(query.getInt(columnIndexOrThrow2));
                notesDetailsPojo.setNotesID(query.getInt(columnIndexOrThrow3));
                notesDetailsPojo.setSubjectID(query.getInt(columnIndexOrThrow4));
                notesDetailsPojo.setReturnNotesID(query.getInt(columnIndexOrThrow5));
                notesDetailsPojo.setNotesDetails_values(query.getString(columnIndexOrThrow6));
            } else {
                notesDetailsPojo = null;
            }
            return notesDetailsPojo;
        } finally {
            query.close();
            acquire.release();
        }
    }

    // Same query and result as getNotesDetails: the first row matching notesID, or null.
    public NotesDetailsPojo getSingleNotesDetailsByID(int notes_id) {
        NotesDetailsPojo notesDetailsPojo;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM NotesDetailsPojo WHERE notesID=?", 1);
        acquire.bindLong(1, notes_id);
        Cursor query = this.db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("user_id");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("notesID");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("subjectID");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("returnNotesID");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("notesDetails_values");
            if (query.moveToFirst()) {
                notesDetailsPojo = new NotesDetailsPojo();
                notesDetailsPojo.setId(query.getInt(columnIndexOrThrow));
                notesDetailsPojo.setUser_id(query.getInt(columnIndexOrThrow2));
                notesDetailsPojo.setNotesID(query.getInt(columnIndexOrThrow3));
                notesDetailsPojo.setSubjectID(query.getInt(columnIndexOrThrow4));
                notesDetailsPojo.setReturnNotesID(query.getInt(columnIndexOrThrow5));
                notesDetailsPojo.setNotesDetails_values(query.getString(columnIndexOrThrow6));
            } else {
                notesDetailsPojo = null;
            }
            return notesDetailsPojo;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
