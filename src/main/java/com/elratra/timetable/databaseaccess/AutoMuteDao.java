/*
 * Room access to AutoMutePojo rows: an insert that replaces on conflict and returns the row id, an
 * update that returns the changed-row count, and a lookup by id.
 */
package com.elratra.timetable.databaseaccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elratra.timetable.objects.AutoMutePojo;

@Dao
public interface AutoMuteDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insertAutoMute(AutoMutePojo autoMutePojo);

    @Update
    public int updateAutoMute(AutoMutePojo autoMutePojo);

 @Query("SELECT * FROM AutoMutePojo where id= :id")
 public AutoMutePojo getAutoMuteSettings(int id);


}
