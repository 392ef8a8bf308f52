/*
 * Holds one day-and-period slot of a subject: day, period, room, start and end times and two extra
 * period Strings, plus two int ids. All nine fields are non-static and non-transient, so Java
 * serialization writes each of them. Each accessor only reads or writes its own field.
 */
package com.elratra.timetable.pojo;

import java.io.Serializable;

/**
 * THIS IS POJO CLASS USED TO SET OR GET THE VALUES FOR Subject Days part.
 */
public class SubjectDays implements Serializable {

    private String days;
    private String periods;
    private String room;
    /**
     * startTime and endTime are unparsed Strings, so an end earlier than the start, or any format
     * at all, is accepted as is.
     */
    private String startTime;
    private String endTime;
    /**
     * periodSec and periodprev are stored as given; nothing here derives them from periods or from
     * each other.
     */
    private String periodSec;
    private String periodprev;
    /**
     * p_id and positions read 0 until set, so 0 cannot be told apart from "never assigned".
     */
    private int p_id;
    private int positions;

    public int getPositions() {
        return positions;
    }

    public void setPositions(int positions) {
        this.positions = positions;
    }

    public int getP_id() {
        return p_id;
    }

    public void setP_id(int p_id) {
        this.p_id = p_id;
    }


    /**
     * days is a single String, so one object stands for whatever days text the caller stores.
     */
    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPeriodSec() {
        return periodSec;
    }

    public void setPeriodSec(String periodSec) {
        this.periodSec = periodSec;
    }

    public String getPeriodprev() {
        return periodprev;
    }

    public void setPeriodprev(String periodprev) {
        this.periodprev = periodprev;
    }
}
