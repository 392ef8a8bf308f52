/*
 * Room operations on the whole Country table: a batch insert that aborts on a conflicting row,
 * deletion of a single country or of all of them, a full read, and an update of one country.
 */
package com.elratra.timetable.databaseaccess;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elratra.timetable.objects.Country;

import java.util.List;

@Dao
public interface CountryDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    public void insertMultipleCountries(List<Country> countries);

    // Delete Single Value
    @Delete
    void deleteCounrty(Country country);

    // Delete all countries
    @Query("DELETE FROM Country")
    void deleteAllCounrty();


    // Select all countries
    @Query("SELECT * FROM Country")
    public List<Country> fetchAllCountry();

    // Update single country
    @Update
    public void updateCountry(Country country);

}
