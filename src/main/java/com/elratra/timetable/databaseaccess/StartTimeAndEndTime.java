/*
 * Declares saving a batch of StartAndEndTime entries and deleting or listing them by an int id.
 */
package com.elratra.timetable.databaseaccess;

import com.elratra.timetable.pojo.StartAndEndTime;

import java.util.List;

public interface StartTimeAndEndTime {
    void insertStartTime(List<StartAndEndTime> list);
    void deleteAllStartTime(int id);
    List<StartAndEndTime> getAllStartAndTime(int id);


}
