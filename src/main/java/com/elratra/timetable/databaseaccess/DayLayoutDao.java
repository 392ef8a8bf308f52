/*
 * Declares insert, update and lookup of one MondayPojo row, found by table id and day.
 */
package com.elratra.timetable.databaseaccess;

import com.elratra.timetable.objects.MondayPojo;

public interface DayLayoutDao {

    long insertOnlySingleValue(MondayPojo subject);

    int updateMondayPojo(MondayPojo subject);

    MondayPojo getMondayPojo(int tableId , String day);
}
