/*
 * Serves two roles: its instance fields carry one timetable's settings, nearly all as Strings,
 * plus a list of BreakPojo entries, and its public static final Strings give a table name and
 * column keys. Nothing in the class links a key to a field, so callers do that mapping themselves.
 * Numeric-looking settings such as class count, class length and text size are kept as text, so
 * any parsing and its failures belong to the caller.
 */
package com.elratra.timetable.pojo;

import com.elratra.timetable.objects.BreakPojo;

import java.util.List;

/**
 * THIS IS POJO CLASS USED TO SET OR GET THE VALUES FOR SETTING PART.
 */
    public class SettingsPojo {

        private String color;

        private String dividingLine;

        private String textSize;

        private String wallpaper;

        private String highLightColor;

        private String showInClassBox;

        /**
         * noOfClass and classLength are Strings, not ints; callers must convert them and handle
         * null or non-numeric text.
         */
        private String noOfClass;

        private String classLength;

        private String weekStart;

        private String weekEnd;

        private String showStartTime;

        private String showEndTime;

        private String title;

        /**
         * user_id and table_id read 0 until set; the TABLE_ID key is "timetable_id", not
         * "table_id", so the key text differs from the field name.
         */
        private int user_id;

        private int table_id;

        /**
         * The field name starts with a capital letter; its setter assigns it without this., which
         * works only because the parameter is spelled isbreak in lower case.
         */
        private String Isbreak;

        /**
         * Paired with the CLASS_STARTS key "class_starts" by meaning only; the class does nothing
         * to tie them.
         */
        private String classstarts;


        /**
         * From here on the constants are names, not setting values. Being compile-time String
         * constants, they are copied into any code that uses them, so changing one requires
         * recompiling those users.
         */
        public static final String TABLE_NAME = "settings";

        public static final String COLOR = "color";
        public static final String TITLE = "title";
        public static final String DIVIDING_LINE = "dividing_line";
        /**
         * Of the break keys, only SHOW_BREAK has a matching field here, showBreak; BREAKS, BAFTER,
         * BDURATION, BREAK_ID and BTITLE have none.
         */
        public static final String SHOW_BREAK = "show_break";
        public static final String BREAKS = "breaks";
        public static final String BAFTER = "bafter";
        public static final String BDURATION = "bduration";
        public static final String TEXT_SIZE = "text_size";
        public static final String WALLPAPER = "wallpaper";
        public static final String HIGHLIGHT_COLOR = "highlight_color";
        public static final String SHOW_IN_CLASSBOX = "show_in_classbox";
        public static final String SHOW_START_TIME = "show_start_time";
        public static final String SHOW_END_TIME = "show_end_time";
        public static final String CLASS_STARTS = "class_starts";
        public static final String NO_OF_CLASSES = "no_of_class";
        public static final String CLASS_LENGTH = "class_length";
        public static final String WEEK_START = "week_start";
        public static final String WEEK_END = "week_end";
        /**
         * These keys are camelCase, unlike the snake_case keys above, so their text must be used
         * exactly as written.
         */
        public static final String CLASSBOXTEXTSIZE = "classBoxTextSize";
        public static final String DAYTIMETEXTSIZE = "dayTimeTextSize";
        public static final String DIVIDINGLINETRANSPARANCY = "dividingLineTransparency";
        public static final String SHOWDIVIDINGLINE = "showdividingLine";
        public static final String DAYTIMECOLOR = "dayTimecolor";
        /**
         * The key text is "classTimecolor" with a lower-case c, while the field and accessors use
         * classTimeColor; DAYTIMECOLOR, by contrast, matches its field dayTimecolor exactly.
         */
        public static final String CLASSTIMECOLOR = "classTimecolor";

        public static final String TABLE_ID = "timetable_id";

        public static final String USER_ID = "user_id";

        /**
         * SHARED, SHARED_BY and PERIOD_FROM_ZERO hold underscores that the matching fields shared,
         * sharedby and periodfromzero lack.
         */
        public static final String SHARED = "shared";

        public static final String SHARED_BY = "shared_by";

        public static final String PERIOD_FROM_ZERO = "period_from_zero";

        public static final String BREAK_ID = "break_id";

        public static final String BTITLE = "btitle";


        /**
         * Null until setBreakPojoList is called; the setter keeps the given reference, so later
         * changes to that list show through the getter.
         */
        private List<BreakPojo> breakPojoList;

        /**
         * A String, so an on/off state is whatever text the caller stores; the class neither
         * compares nor normalises it.
         */
        private String showBreak;

        /**
         * These three are ints and read 0 until set.
         */
        private int shared;

        private int sharedby;

        private int periodfromzero;


    /**
     * Display settings, all Strings, so transparency and text sizes also arrive as text to be
     * parsed by the caller.
     */
    private String classBoxTextSize;

    private String dayTimeTextSize;

    private String dividingLineTransparency;

    private String showdividingLine;

    private String dayTimecolor;

    private String classTimeColor;


    public String getClassBoxTextSize() {
        return classBoxTextSize;
    }

    public void setClassBoxTextSize(String classBoxTextSize) {
        this.classBoxTextSize = classBoxTextSize;
    }

    public String getDayTimeTextSize() {
        return dayTimeTextSize;
    }

    public void setDayTimeTextSize(String dayTimeTextSize) {
        this.dayTimeTextSize = dayTimeTextSize;
    }

    public String getDividingLineTransparency() {
        return dividingLineTransparency;
    }

    public void setDividingLineTransparency(String dividingLineTransparency) {
        this.dividingLineTransparency = dividingLineTransparency;
    }

    public String getShowdividingLine() {
        return showdividingLine;
    }

    public void setShowdividingLine(String showdividingLine) {
        this.showdividingLine = showdividingLine;
    }

    public String getDayTimecolor() {
        return dayTimecolor;
    }

    public void setDayTimecolor(String dayTimecolor) {
        this.dayTimecolor = dayTimecolor;
    }

    public String getClassTimeColor() {
        return classTimeColor;
    }

    public void setClassTimeColor(String classTimeColor) {
        this.classTimeColor = classTimeColor;
    }

    public int getShared() {
        return shared;
    }

    public void setShared(int shared) {
        this.shared = shared;
    }

    public int getSharedby() {
        return sharedby;
    }

    public void setSharedby(int sharedby) {
        this.sharedby = sharedby;
    }

    /**
     * Returns the stored int unchanged, 0 if never set; the class gives the value no meaning of
     * its own.
     */
    public int getPeriodfromzero() {
        return periodfromzero;
    }

    public void setPeriodfromzero(int periodfromzero) {
        this.periodfromzero = periodfromzero;
    }

    public int getUser_id() {
        return user_id;
    }
        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
        public int getTable_id() {
            return table_id;
        }
        public void setTable_id(int table_id) {
            this.table_id = table_id;
        }
        public String getClassstarts() {
            return classstarts;
        }
        public void setClassstarts(String classstarts) {
            this.classstarts = classstarts;
        }
        public String getIsbreak() {
            return Isbreak;
        }
        /**
         * Writes the capitalised field directly; the lower-case parameter keeps the two names
         * apart.
         */
        public void setIsbreak(String isbreak) {
            Isbreak = isbreak;
        }
        public String getTitle() {
            return title;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public String getColor() {
            return color;
        }
        public void setColor(String color) {
            this.color = color;
        }
        /**
         * endTime and startTime are declared mid-class and have no key among the constants, unlike
         * showStartTime and showEndTime, which pair with SHOW_START_TIME and SHOW_END_TIME.
         */
        private String endTime;
        private String startTime;
        public String getEndTime() {
            return endTime;
        }
        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
        public String getStartTime() {
            return startTime;
        }
        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
        public String getDividingLine() {
            return dividingLine;
        }
        public void setDividingLine(String dividingLine) {
            this.dividingLine = dividingLine;
        }
        public String getTextSize() {
            return textSize;
        }
        public void setTextSize(String textSize) {
            this.textSize = textSize;
        }
        public String getWallpaper() {
            return wallpaper;
        }
        public void setWallpaper(String wallpaper) {
            this.wallpaper = wallpaper;
        }
        public String getHighLightColor() {
            return highLightColor;
        }
        public void setHighLightColor(String highLightColor) {
            this.highLightColor = highLightColor;
        }
        public String getShowInClassBox() {
            return showInClassBox;
        }
        public void setShowInClassBox(String showInClassBox) {
            this.showInClassBox = showInClassBox;
        }
        public String getShowStartTime() {
            return showStartTime;
        }
        public void setShowStartTime(String showStartTime) {
            this.showStartTime = showStartTime;
        }
        public String getShowEndTime() {
            return showEndTime;
        }
        public void setShowEndTime(String showEndTime) {
            this.showEndTime = showEndTime;
        }
        public String getNoOfClass() {
            return noOfClass;
        }
        public void setNoOfClass(String noOfClass) {
            this.noOfClass = noOfClass;
        }
        public String getClassLength() {
            return classLength;
        }
        public void setClassLength(String classLength) {
            this.classLength = classLength;
        }
        public String getWeekStart() {
            return weekStart;
        }
        public void setWeekStart(String weekStart) {
            this.weekStart = weekStart;
        }
        public String getWeekEnd() {
            return weekEnd;
        }
        public void setWeekEnd(String weekEnd) {
            this.weekEnd = weekEnd;
        }
        /**
         * Returns the same list reference that was set, or null if none was.
         */
        public List<BreakPojo> getBreakPojoList() {
            return breakPojoList;
        }
        public void setBreakPojoList(List<BreakPojo> breakPojoList) {
            this.breakPojoList = breakPojoList;
        }

    public String getShowBreak() {
        return showBreak;
    }

    /**
     * showBreak and Isbreak are separate fields, so setting one leaves the other unchanged.
     */
    public void setShowBreak(String showBreak) {
        this.showBreak = showBreak;
    }
}
