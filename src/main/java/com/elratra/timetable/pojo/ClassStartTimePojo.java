package com.elratra.timetable.pojo;

/**
 * One choice of the class start picker: the hour and its AM or PM.
 */
public class ClassStartTimePojo {
    private String time;
    private String zone;

    public ClassStartTimePojo(String time, String zone) {
        this.time = time;
        this.zone = zone;
    }

    public String getTime() {
        return time;
    }

    public String getZone() {
        return zone;
    }
}
