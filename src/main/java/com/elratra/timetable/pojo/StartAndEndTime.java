/*
 * Holds the start and end of one period of a timetable, with all times kept as text.
 */
package com.elratra.timetable.pojo;

/**
 * Start and end time of one period of a timetable (table Time).
 */
public class StartAndEndTime {
    private int id;
    /**
     * Period number as text; the test stores "2" and reads back "2".
     */
    private String period;
    /**
     * Local timetable row id; getAllStartAndTime selects periods by this value.
     */
    private int timeTableID;
    /**
     * Time as display text such as "09:00 AM", not a parsed time.
     */
    private String startTime;
    private String endTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public int getTimeTableID() {
        return timeTableID;
    }

    public void setTimeTableID(int timeTableID) {
        this.timeTableID = timeTableID;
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
}
