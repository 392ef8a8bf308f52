/*
 * Carries one set of note-detail values as six plain fields, each with a getter and setter that
 * store and return the value unchanged. Int fields default to 0 and the String to null, so an
 * unset field cannot be told apart from one set to those values.
 */
package com.elratra.timetable.objects;

public class NotesDetailsPojo {
    private int id;
    private int user_id;
    private int notesID;
    private int subjectID;
    private int returnNotesID;
    private String notesDetails_values;

   public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getNotesID() {
        return notesID;
    }

    public void setNotesID(int notesID) {
        this.notesID = notesID;
    }

    public int getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
    }

    public int getReturnNotesID() {
        return returnNotesID;
    }

    public void setReturnNotesID(int returnNotesID) {
        this.returnNotesID = returnNotesID;
    }

    public String getNotesDetails_values() {
        return notesDetails_values;
    }

    /**
     * Stores the reference as given, so null is kept.
     */
    public void setNotesDetails_values(String notesDetails_values) {
        this.notesDetails_values = notesDetails_values;
    }

}
