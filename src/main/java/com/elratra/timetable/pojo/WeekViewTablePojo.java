/*
 * Holds everything one grid cell shows: day, period, subject title and short title, teacher, room,
 * time span and color. It also keeps the two subject ids that tie the cell back to its subject.
 */
package com.elratra.timetable.pojo;

/**
 * One cell of the week or day grid: the subject in a period of a day. localID is the local
 * Subject id, returnSubjectID the server's.
 */
public class WeekViewTablePojo {
    /**
     * Day name as text; together with period it places the cell in the grid.
     */
    private String day;
    private String period;
    private String subjectTitle;
    private String subjectShortTitle;
    private String teacherName;
    private String room;
    /**
     * from and to hold the period's start and end as display text.
     */
    private String from;
    private String to;
    /**
     * Color kept as text, like the subject color code in InsertSubjectPojo.
     */
    private String subjectColor;
    /**
     * Both ids are kept so a cell can be matched to its subject locally and on the server.
     */
    private int localID;
    private int returnSubjectID;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    public void setSubjectShortTitle(String subjectShortTitle) {
        this.subjectShortTitle = subjectShortTitle;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getSubjectColor() {
        return subjectColor;
    }

    public void setSubjectColor(String subjectColor) {
        this.subjectColor = subjectColor;
    }

    public int getLocalID() {
        return localID;
    }

    public void setLocalID(int localID) {
        this.localID = localID;
    }

    public int getReturnSubjectID() {
        return returnSubjectID;
    }

    public void setReturnSubjectID(int returnSubjectID) {
        this.returnSubjectID = returnSubjectID;
    }
}
