/*
 * Gathers one timetable's settings into a single mutable object: identifiers, title, week range,
 * class layout, display values, text sizes and colours, each behind its own getter and setter. The
 * setters store values exactly as given, with no parsing or range checks, so any conversion of the
 * String fields such as no_of_class or class_length falls to whoever reads them. Implementing
 * Serializable lets the whole object pass through Java serialization, and every field is a
 * primitive or a String.
 */
package com.elratra.timetable.objects;

import java.io.Serializable;

public class SettingsInsertPojo implements Serializable {
    private int id;

    /**
     * table_id and returnTableID are distinct fields; setting one never changes the other.
     */
    private int table_id;
    private int user_id;
    private  String title;
    private  String week_start;
    private  String week_end;
    /**
     * Class count, length and start are kept as text, not numbers, so a value such as "45" stays a
     * String until a reader parses it.
     */
    private String no_of_class;
    private String class_length;
    private String class_starts;
    /**
     * Stored as an int; the class places no limit on its value.
     */
    private int period_from_zero;
    private int returnTableID;
    private int share;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTable_id() {
        return table_id;
    }

    public void setTable_id(int table_id) {
        this.table_id = table_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWeek_start() {
        return week_start;
    }

    public void setWeek_start(String week_start) {
        this.week_start = week_start;
    }

    public String getWeek_end() {
        return week_end;
    }

    public void setWeek_end(String week_end) {
        this.week_end = week_end;
    }

    public String getNo_of_class() {
        return no_of_class;
    }

    public void setNo_of_class(String no_of_class) {
        this.no_of_class = no_of_class;
    }

    public String getClass_length() {
        return class_length;
    }

    public void setClass_length(String class_length) {
        this.class_length = class_length;
    }

    public String getClass_starts() {
        return class_starts;
    }

    public void setClass_starts(String class_starts) {
        this.class_starts = class_starts;
    }

    public int getPeriod_from_zero() {
        return period_from_zero;
    }

    public void setPeriod_from_zero(int period_from_zero) {
        this.period_from_zero = period_from_zero;
    }

    /**
     * These getters read fields declared further down, which Java allows from anywhere in the
     * class body.
     */
    public int getShow_break() {
        return show_break;
    }

    public void setShow_break(int show_break) {
        this.show_break = show_break;
    }

    public int getShow_end_time() {
        return show_end_time;
    }

    public void setShow_end_time(int show_end_time) {
        this.show_end_time = show_end_time;
    }

    public int getShow_start_time() {
        return show_start_time;
    }

    public void setShow_start_time(int show_start_time) {
        this.show_start_time = show_start_time;
    }

    public int getClassBoxTextSize() {
        return classBoxTextSize;
    }

    public void setClassBoxTextSize(int classBoxTextSize) {
        this.classBoxTextSize = classBoxTextSize;
    }

    public int getDayTimeTextSize() {
        return dayTimeTextSize;
    }

    public void setDayTimeTextSize(int dayTimeTextSize) {
        this.dayTimeTextSize = dayTimeTextSize;
    }

    /**
     * Any int, including a negative one, is stored as given.
     */
    public int getDividingLineTransparency() {
        return dividingLineTransparency;
    }

    public void setDividingLineTransparency(int dividingLineTransparency) {
        this.dividingLineTransparency = dividingLineTransparency;
    }

    public int getShowdividingLine() {
        return showdividingLine;
    }

    public void setShowdividingLine(int showdividingLine) {
        this.showdividingLine = showdividingLine;
    }

    public String getDayTimecolor() {
        return dayTimecolor;
    }

    public void setDayTimecolor(String dayTimecolor) {
        this.dayTimecolor = dayTimecolor;
    }

    public String getClassTimecolor() {
        return classTimecolor;
    }

    public void setClassTimecolor(String classTimecolor) {
        this.classTimecolor = classTimecolor;
    }

    public String getHighlight_color() {
        return highlight_color;
    }

    public void setHighlight_color(String highlight_color) {
        this.highlight_color = highlight_color;
    }

    /**
     * color is separate from dayTimecolor, classTimecolor and highlight_color; each getter returns
     * only its own field.
     */
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getFirststartperoid() {
        return firststartperoid;
    }

    public void setFirststartperoid(int firststartperoid) {
        this.firststartperoid = firststartperoid;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public int getShowinclassbox() {
        return showinclassbox;
    }

    public void setShowinclassbox(int showinclassbox) {
        this.showinclassbox = showinclassbox;
    }

    /**
     * Returns returnTableID, which only setReturnTableID changes; no other setter touches it.
     */
    public int getReturnTableID() {
        return returnTableID;
    }

    public void setReturnTableID(int returnTableID) {
        this.returnTableID = returnTableID;
    }

    /**
     * These fields come after their accessors; for an object created but not yet filled, the ints
     * read 0 and the Strings null.
     */
    private int show_break;
    private int show_end_time;
    private int show_start_time;
    private int classBoxTextSize;
    private int dayTimeTextSize;
    private int dividingLineTransparency;
    private int showdividingLine;
    private  String dayTimecolor;
    private String classTimecolor;
    private String highlight_color;
    private String color;
    private int firststartperoid;
    private int showinclassbox;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * code is a String like the other text fields and starts as null.
     */
    private String code;


}
