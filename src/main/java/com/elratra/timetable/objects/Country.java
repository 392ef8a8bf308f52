/*
 * A plain holder of a numeric id and a country name, with a getter and a setter for each and no
 * checks.
 */
package com.elratra.timetable.objects;

/**
 * One country name of the sign-in country list.
 */
public class Country {
    private int id;
    private String countryName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
