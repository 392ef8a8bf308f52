/*
 * Mutable holder for one subject: its titles, teacher, colour code, a timetable id kept as a
 * String, a numeric subject id, and a list of SubjectDays entries. Each getter and setter reads or
 * writes only its own field, with no checks or conversion.
 */
package com.elratra.timetable.pojo;

import java.util.List;

/**
 * THIS IS POJO CLASS USED TO SET OR GET THE VALUES FOR SUBJECT PART.
 */
public class AddSubjectPojo {

    private String subjectTitle;
    private String shortTitle;
    private String teacherName;
    private String subjectColorCode;
    private String timeTableId;
    /**
     * subjectID is an int, so it reads 0 until set, while timeTableId is a String and stays null
     * until set.
     */
    private int subjectID;
    /**
     * Null until setListOfSubjectsDays is called; the setter keeps the given reference, so the
     * caller and this object share one list.
     */
    private List<SubjectDays> listOfSubjectsDays;

    public String getTimeTableId() {
        return timeTableId;
    }

    public void setTimeTableId(String timeTableId) {
        this.timeTableId = timeTableId;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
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

    public List<SubjectDays> getListOfSubjectsDays() {
        return listOfSubjectsDays;
    }

    public void setListOfSubjectsDays(List<SubjectDays> listOfSubjectsDays) {
        this.listOfSubjectsDays = listOfSubjectsDays;
    }

    public int getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
    }
}
