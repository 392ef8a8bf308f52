/*
 * Writes a timetable, its break, a subject, that subject's Monday slot, a period time and an exam
 * through the Room DAOs, then reads each one back. Each later row uses the local timetable id
 * returned by the first insert, so the reads check the links between tables as well as the
 * columns. Robolectric supplies the Android context the Room builder needs.
 */
package com.elratra.timetable;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import com.elratra.timetable.objects.BreakPojo;
import com.elratra.timetable.objects.EventsPojo;
import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.pojo.StartAndEndTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** The shipped Room schema and the entity classes agree: rows written through the DAOs read back whole. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private AppDatabase database;

    @Before
    public void open() {
        // Same database name and main-thread setting as EventService, so the DAOs can be called
        // directly from the test thread.
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "timetable")
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        // Closes the database after each test so the next @Before opens it anew.
        database.close();
    }

    @Test
    public void timetableWithBreakSubjectPeriodsAndEventReadBack() {
        SettingsInsertPojo settings = new SettingsInsertPojo();
        settings.setTitle("Class 9");
        settings.setWeek_start("Monday");
        settings.setWeek_end("Friday");
        settings.setNo_of_class("6");
        settings.setUser_id(5);
        settings.setReturnTableID(77);
        settings.setCode("AB12CD");
        // The insert returns the new row id as a long; it is cast to int because the entity ids
        // are int.
        int tableId = (int) database.getSettingDao().insertOnlySingleValue(settings);
        // Fetched by server id 77 and user 5 rather than by the local id, so the id assertion
        // shows both keys reach the same row.
        SettingsInsertPojo storedSettings = database.getSettingDao().fetchOneSettingbyTableID(77, 5);
        assertEquals(tableId, storedSettings.getId());
        assertEquals("Class 9", storedSettings.getTitle());
        assertEquals("Friday", storedSettings.getWeek_end());
        assertEquals("AB12CD", storedSettings.getCode());

        BreakPojo lunch = new BreakPojo();
        lunch.setTitle("Lunch");
        lunch.setAfter("3");
        lunch.setDuration("30");
        lunch.setBreakneed(1);
        lunch.setBreakID(2);
        lunch.setTimetableID(tableId);
        database.getBreakDao().insertOnlySingleValue(lunch);
        // Takes the first break of the new timetable, which is the one just inserted when the
        // table started empty.
        BreakPojo storedBreak = database.getBreakDao().getAllBreaks(tableId).get(0);
        assertEquals("3", storedBreak.getAfter());
        assertEquals("30", storedBreak.getDuration());
        // The int breakneed column reads back as 1.
        assertEquals(1, storedBreak.getBreakneed());

        InsertSubjectPojo subject = new InsertSubjectPojo();
        subject.setSubjectTitle("Physics");
        subject.setSubjectColorCode("#FF0000");
        subject.setTimeTableId(tableId);
        subject.setReturnSubjectID(301);
        subject.setUserId(5);
        // The returned row id ends up in the public id field, which getId reads in the assertion
        // below.
        int subjectId = (int) database.getSubjectDao().insertOnlySingleValue(subject);
        InsertSubjectPojo storedSubject = database.getSubjectDao().getAllSubjects(tableId, 5).get(0);
        assertEquals(subjectId, storedSubject.getId());
        assertEquals("Physics", storedSubject.getSubjectTitle());
        assertEquals(301, storedSubject.getReturnSubjectID());

        InsertSubjectDetailsPojo slot = new InsertSubjectDetailsPojo();
        // The slot links to the subject by its local id and by server id 301, the same values the
        // subject row holds.
        slot.setSubjectID(subjectId);
        slot.setReturnSubjectID(301);
        slot.setDay("Monday");
        slot.setPeriod("2");
        slot.setFrom("09:00 AM");
        slot.setTo("09:45 AM");
        slot.setRoom("Lab 1");
        slot.setTimetableID(tableId);
        database.getSubjectDao().insertSubjectDetails(slot);
        // Selected by local subject id, day text and timetable id; size 1 checks that exactly the
        // inserted slot matches.
        List<InsertSubjectDetailsPojo> slots = database.getSubjectDao().getSubjectDayDetails(subjectId, "Monday", tableId);
        assertEquals(1, slots.size());
        assertEquals("Lab 1", slots.get(0).getRoom());
        assertEquals("09:00 AM", slots.get(0).getFrom());
        assertEquals("09:45 AM", slots.get(0).getTo());

        StartAndEndTime period = new StartAndEndTime();
        period.setPeriod("2");
        period.setTimeTableID(tableId);
        period.setStartTime("09:00 AM");
        period.setEndTime("09:45 AM");
        // insertStartTime takes a list, so a one-element list stores one period.
        database.getStartAndEndTime().insertStartTime(Collections.singletonList(period));
        StartAndEndTime storedPeriod = database.getStartAndEndTime().getAllStartAndTime(tableId).get(0);
        assertEquals("2", storedPeriod.getPeriod());
        assertEquals("09:45 AM", storedPeriod.getEndTime());

        EventsPojo exam = new EventsPojo();
        exam.setEventsType("exam");
        exam.setEventsTitle("Mid term");
        // Display text in EventService's DISPLAY_DATE form; the query below matches this exact
        // text, not a parsed date.
        exam.setEventsDate("Monday, 07 December, 2026");
        // Month text in the MONTH form, the exact string that getListOfEventsBasedOnMonth matches.
        exam.setMonth("December - 2026");
        exam.setEventsSubject("Physics");
        exam.setSubjectID(301);
        exam.setExamStartTime("10:00 AM");
        exam.setUserID(5);
        exam.setEventsReturnID(9);
        // Only the sixth picture slot is set, which checks that the last image column is mapped.
        exam.setImage6("img.png");
        database.getEventsDao().insertEvents(exam);
        EventsPojo storedExam = database.getEventsDao().getListOfEventsBasedOnDate("Monday, 07 December, 2026", 5).get(0);
        assertEquals("Mid term", storedExam.getEventsTitle());
        assertEquals(9, storedExam.getEventsReturnID());
        assertEquals("img.png", storedExam.getImage6());
        // The month query for user 5 finds this one exam.
        assertEquals(1, database.getEventsDao().getListOfEventsBasedOnMonth("December - 2026", 5).size());
    }
}
