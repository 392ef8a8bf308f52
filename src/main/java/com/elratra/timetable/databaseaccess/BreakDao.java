/*
 * Room queries over BreakPojo rows, which belong to a timetable through timetableID and carry
 * their own breakID. It offers a single insert that replaces on conflict, a batch insert that
 * aborts on conflict, delete and update by id, bulk delete per timetable, and lookups by breakID,
 * by title and by the breakID and timetableID pair.
 */
package com.elratra.timetable.databaseaccess;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elratra.timetable.objects.BreakPojo;

import java.util.List;

@Dao
public interface BreakDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insertOnlySingleValue(BreakPojo breakPojo);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    public void insertMultipleBreaks(List<BreakPojo> breakPojos);

    @Delete
    void deleteBreak(BreakPojo breakPojo);

    @Update
    int updateBreak(BreakPojo breakPojo);

    @Query("DELETE FROM BreakPojo WHERE timetableID=:timetableID")
    void deleteAllBreaks(int timetableID);

    @Query("SELECT * FROM BreakPojo WHERE breakID = :requestID")
    BreakPojo fetchOneSettingbyTableID(int requestID);

    /**
     * Returns the first column of the first row with this title, or 0 when no row matches.
     */
    @Query("SELECT * FROM BreakPojo WHERE title = :Title")
    int returnID(String Title);

    @Query("SELECT COUNT(id) FROM BreakPojo WHERE id=:id AND timetableID=:timetableID")
    int getRowCount(int id,int timetableID);

    @Query("SELECT * FROM BreakPojo WHERE breakID =:breakID and timetableID=:timetableID")
    BreakPojo getBreak(int breakID,int timetableID);

    @Query("SELECT * FROM BreakPojo WHERE timetableID=:timetableID")
    List<BreakPojo> getAllBreaks(int timetableID);
}
