/*
 * Records, per table name and user id, when data was last refreshed and the last error, and offers
 * two static helpers that read and write that record through RefreshDao. findLastRefresh looks up
 * the row for a table and user and falls back to a fixed date when none exists. updateLastRefresh
 * inserts the row on first use and updates it after that, so later lookups find it.
 */
package com.fenrozo.mikroscope.localdata.dto;

import com.fenrozo.mikroscope.localdata.dao.RefreshDao;
import com.fenrozo.mikroscope.service.date.DateHelper;

import java.util.Date;

public class Refresh {
    private Long id;
    private String table;
    private String userId;
    private Date lastRefresh;
    private Date lastError;
    private String lastErrorDesc;

    /**
     * initialize sets lastRefresh and lastError to new Date(1), one millisecond after the epoch,
     * and lastErrorDesc to the empty string. The Refresh(Long) constructor does not call it, so
     * those fields stay null there.
     */
    public Refresh() { initialize(); }

    public Refresh(Long id) {
        this.id = id;
    }

    public Refresh(Long id, String table, String userId, Date lastRefresh, Date lastError, String lastErrorDesc) {
        this.id = id;
        this.table = table;
        this.userId = userId;
        this.lastRefresh = lastRefresh;
        this.lastError = lastError;
        this.lastErrorDesc = lastErrorDesc;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getTable() { return table; }
    public void setTable(String table) { this.table = table; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public Date getLastRefresh() { return lastRefresh; }
    public void setLastRefresh(Date lastRefresh) { this.lastRefresh = lastRefresh; }
    public Date getLastError() { return lastError; }
    public void setLastError(Date lastError) { this.lastError = lastError; }
    public String getLastErrorDesc() { return lastErrorDesc; }
    public void setLastErrorDesc(String lastErrorDesc) { this.lastErrorDesc = lastErrorDesc; }

    private void initialize() {
        Date noLastRefreshDate = new Date(1);
        lastRefresh = noLastRefreshDate;
        lastError = new Date(1);
        lastErrorDesc = "";
    }

    /**
     * The query matches on both table and userId; a null result means no refresh was recorded and
     * yields the date built by DateHelper.createDate(2000,1,1).
     */
    public static Date findLastRefresh(RefreshDao refreshDao, String table, String userId) throws Exception {
        Refresh refreshInfo = refreshDao.queryBuilder()
                .where(RefreshDao.Properties.Table.eq(table), RefreshDao.Properties.UserId.eq(userId))
                .unique();
        return (refreshInfo == null) ?
                // noone inited this table for this user
                DateHelper.createDate(2000,1,1)
                : refreshInfo.getLastRefresh();
    }

    public static void updateLastRefresh(RefreshDao refreshDao, String table, String userId, Date date) throws Exception {
        Refresh existentRefresh = refreshDao.queryBuilder()
                .where(RefreshDao.Properties.Table.eq(table), RefreshDao.Properties.UserId.eq(userId))
                .unique();
        // A new row starts from the no-argument constructor, so lastError and lastErrorDesc get
        // its defaults, lastRefresh, table and userId come from the call, and id is left null.
        if (existentRefresh == null) {
            Refresh newRefresh = new Refresh();
            newRefresh.setLastRefresh(date);
            newRefresh.setTable(table);
            newRefresh.setUserId(userId);
            refreshDao.insert(newRefresh);
        }
        else {
            existentRefresh.setLastRefresh(date);
            refreshDao.update(existentRefresh);
        }
    }
}
