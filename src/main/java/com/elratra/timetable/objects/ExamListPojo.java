package com.elratra.timetable.objects;

/**
 * Element type of a list that is declared and never filled.
 */
public class ExamListPojo {
}
