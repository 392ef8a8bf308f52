/*
 * Declares Room operations on TimeTableUser rows. A single insert replaces a row with a clashing
 * key, while a list insert uses ABORT, so one clash fails the whole list. Delete and update match
 * by primary key, and the lookup matches the userID column.
 */
package com.elratra.timetable.databaseaccess;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elratra.timetable.objects.TimeTableUser;

import java.util.List;

@Dao
public interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOnlySingleUser(TimeTableUser timeTableUser);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMultipleUsers(List<TimeTableUser> timeTableUser);

    @Delete
    void deleteUser(TimeTableUser timeTableUser);

    @Update()
    void updateUser(TimeTableUser userData);

    @Query("SELECT * FROM TimeTableUser WHERE userID = :subID")
    TimeTableUser fetchOneUserbyUserID(int subID);


}
