/*
 * Holds a name, an int shared flag, an int timetable id and a timetable code. The no-argument
 * constructor leaves every field at its default, and the one-argument constructor sets only the
 * name.
 */
package com.elratra.timetable.pojo;

/**
 * THIS IS POJO CLASS USED TO SET OR GET THE VALUES FOR Table HomePage like Shared,TimeTableID ,TimeTable code.
 */
public class HomePagePojo {
    String name;

    public int getShared() {
        return shared;
    }

    public void setShared(int shared) {
        this.shared = shared;
    }

    /**
     * Declared after its accessors, it still defaults to 0 like timetableID.
     */
    int shared;
    private int timetableID;
    private String timetableCode;

    public HomePagePojo() {
    }

    /**
     * Only name is set here, so shared and timetableID stay 0 and timetableCode stays null.
     */
    public HomePagePojo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTimetableID() {
        return timetableID;
    }

    public void setTimetableID(int timetableID) {
        this.timetableID = timetableID;
    }

    public String getTimetableCode() {
        return timetableCode;
    }

    public void setTimetableCode(String timetableCode) {
        this.timetableCode = timetableCode;
    }
}
