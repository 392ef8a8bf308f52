/*
 * Mutable holder for one event: title, subtitle, colour, type, date, subject and status as
 * Strings, plus an int id. Each accessor only reads or writes its own field, and nothing is
 * validated.
 */
package com.elratra.timetable.pojo;

/**
 * THIS IS POJO CLASS USED TO SET OR GET THE VALUES FOR EVENT PART.
 */
public class Events {

    private  String  eventsTitle;
    private  String  eventsSubTitle;
    private  String   eventsColor;
    private  String   eventsType;
    /**
     * The date is a plain String that this class never parses or checks, so whatever format the
     * caller stores comes back unchanged.
     */
    private  String   eventsDate;
    /**
     * The last three fields drop the "events" prefix, and their accessors follow suit, e.g.
     * getEventSubject and getEventID.
     */
    private String eventSubject;
    /**
     * Reads 0 until setEventID is called.
     */
    private  int eventID;
    private String eventStatus;

    public String getEventsTitle() {
        return eventsTitle;
    }

    public void setEventsTitle(String eventsTitle) {
        this.eventsTitle = eventsTitle;
    }

    public String getEventsSubTitle() {
        return eventsSubTitle;
    }

    public void setEventsSubTitle(String eventsSubTitle) {
        this.eventsSubTitle = eventsSubTitle;
    }

    public String getEventsColor() {
        return eventsColor;
    }

    public void setEventsColor(String eventsColor) {
        this.eventsColor = eventsColor;
    }

    public String getEventsType() {
        return eventsType;
    }

    public void setEventsType(String eventsType) {
        this.eventsType = eventsType;
    }

    public String getEventsDate() {
        return eventsDate;
    }

    public void setEventsDate(String eventsDate) {
        this.eventsDate = eventsDate;
    }

    public String getEventSubject() {
        return eventSubject;
    }

    public void setEventSubject(String eventSubject) {
        this.eventSubject = eventSubject;
    }

    public int getEventID() {
        return eventID;
    }

    public void setEventID(int eventID) {
        this.eventID = eventID;
    }

    public String getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(String eventStatus) {
        this.eventStatus = eventStatus;
    }
}
