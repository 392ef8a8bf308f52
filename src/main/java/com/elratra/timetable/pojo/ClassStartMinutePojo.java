package com.elratra.timetable.pojo;

/**
 * THIS IS POJO CLASS USED TO SET OR GET A CLASS START MINUTE VALUE.
 */
public class ClassStartMinutePojo {
    /**
     * The minute is kept as text and is not checked or parsed here.
     */
    String minute;

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public ClassStartMinutePojo(String minute) {
        this.minute = minute;
    }
}
