/*
 * Declares storage for NotePojo lists and NotesDetailsPojo entries. Both can be inserted with the
 * new id returned, updated, and looked up by subject id or by their own id. Only notes can be
 * deleted, by list id.
 */
package com.elratra.timetable.databaseaccess;

import com.elratra.timetable.objects.NotePojo;
import com.elratra.timetable.objects.NotesDetailsPojo;

public interface NotesDao {

    long insertOnlySingleValue(NotePojo notes);

    NotePojo getNotesList(int subjectId, int listID);

    int updateNotes(NotePojo notes);

    NotePojo getNotes(int subjectId);

    NotePojo getSingleNotesByID(int listID);

    void deleteNotes(int listID);

    long insertOnlySingleNotesDetails(NotesDetailsPojo notesdetails);

    int updateNotesDetails(NotesDetailsPojo notesdetails);

    NotesDetailsPojo getNotesDetails(int subjectId);

    NotesDetailsPojo getSingleNotesDetailsByID(int notesDetailsId);
}
