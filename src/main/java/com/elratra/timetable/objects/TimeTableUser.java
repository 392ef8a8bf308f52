/*
 * Holds the signed-in user's profile as text fields plus two ints, one a row key and one a user
 * id.
 */
package com.elratra.timetable.objects;

/**
 * The signed-in user's profile.
 */
public class TimeTableUser {
    /**
     * Row key of the stored profile, separate from userID.
     */
    private int id;
    private String name;
    private String email;
    private String phoneNumber;
    private String country;
    /**
     * The user's account id, kept next to the row key id.
     */
    private int userID;
    /**
     * A second phone number field, kept next to phoneNumber and country; nothing in this class
     * links the two numbers.
     */
    private String otherCountryPhonenNumber;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getOtherCountryPhonenNumber() {
        return otherCountryPhonenNumber;
    }

    public void setOtherCountryPhonenNumber(String otherCountryPhonenNumber) {
        this.otherCountryPhonenNumber = otherCountryPhonenNumber;
    }
}
