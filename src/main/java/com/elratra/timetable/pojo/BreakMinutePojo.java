package com.elratra.timetable.pojo;

/**
 * THIS IS POJO CLASS USED TO SET OR GET A BREAK MINUTE VALUE.
 */
public class BreakMinutePojo {
    String minute;

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    /**
     * No no-argument constructor exists, so a minute must be given at creation.
     */
    public BreakMinutePojo(String minute) {
        this.minute = minute;
    }
}
