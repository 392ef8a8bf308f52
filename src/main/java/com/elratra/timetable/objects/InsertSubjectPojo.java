/*
 * Carries one subject row between the screens and the local database as plain fields with getters
 * and setters. The subject DAO inserts it and returns the new row id, which later reads expose
 * through getId.
 */
package com.elratra.timetable.objects;

import java.io.Serializable;

/**
 * One subject of a timetable (table Subject). SubjectDao_Impl reads and writes the key through the
 * public field id; getId and setId use the same field. returnSubjectID is the server's id.
 */
public class InsertSubjectPojo implements Serializable {
    public int id;
    private int subjectID;
    private String subjectTitle;
    private String teacherName;
    private String subjectColorCode;
    /**
     * Local id of the timetable the subject belongs to; getAllSubjects is called with this value
     * and the user id to list a timetable's subjects.
     */
    private int timeTableId;
    private int returnSubjectID;
    /**
     * The signed-in user's id, the second value getAllSubjects is called with.
     */
    private int userId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getSubjectColorCode() {
        return subjectColorCode;
    }

    public void setSubjectColorCode(String subjectColorCode) {
        this.subjectColorCode = subjectColorCode;
    }

    public int getTimeTableId() {
        return timeTableId;
    }

    public void setTimeTableId(int timeTableId) {
        this.timeTableId = timeTableId;
    }

    public int getReturnSubjectID() {
        return returnSubjectID;
    }

    public void setReturnSubjectID(int returnSubjectID) {
        this.returnSubjectID = returnSubjectID;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
