/*
 * Holds one break's values with a getter and a setter per field and no checks; because it is
 * Serializable, a whole break can be passed in a Bundle or Intent extra.
 */
package com.elratra.timetable.objects;

import java.io.Serializable;

/**
 * One break of a timetable: its title, the period it follows, its length, and whether it is shown (breakneed 1).
 */
public class BreakPojo implements Serializable {
    /**
     * Three separate ids are kept here: id, breakID and the owning timetableID; each reads 0 until
     * it is set.
     */
    private int id;
    private String title;
    /**
     * The period the break follows and its length are stored as strings, exactly as given, with no
     * parsing here.
     */
    private String after;
    private String duration;
    private int breakneed;
    private int breakID;
    private int timetableID;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAfter() {
        return after;
    }

    public void setAfter(String after) {
        this.after = after;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getBreakneed() {
        return breakneed;
    }

    public void setBreakneed(int breakneed) {
        this.breakneed = breakneed;
    }

    public int getBreakID() {
        return breakID;
    }

    public void setBreakID(int breakID) {
        this.breakID = breakID;
    }

    public int getTimetableID() {
        return timetableID;
    }

    public void setTimetableID(int timetableID) {
        this.timetableID = timetableID;
    }
}
