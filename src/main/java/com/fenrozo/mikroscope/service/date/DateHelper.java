/*
 * Static helpers converting between day numbers, Date, Calendar and two fixed text formats, all in
 * the device's default time zone and locale.
 */
package com.fenrozo.mikroscope.service.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateHelper {

    /**
     * Midnight of the given day; the month is 0-based, as DatePicker gives it.
     */
    public static Date createDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time of day that getInstance filled in, so (2016, 2, 5) yields 5
        // March 2016 at 00:00:00.000.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    public static String getDD_MM_YYYY(Date date) {
        // A new formatter per call, as SimpleDateFormat is not thread-safe; 5 March 2016 gives
        // "05/03/2016".
        return new SimpleDateFormat("dd/MM/yyyy").format(date);
    }

    /**
     * The month as the locale's short name, e.g. "05 Mar 2016".
     */
    public static String dateToString_DD_MMM_YYYY(Date date) {
        return new SimpleDateFormat("dd MMM yyyy").format(date);
    }

    public static Calendar DateToCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        // The calendar keeps the default time zone and takes the same instant as the date.
        calendar.setTime(date);
        return calendar;
    }
}
