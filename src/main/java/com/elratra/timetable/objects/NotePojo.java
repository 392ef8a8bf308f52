/*
 * Holds one note's values as plain mutable fields, each with a getter and setter and no logic
 * between them. Each setter stores exactly what it is given, with no checks, so a caller that
 * fills an instance field by field reads back its own values. Int fields start at 0 and String
 * fields at null until set.
 */
package com.elratra.timetable.objects;

public class NotePojo {
    private int id;
    private String notesTitle;
    private String notes_values;

    /**
     * Reads user_id, which is declared further down; Java methods can use fields from anywhere in
     * the class body.
     */
    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    private int user_id;
    private String notesDescription;
    private int notesID;
    private int subjectID;

   public String getNotes_values() {
        return notes_values;
    }

    public void setNotes_values(String notes_values) {
        this.notes_values = notes_values;
    }

    /**
     * returnNotesID and notesDetails_values have the same names as fields in NotesDetailsPojo, but
     * the two classes keep separate copies and nothing here links them.
     */
    private int returnNotesID;
    private String notesDetails_values;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    public String getNotesTitle() {
        return notesTitle;
    }

    public void setNotesTitle(String notesTitle) {
        this.notesTitle = notesTitle;
    }

    public String getNotesDescription() {
        return notesDescription;
    }

    public void setNotesDescription(String notesDescription) {
        this.notesDescription = notesDescription;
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

    public void setNotesDetails_values(String notesDetails_values) {
        this.notesDetails_values = notesDetails_values;
    }

    private String notes_color;

    public String getNotes_color() {
        return notes_color;
    }

    public void setNotes_color(String notes_color) {
        this.notes_color = notes_color;
    }

    public int getNotes_shared() {
        return notes_shared;
    }

    /**
     * Any int is stored as given; no range is enforced here.
     */
    public void setNotes_shared(int notes_shared) {
        this.notes_shared = notes_shared;
    }

    private int notes_shared;



}
