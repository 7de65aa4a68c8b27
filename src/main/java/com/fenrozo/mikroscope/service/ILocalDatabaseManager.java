/*
 * Declares one operation, setMissingMatchTeamId, whose implementations may throw any checked
 * Exception.
 */
package com.fenrozo.mikroscope.service;

public interface ILocalDatabaseManager {
    void setMissingMatchTeamId() throws Exception;
}
