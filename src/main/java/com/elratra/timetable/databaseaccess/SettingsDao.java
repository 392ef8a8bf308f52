/*
 * Declares the contract for storing and querying SettingsInsertPojo records: single and batch
 * inserts, lookups by user, table ID or period, row counts and last row IDs, updates of whole
 * records or single fields, and deletes.
 */
package com.elratra.timetable.databaseaccess;

import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.objects.TimeTableUser;

import java.util.List;

public interface SettingsDao {
   long insertOnlySingleValue(SettingsInsertPojo settingsInsertPojo);
    void deleteUser(TimeTableUser user);
    void  insertMultipleSettings(List<SettingsInsertPojo> list);
    List<SettingsInsertPojo> getAllSettings(int userID);
    void deleteTimetable(int id);
    /**
     * Overloaded; this two-argument form also takes a user id.
     */
    SettingsInsertPojo fetchOneSettingbyTableID(int tableID, int user_id);
    SettingsInsertPojo fetchOneSettingbyTableID(int tableID);
    int updateSetting(SettingsInsertPojo settingsInsertPojo);
    int getRowCount(int userID);

    SettingsInsertPojo getTableIDBasedOnRow(String period, int tableID);
    SettingsInsertPojo getTableTitle(int tableID);

    int getSettingLastRowID();
    int fetchLastRowID();

    int updateBackendTableID(int backendTableID, int tableId);

    int updateHighLightColor(String highligtColor, int tableId);

}
