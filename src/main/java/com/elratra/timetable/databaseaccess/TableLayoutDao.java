/*
 * Declares the Room operations on TableLayouts rows: an insert that replaces on a key clash and
 * returns the rowid, an update matched by primary key, and a lookup by tableId.
 */
package com.elratra.timetable.databaseaccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elratra.timetable.objects.TableLayouts;

@Dao
public interface TableLayoutDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOnlySingleValue(TableLayouts tableLayouts);

    // update table layout data..
    @Update
    int updateTableLayouts(TableLayouts tableLayouts);

    @Query("SELECT * FROM TableLayouts Where tableId=:tableID")
    TableLayouts getTableLayouts(int tableID);

}
