/*
 * Declares one logging call taking a subject and its content.
 */
package com.fenrozo.mikroscope.service;

public interface IDatabaseLogger {
    void Log(String subject, String content);
}
