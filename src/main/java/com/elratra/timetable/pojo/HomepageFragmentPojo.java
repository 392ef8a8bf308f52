package com.elratra.timetable.pojo;

/**
 * One card of the home page grid: its name and its icon's drawable id.
 */
public class HomepageFragmentPojo {
    private String name;
    private int image;

    public HomepageFragmentPojo(String name, Integer image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
