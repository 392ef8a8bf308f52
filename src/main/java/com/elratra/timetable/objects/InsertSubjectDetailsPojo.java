/*
 * Plain holder for one timetable slot of a subject, with a getter and a setter per field and no
 * logic. Unlike BreakPojo and EventsPojo, it does not implement Serializable.
 */
package com.elratra.timetable.objects;

/**
 * One slot of a subject (table SubjectDetails): the day, period, times and room. subjectID is the
 * local Subject id, returnSubjectID the server's.
 */
public class InsertSubjectDetailsPojo {
    /**
     * Row id of this slot, separate from subjectdetailID; the class never sets either one from the
     * other.
     */
    private int id;
    private int subjectID;
    private int returnSubjectID;
    /**
     * Teacher name and colour are stored on each slot as text, so every slot of the same subject
     * carries its own copy.
     */
    private String teacher_name;
    private String subject_color;
    private int userId;
    /**
     * Day, period and the from and to times are stored as unparsed strings; this class does not
     * check a slot's time range.
     */
    private String day;
    private String period;
    private String from;
    private String to;
    private String room;
    private int timetableID;
    /**
     * peroidSec and periodPrev are further period texts kept beside period; no member here relates
     * the three.
     */
    private String peroidSec;
    private String periodPrev;
    private int subjectdetailID;
    private String subjectTitle;
    /**
     * Plain int position, 0 until set; nothing here keeps it unique or within a range.
     */
    private int position;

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

    public int getReturnSubjectID() {
        return returnSubjectID;
    }

    public void setReturnSubjectID(int returnSubjectID) {
        this.returnSubjectID = returnSubjectID;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getSubject_color() {
        return subject_color;
    }

    public void setSubject_color(String subject_color) {
        this.subject_color = subject_color;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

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

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public int getTimetableID() {
        return timetableID;
    }

    public void setTimetableID(int timetableID) {
        this.timetableID = timetableID;
    }

    public String getPeroidSec() {
        return peroidSec;
    }

    public void setPeroidSec(String peroidSec) {
        this.peroidSec = peroidSec;
    }

    public String getPeriodPrev() {
        return periodPrev;
    }

    public void setPeriodPrev(String periodPrev) {
        this.periodPrev = periodPrev;
    }

    public int getSubjectdetailID() {
        return subjectdetailID;
    }

    public void setSubjectdetailID(int subjectdetailID) {
        this.subjectdetailID = subjectdetailID;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
