package com.elratra.timetable.objects;

/**
 * The auto-mute setting, a single row with id 1. mute holds "1" when the phone is muted during classes, "0" otherwise.
 */
public class AutoMutePojo {
    private int id;
    private String mute;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMute() {
        return mute;
    }

    public void setMute(String mute) {
        this.mute = mute;
    }
}
