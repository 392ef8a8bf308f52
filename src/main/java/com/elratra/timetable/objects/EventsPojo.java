/*
 * Carries every field that an event of any kind may need, in one flat bean with a getter and a
 * setter per field and no logic. Fields a kind does not use stay at their defaults: null for
 * strings and 0 for ints. Because it is Serializable, a whole event can be passed in a Bundle or
 * Intent extra.
 */
package com.elratra.timetable.objects;

import java.io.Serializable;

/**
 * One exam, homework, reminder or holiday. eventsReturnID holds the server's id of the event;
 * eventsDate and month hold the display texts the calendar looks events up by.
 */
public class EventsPojo implements Serializable {
    /**
     * Local id, separate from eventsReturnID; the setter stores any value without checks.
     */
    private int id;
    /**
     * Kind, title, date, colour, notes and status are all free text; nothing here limits them to a
     * fixed set of values.
     */
    private String eventsType;
    private String eventsTitle;
    private String eventsDate;
    private String eventsColor;
    private String eventsNotes;
    private String eventsStatus;
    private String eventsSubTitle;
    /**
     * The subject is kept twice, as text in eventsSubject and as a number in subjectID, and the
     * class does not keep the two in step.
     */
    private String eventsSubject;
    private int subjectID;
    /**
     * Exam times and holiday dates are held as unparsed strings, so this class performs no
     * ordering or range check on them.
     */
    private String examStartTime;
    private String examEndTime;
    private String holidayStartDate;
    private String holidayEndDate;
    /**
     * Owner's user id; it stays 0 when it is never set.
     */
    private int userID;
    private int eventsReturnID;
    /**
     * Stored and returned as given; no other member of the class reads it.
     */
    private String emptyFiled;
    /**
     * Six fixed image slots rather than a list, so an event holds at most six images here, and
     * each unused slot stays null.
     */
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    private String image5;
    private String image6;
    /**
     * Set separately from eventsDate; the class does not derive either one from the other.
     */
    private String month;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEventsType() {
        return eventsType;
    }

    public void setEventsType(String eventsType) {
        this.eventsType = eventsType;
    }

    public String getEventsTitle() {
        return eventsTitle;
    }

    public void setEventsTitle(String eventsTitle) {
        this.eventsTitle = eventsTitle;
    }

    public String getEventsDate() {
        return eventsDate;
    }

    public void setEventsDate(String eventsDate) {
        this.eventsDate = eventsDate;
    }

    public String getEventsColor() {
        return eventsColor;
    }

    public void setEventsColor(String eventsColor) {
        this.eventsColor = eventsColor;
    }

    public String getEventsNotes() {
        return eventsNotes;
    }

    public void setEventsNotes(String eventsNotes) {
        this.eventsNotes = eventsNotes;
    }

    public String getEventsStatus() {
        return eventsStatus;
    }

    public void setEventsStatus(String eventsStatus) {
        this.eventsStatus = eventsStatus;
    }

    public String getEventsSubTitle() {
        return eventsSubTitle;
    }

    public void setEventsSubTitle(String eventsSubTitle) {
        this.eventsSubTitle = eventsSubTitle;
    }

    public String getEventsSubject() {
        return eventsSubject;
    }

    public void setEventsSubject(String eventsSubject) {
        this.eventsSubject = eventsSubject;
    }

    public int getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
    }

    public String getExamStartTime() {
        return examStartTime;
    }

    public void setExamStartTime(String examStartTime) {
        this.examStartTime = examStartTime;
    }

    public String getExamEndTime() {
        return examEndTime;
    }

    public void setExamEndTime(String examEndTime) {
        this.examEndTime = examEndTime;
    }

    public String getHolidayStartDate() {
        return holidayStartDate;
    }

    public void setHolidayStartDate(String holidayStartDate) {
        this.holidayStartDate = holidayStartDate;
    }

    public String getHolidayEndDate() {
        return holidayEndDate;
    }

    public void setHolidayEndDate(String holidayEndDate) {
        this.holidayEndDate = holidayEndDate;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getEventsReturnID() {
        return eventsReturnID;
    }

    public void setEventsReturnID(int eventsReturnID) {
        this.eventsReturnID = eventsReturnID;
    }

    public String getEmptyFiled() {
        return emptyFiled;
    }

    public void setEmptyFiled(String emptyFiled) {
        this.emptyFiled = emptyFiled;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImage4() {
        return image4;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public String getImage5() {
        return image5;
    }

    public void setImage5(String image5) {
        this.image5 = image5;
    }

    public String getImage6() {
        return image6;
    }

    public void setImage6(String image6) {
        this.image6 = image6;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
