/*
 * Holds one holiday as five strings, with the id and the dates also kept as text.
 */
package com.elratra.timetable.pojo;

/**
 * One holiday of the server's holiday list; dates as yyyy-MM-dd.
 */
public class HolidayPojo {
    private String holiday_id;
    private String holidaytitle;
    private String shorttitle;
    /**
     * Text in the yyyy-MM-dd form sorts in date order as a plain string, so two holidays can be
     * ordered or compared without parsing.
     */
    private String startdate;
    /**
     * Last day of the holiday, in the same text form as startdate.
     */
    private String enddate;

    public String getHoliday_id() {
        return holiday_id;
    }

    public void setHoliday_id(String holiday_id) {
        this.holiday_id = holiday_id;
    }

    public String getHolidaytitle() {
        return holidaytitle;
    }

    public void setHolidaytitle(String holidaytitle) {
        this.holidaytitle = holidaytitle;
    }

    public void setShorttitle(String shorttitle) {
        this.shorttitle = shorttitle;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }
}
