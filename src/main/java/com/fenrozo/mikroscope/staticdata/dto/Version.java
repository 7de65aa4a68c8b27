/*
 * Holds two strings, a type and a database version, with a no-argument constructor, a constructor
 * setting both, and plain getters and setters that do no checking.
 */
package com.fenrozo.mikroscope.staticdata.dto;

public class Version {

	private String type;

	private String dbVersion;
	
    public Version() {
    }

    public Version(String type, String dbVersion) {

        this.type = type;
        this.dbVersion = dbVersion;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDbVersion() {
        return dbVersion;
    }

    public void setDbVersion(String dbVersion) {
        this.dbVersion = dbVersion;
    }
}
