package com.elratra.timetable.objects;

/**
 * The stored week layout of one timetable, the server's answer as JSON text.
 */
public class TableLayouts {
    private int id;
    private int tableId;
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

    public String getTableValues() {
        return tableValues;
    }

    public void setTableValues(String tableValues) {
        this.tableValues = tableValues;
    }
}
