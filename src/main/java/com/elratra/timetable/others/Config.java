/*
 * Base web service address, held in a public, non-final static field.
 */
package com.elratra.timetable.others;

public class Config {
    public static String URL="https://project.example/timetable/webservices";
}
