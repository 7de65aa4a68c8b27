/*
 * ORMLite mapping for the Logs table: a generated integer id, a creation date and a text column.
 */
package com.fenrozo.dto.core;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "Logs")
public class Logs {
    @DatabaseField(generatedId = true)
    public int Id;

    /**
     * DATE_LONG makes ORMLite store the Date as epoch milliseconds in a numeric column instead of
     * as a date string.
     */
    @DatabaseField(dataType = DataType.DATE_LONG)
    public Date Created;

    @DatabaseField
    public String Log;
}
