package com.fenrozo.dto.core;

import java.text.DateFormat;
import java.util.Date;

import unnamed.PathDateFormatThreadLocal;

/**
 * Wraps a date so toString renders it through the per-thread formatter.
 */
public class PathDate {
    // DateFormat is not thread-safe, so each thread gets its own instance
    private static final ThreadLocal<DateFormat> dateFormat = new PathDateFormatThreadLocal();

    private final Date date;

    public PathDate(Date d) { date = d; }

    @Override
    public String toString() { return dateFormat.get().format(date); }
}
