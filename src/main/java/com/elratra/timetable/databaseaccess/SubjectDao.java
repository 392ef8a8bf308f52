/*
 * Declares the Room queries for subject rows (InsertSubjectPojo) and for their scheduled periods
 * (InsertSubjectDetailsPojo). Periods are grouped by timetable through tableID and can be narrowed
 * further by day and time. Room supplies the implementation and binds each :name placeholder to
 * the method parameter of the same name. Inserts and updates use REPLACE, so a row whose key
 * already exists is rewritten instead of raising an error. Clearing a timetable takes one delete
 * call per table, because each DELETE touches only its own table.
 */
package com.elratra.timetable.databaseaccess;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.objects.TimeTableUser;

import java.util.List;

@Dao
public interface SubjectDao {

    @Query("Select * from InsertSubjectPojo")
    List<InsertSubjectPojo> getAllSubjects(int timetableID, int userID);

    @Query("Select * from InsertSubjectPojo where " +
            "subject= :suject")
    InsertSubjectPojo getSubject(int suject);

    @Query("Select * from InsertSubjectPojo where id = :id")
    InsertSubjectPojo getSubjectBasedOnReturnID(int id);

    /**
     * LIMIT 1 keeps the result to at most one row, and Room returns null when no subject has this
     * id.
     */
    @Query("SELECT * FROM InsertSubjectPojo WHERE id = :subID LIMIT 1")
    InsertSubjectPojo fetchOneSubjectBySubID(int subID);


    /**
     * The whole list is written in one call, and any element whose key clashes with a stored row
     * replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMultipleSubjects(List<InsertSubjectPojo> subjectPojoList);

    /**
     * Returns the SQLite rowid of the written row. Under REPLACE, an existing row with the same
     * key is removed and written again, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOnlySingleValue(InsertSubjectPojo subjectPojo);

    /**
     * Returns how many rows changed: 1 when a row with the entity's primary key exists, 0 when
     * none does.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateSubject(InsertSubjectPojo subjectPojo);

    /**
     * Clears subjects only. The matching periods are removed separately by
     * deleteAllCalssesPeriods.
     */
    @Query("DELETE FROM InsertSubjectPojo WHERE tableID = :timetableID")
    public void deleteAllCalsses(int timetableID);

    @Query("DELETE FROM InsertSubjectDetailsPojo WHERE tableID = :timetableID")
    public void deleteAllCalssesPeriods(int timetableID);

    @Delete
    public void deleteUser(TimeTableUser timeTableUser);


    /**
     * Runs the same delete-by-id statement as deleteSubjectDetails.
     */
    @Query("DELETE FROM InsertSubjectDetailsPojo WHERE id = :id")
    void deletefromadapter(int id);
    /**
     * Rows come back sorted by the subject column, so periods of the same subject sit next to each
     * other.
     */
    @Query("SELECT * FROM InsertSubjectDetailsPojo WHERE tableID = :tableID Order by subject")
    List<InsertSubjectDetailsPojo> getSubjectDetails(int tableID);
    @Query("SELECT * FROM InsertSubjectDetailsPojo WHERE localId = :id")
    List<InsertSubjectDetailsPojo> getSubjectDetailsByLocalID(int id);

    @Query("SELECT * FROM InsertSubjectDetailsPojo WHERE id = :id")
    List<InsertSubjectDetailsPojo> getSubjectDetailsRetunID(int id);

    @Query("SELECT * FROM InsertSubjectDetailsPojo WHERE tableID = :tableID AND day = :day Order by time ASC")
    List<InsertSubjectDetailsPojo> getSubjectListDaywise(int tableID , String day);

    /**
     * Looks up the period at one table/day/time slot. Room returns null when the slot is empty and
     * reads only the first row if several match.
     */
    @Query("SELECT * FROM InsertSubjectDetailsPojo where tableID = :tableID AND day = :day AND time = :time")
    InsertSubjectDetailsPojo getsubdetailID(int tableID, String day, String time);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertSubjectDetails(InsertSubjectDetailsPojo calssObjectPojo);
    // update table calss data..
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateSubjectDetails(InsertSubjectDetailsPojo calssObjectPojo);

    @Query("DELETE FROM InsertSubjectDetailsPojo WHERE id = :id")
    public void deleteSubjectDetails(int id);

    /**
     * With a primitive int return type, Room yields 0 when no subject has this title.
     */
    @Query("Select id from InsertSubjectPojo where subject = :sub")
    int returnID(String sub);
    @Query("Select * from InsertSubjectPojo where subject = :sub")
    InsertSubjectPojo getSubIdByTitle(String sub);

    /**
     * Counts rows in TableLayouts, not in the subject tables, for the given table id. The result
     * is 0 when no layout is stored.
     */
    @Query("Select count(*) from TableLayouts where tableId = :tableID")
    int getRowCount(int tableID);

    /**
     * Gives the highest subject id. For example, with ids 3, 7 and 12 it returns 12, and on an
     * empty table the int result is 0.
     */
    @Query("Select id from InsertSubjectPojo order by id desc limit 1")
    int getSubjectLastRowID();

    /**
     * Same slot lookup as getsubdetailID, but only the id is returned, with 0 when the slot is
     * empty.
     */
    @Query("select id from InsertSubjectDetailsPojo where day = :day AND time = :time AND tableId = :tableID")
    int getSubjectIDSingle(int tableID,String day,String time);

    /**
     * Acts as a presence check: it returns the day string when a period occupies the slot, and
     * null otherwise.
     */
    @Query("select day from InsertSubjectDetailsPojo where tableId = :tableID AND time = :time AND day = :day")
    String getSubjectDayDetailsforCheck(int tableID,String day,String time);

    @Query("Select * from InsertSubjectDetailsPojo where tableId = :tableID AND day = :day order by time asc")
    List<InsertSubjectDetailsPojo> getListOfSubjectsBasedOnDayandTableID(int tableID,String day);

    @Query("Select * from InsertSubjectDetailsPojo where  id = :id AND tableID = :tableID")
    InsertSubjectDetailsPojo getListOfSubjectsBasedOnIDandTableID(int id,int tableID);

    /**
     * Compares the subject column with the subjectID argument, whereas getSubjectDayDetails
     * filters on the subjectID column.
     */
    @Query("Select * from InsertSubjectDetailsPojo where  tableID = :tableID AND subject = :subjectID")
    InsertSubjectDetailsPojo getSingleSubjectID(int tableID,int subjectID);

    @Query("Select * from InsertSubjectDetailsPojo where  tableID = :tableID AND day = :day AND subjectID = :subjectID")
    List<InsertSubjectDetailsPojo> getSubjectDayDetails(int tableID, String day,int subjectID);

    @Query("Select * from InsertSubjectDetailsPojo where  tableID = :tableID")
    List<InsertSubjectDetailsPojo> getAllSubjectList(int tableID, int userId);

    @Query("SELECT * FROM InsertSubjectDetailsPojo WHERE tableID = :localTimeTabId")
    List<InsertSubjectDetailsPojo> getSubjectDetailsListBasedOnTimetableID(int localTimeTabId);

    /**
     * Rewrites the subject column of every period in the timetable and returns the number of rows
     * changed.
     */
    @Query("UPDATE InsertSubjectDetailsPojo set subject = :subjectID  where  tableID = :tableID ")
    int updateSubjectID(int tableID,int subjectID);

    @Query("UPDATE InsertSubjectPojo set userID = :userID  where  userID = :userID ")
    int updateSubjectDetailSubjectID(int tableID,int userID);
}
