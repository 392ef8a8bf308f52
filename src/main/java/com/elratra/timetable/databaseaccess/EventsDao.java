/*
 * Declares event storage: inserting an EventsPojo, reading events by id, by date or month together
 * with a subject id, by subject, or all at once, and deleting by id. Separate update methods
 * rewrite the columns belonging to reminders, homework, holidays and exams, and smaller ones
 * change the status, month, reminder link or subject name across events. returnLastInsertedID
 * reports an id back, and each int-returning update takes the event id as its final argument.
 */
package com.elratra.timetable.databaseaccess;

import com.elratra.timetable.objects.EventsPojo;

import java.util.List;

public interface EventsDao {

    long insertEvents(EventsPojo subject);

    EventsPojo getEventsBasedOnID(int eventId);

    List<EventsPojo> getListOfEventsBasedOnDate(String date, int subjectID);

    List<EventsPojo> getListOfEventsBasedOnMonth(String month, int subjectID);

    List<EventsPojo> selectAllEvents();

    void deleteEventBasedOnID(int eventID);

    EventsPojo getReturnID(int eventID);

    int updateHomeworkStatus(String status, int eventID);

    List<EventsPojo> getEventsBasedOnSubjectID(int subjectID);

    int updateEventsReturnID(int reminderID, int eventID);

    int returnLastInsertedID();

    int updateReminder(String title, String date, String time, String notes, int reminderId, int eventID);

    int updateHomework(String title, String details, int subjectID, String date, String time, String notes, String doc, String status, String color, String reminderTime, String repeatEve, String teacher, String room, int reminderId, int eventID);

    int updateHoliday(String title, String sDate, String eDate, String details, String notes, String colour, int reminderId, int eventID);

    int updateExam(String title, String date, String time, int subjects, String room, String notes, String teacher, String details, int reminderId, int eventID);

    int updateSubejctsForAllEvents(String subjectName, int subjectID);

    int updateMonth(String month, int eventID);
}
