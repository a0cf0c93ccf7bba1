/*
 * Wraps one mutable Joda DateTime, built either from a java.util.Date or from a string parsed with
 * a given formatter. The wrapped value can then be formatted back to text, cut down to a date, or
 * replaced with setDate. Static Joda formatters cover the usual date-time, date and time patterns.
 */
package com.ixlatix.inf.tpp.utils;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateFunction {

    /**
     * Hold the sign values 1, -1 and 0, the same values compareTo-style results use.
     */
    public final static int LEWAT = 1;
    public final static int BELUM = -1;
    public final static int SAMA = 0;



    public static DateTimeFormatter DEFAULT_DATETIME = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
    public static DateTimeFormatter DEFAULT_DATE = DateTimeFormat.forPattern("yyyy-MM-dd");
    public static DateTimeFormatter DEFAULT_TIME = DateTimeFormat.forPattern("HH:mm:ss");

    private DateTime dateTime;

    public DateFunction(Date date){
        dateTime = new DateTime(date);
    }

    /**
     * parseDateTime throws IllegalArgumentException when the string does not fully match the
     * formatter, so the instance is never created with an unset dateTime.
     */
    public DateFunction(String date, DateTimeFormatter formatter){
        dateTime = formatter.parseDateTime(date);
    }

    public DateTime getDateTime(){
        return this.dateTime;
    }

    /**
     * Takes Joda pattern syntax and throws IllegalArgumentException for an invalid pattern.
     */
    public static DateTimeFormatter create_formatter(String patern){
        return DateTimeFormat.forPattern(patern);
    }

    public String format(DateTimeFormatter format){
        return dateTime.toString(format);
    }

    /**
     * Drops the time of day: toLocalDate followed by toDate gives the start of that day in the
     * default time zone.
     */
    public Date format() {
        return dateTime.toLocalDate().toDate();
    }

    public LocalDate getLocalDate() {
        return dateTime.toLocalDate();
    }

    public void setDate(Date date){
        this.dateTime = new DateTime(date);
    }

}
