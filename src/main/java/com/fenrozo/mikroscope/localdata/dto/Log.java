/*
 * Plain mutable holder with no logic or checks. The empty constructor leaves every field null, and
 * the four-argument constructor takes id, date, function and message in that order, so positional
 * callers must keep that order.
 */
package com.fenrozo.mikroscope.localdata.dto;

import java.util.Date;

/**
 * One row of the Log table: what the cloud code reports through the database logger.
 */
public class Log {
    private Long id;
    private Date date;
    private String function;
    private String message;

    public Log() {
    }

    public Log(Long id, Date date, String function, String message) {
        this.id = id;
        this.date = date;
        this.function = function;
        this.message = message;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Date getDate() { return date; }
    public void setDate(Date date) { this.date = date; }
    public String getFunction() { return function; }
    public void setFunction(String function) { this.function = function; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
