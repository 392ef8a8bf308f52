package com.elratra.timetable.pojo;

/**
 * One choice of the break length picker.
 */
public class BreakTimePojo {
    private String time;

    public BreakTimePojo(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
