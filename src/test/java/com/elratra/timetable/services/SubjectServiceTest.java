/*
 * Robolectric test that SubjectService with task "add" sends a local subject and its Tuesday slot
 * to the server and writes the server's subject id back. The subject and detail rows go into Room
 * under a server timetable of three periods. The intent carries one list per weekday, with only
 * Tuesday filled. The test then reads the local rows and the server's /layout for the table.
 */
package com.elratra.timetable.services;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.room.Room;

import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.TestServer;
import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.pojo.SubjectDays;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import timetableserver.TimetableServer;

/** SubjectService against the web-service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SubjectServiceTest {

    @Test
    public void addStoresTheServersSubjectIdOnTheLocalRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TimetableServer server = TestServer.start();
        // A server timetable for user 5 with three classes and no breaks; its id is used both in
        // the local rows and in the /layout request.
        int serverTableId = TestServer.serverTimetable(5, 3, "[]").get("id").getAsInt();

        AppDatabase database = Room.databaseBuilder(app, AppDatabase.class, "timetable").allowMainThreadQueries().build();
        InsertSubjectPojo subject = new InsertSubjectPojo();
        subject.setSubjectTitle("Physics");
        subject.setSubjectColorCode("#FF0000");
        subject.setTimeTableId(serverTableId);
        subject.setUserId(5);
        // The Room id of the subject is sent as the subject_id extra and is later used to find
        // both rows.
        int localId = (int) database.getSubjectDao().insertOnlySingleValue(subject);
        InsertSubjectDetailsPojo slot = new InsertSubjectDetailsPojo();
        slot.setSubjectID(localId);
        slot.setDay("Tuesday");
        slot.setPeriod("2");
        slot.setTimetableID(serverTableId);
        database.getSubjectDao().insertSubjectDetails(slot);
        // Tuesday period 2, 09:15AM to 10:00AM in Lab 1, in the 12-hour form the other tests use.
        SubjectDays tuesday = new SubjectDays();
        tuesday.setDays("Tuesday");
        tuesday.setPeriods("2");
        tuesday.setStartTime("09:15AM");
        tuesday.setEndTime("10:00AM");
        tuesday.setRoom("Lab 1");
        ArrayList<SubjectDays> tuesdays = new ArrayList<>(Collections.singletonList(tuesday));

        Intent intent = new Intent(app, SubjectService.class).putExtra("task", "add").putExtra("subject_id", localId)
                .putExtra("parcel_data", subject).putExtra("tuesday", tuesdays);
        // Every other day gets an empty list, so each of the seven day keys is on the intent.
        for (String day : new String[]{"monday", "wednesday", "thursday", "friday", "saturday", "sunday"}) {
            intent.putExtra(day, new ArrayList<SubjectDays>());
        }
        Robolectric.buildService(SubjectService.class, intent).create().startCommand(0, 1);
        // returnSubjectID stays 0 until the server's answer is written back.
        TestServer.idleUntil(() -> database.getSubjectDao().getSubject(localId).getReturnSubjectID() != 0);

        int serverSubjectId = database.getSubjectDao().getSubject(localId).getReturnSubjectID();
        // The detail rows fetched by local subject id carry the same server id as the subject row.
        assertEquals(serverSubjectId, database.getSubjectDao().getSubjectDetailsByLocalID(localId).get(0).getReturnSubjectID());
        JsonObject layout = server.answer("/layout/" + serverTableId, Collections.emptyMap(), new JsonObject(), "");
        // The layout's period data is keyed by the quoted string "'2'"; each element of a period
        // is one day, with Tuesday at index 1 in a Monday-first week.
        JsonArray secondPeriod = layout.getAsJsonObject("periods").getAsJsonObject("data").getAsJsonArray("'2'");
        JsonObject tuesdayCell = secondPeriod.get(1).getAsJsonObject();
        assertEquals(serverSubjectId, tuesdayCell.get("subject_id").getAsInt());
        assertEquals("Lab 1", tuesdayCell.get("room").getAsString());
        database.close();
    }
}
