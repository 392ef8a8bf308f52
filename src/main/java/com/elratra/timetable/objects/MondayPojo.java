/*
 * Holds one stored day answer for one timetable, keyed by the day name, with the answer kept as a
 * single string in tableValues.
 */
package com.elratra.timetable.objects;

/**
 * The stored day-view answer of the server for one day of one timetable.
 */
public class MondayPojo {
    private int id;
    /**
     * Timetable this answer belongs to; together with day it tells which timetable's day the text
     * describes.
     */
    private int tableId;
    private String day;
    private String tableValues;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTableValues() {
        return tableValues;
    }

    public void setTableValues(String tableValues) {
        this.tableValues = tableValues;
    }
}
