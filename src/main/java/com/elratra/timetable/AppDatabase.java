/*
 * Declares the Room database that joins eleven entity classes into one schema at version 1, with
 * twelve abstract getters through which Room hands out generated data access objects. Callers
 * build an instance with Room's builder, then reach every table only through these getters.
 */
package com.elratra.timetable;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.elratra.timetable.databaseaccess.AutoMuteDao;
import com.elratra.timetable.databaseaccess.BreakDao;
import com.elratra.timetable.databaseaccess.CountryDao;
import com.elratra.timetable.databaseaccess.DayLayoutDao;
import com.elratra.timetable.databaseaccess.EventsDao;
import com.elratra.timetable.databaseaccess.NotesDao;
import com.elratra.timetable.databaseaccess.QuestionDao;
import com.elratra.timetable.databaseaccess.SettingsDao;
import com.elratra.timetable.databaseaccess.StartTimeAndEndTime;
import com.elratra.timetable.databaseaccess.SubjectDao;
import com.elratra.timetable.databaseaccess.TableLayoutDao;
import com.elratra.timetable.databaseaccess.UserDao;
import com.elratra.timetable.objects.AutoMutePojo;
import com.elratra.timetable.objects.BreakPojo;
import com.elratra.timetable.objects.Country;
import com.elratra.timetable.objects.EventsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.objects.MondayPojo;
import com.elratra.timetable.objects.NotePojo;
import com.elratra.timetable.objects.QuestionsPojo;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.objects.TableLayouts;
import com.elratra.timetable.objects.TimeTableUser;

/**
 * A change to any entity's columns needs the version raised and a migration supplied, or Room
 * refuses to open the existing database; exportSchema writes the schema as JSON when a schema
 * location is configured.
 */
@Database(entities = {MondayPojo.class, BreakPojo.class, InsertSubjectPojo.class
        , QuestionsPojo.class, NotePojo.class , EventsPojo.class , AutoMutePojo.class, SettingsInsertPojo.class, Country.class
        , TimeTableUser.class , TableLayouts.class}, version = 1, exportSchema = true)

public abstract class AppDatabase extends RoomDatabase {

    // Room generates each getter's body in a subclass, so nothing is implemented here.
    public abstract SettingsDao getSettingDao();
    public abstract StartTimeAndEndTime getStartAndEndTime();

    public abstract DayLayoutDao getDayLayoutDao();

    public abstract SubjectDao getSubjectDao();

    public abstract  QuestionDao getQuestionDao();

    public abstract  NotesDao getNotesDao();

    public abstract  BreakDao getBreakDao();

    public abstract  EventsDao getEventsDao();

    public  abstract AutoMuteDao getAutoMuteDao();

    public  abstract CountryDao getCountryDao();

    public  abstract UserDao getUserDao();

    // A new DAO needs a getter here, and any entity it queries must be listed in the annotation
    // above.
    public abstract TableLayoutDao getTableLayoutDao();


}
