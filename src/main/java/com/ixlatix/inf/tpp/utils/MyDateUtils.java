/*
 * Holds shared SimpleDateFormat constants for display and database formats, all built with the
 * device's default locale. Month names from the MMM patterns therefore follow the device language,
 * whatever a constant's name says. Four helpers convert between Date and the "yyyy-MM-dd HH:mm:ss"
 * and "yyyy-MM-dd" strings in the default time zone.
 */
package com.ixlatix.inf.tpp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyDateUtils {
    /**
     * Day and short month only, with no year.
     */
    public static final SimpleDateFormat DATE_MONTH_FORMAT = new SimpleDateFormat("dd MMM", Locale.getDefault());
    /**
     * Uses a dot between hour and minute, the same pattern as SIMPLE_TIME_FORMAT, while
     * INDONESIAN_TIME_FORMAT uses a colon.
     */
    public static final SimpleDateFormat HOUR_MINUTE_FORMAT = new SimpleDateFormat("HH.mm", Locale.getDefault());
    public static final SimpleDateFormat INDONESIAN_DATE_TIME_FORMAT = new SimpleDateFormat("HH:mm dd/MMM/yyyy", Locale.getDefault());
    public static final SimpleDateFormat INDONESIAN_DATE_FORMAT = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());

    public static final SimpleDateFormat INDONESIAN_TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public static final SimpleDateFormat SIMPLE_DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat SIMPLE_TIME_SECOND_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat SIMPLE_TIME_FORMAT = new SimpleDateFormat("HH.mm",Locale.getDefault());
    /**
     * Throws ParseException when the string does not begin with a full date and time in this
     * pattern.
     */
    public static Date DateTimeFromDateMySql(String DateTime)throws ParseException{
        return SIMPLE_DATE_TIME_FORMAT.parse(DateTime);
    }

    /**
     * Date-only input parses to the start of that day in the default time zone.
     */
    public static Date DateFromDateMySql(String Date)throws ParseException{
        return SIMPLE_DATE_FORMAT.parse(Date);
    }

    /**
     * Inverse of DateTimeFromDateMySql, so a formatted value parses back to the same second.
     */
    public static String DateTimeToString(Date DateTime){
        return SIMPLE_DATE_TIME_FORMAT.format(DateTime);
    }

    public static String DateToString(Date Date){
        return SIMPLE_DATE_FORMAT.format(Date);
    }

}
