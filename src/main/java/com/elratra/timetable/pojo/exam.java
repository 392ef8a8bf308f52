package com.elratra.timetable.pojo;

/**
 * Element type of a list that is declared and never filled.
 */
public class exam {
}
