/*
 * Carries a team both as a greenDAO row, built through the ten-argument constructor in the column
 * order TeamDao uses, and as a JSON payload whose keys come from the SerializedName annotations.
 * The no-argument constructor starts a team with fresh timestamps and an empty figurine string.
 * existLocally and existRemotely test the local row id and the sync id, which are separate values.
 */
package com.fenrozo.mikroscope.localdata.dto;

import com.fenrozo.dto.ISyncEntity;
import com.fenrozo.mikroscope.service.textutils.SerializeService;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Sync entity shaped like Match. The figurine ids of the team are kept as one ";"-joined string.
 */
public class Team implements ISyncEntity {
    /**
     * syncId travels under the JSON key id; the Java field named id is the local row key and is a
     * different value.
     */
    @SerializedName("id")
    private String syncId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("updatedAt")
    private Date updatedAt;
    @SerializedName("createdAt")
    private Date createdAt;
    @SerializedName("isDeleted")
    private boolean isDeleted;
    @Expose
    private String dropboxId;
    private String label;
    private String figurineIds;
    @Expose
    @SerializedName("localid")
    private transient Long id;
    @SerializedName("isSynched")
    private transient boolean isSynched;

    public Team() { initialize(); }

    /**
     * The parameter order matches the column order that TeamDao.readEntity passes in.
     */
    public Team(Long id, String syncId, String userId, Date updatedAt, Date createdAt, boolean isDeleted, boolean isSynched
            , String dropboxId, String label, String figurineIds) {
        this.id = id;
        this.syncId = syncId;
        this.userId = userId;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
        this.isDeleted = isDeleted;
        this.isSynched = isSynched;
        this.dropboxId = dropboxId;
        this.label = label;
        this.figurineIds = figurineIds;
    }
    @Override
    public Long getId() { return id; }
    @Override
    public void setId(Long id) { this.id = id; }
    @Override
    public String getSyncId() { return syncId; }
    @Override
    public void setSyncId(String syncId) { this.syncId = syncId; }
    @Override
    public String getUserId() { return userId; }
    @Override
    public void setUserId(String userId) { this.userId = userId; }
    @Override
    public Date getUpdatedAt() { return updatedAt; }
    @Override
    public void setUpdatedAt(Date updatedAt) { this.updatedAt = updatedAt; }
    @Override
    public Date getCreatedAt() { return createdAt; }
    @Override
    public void setCreatedAt(Date createdAt) { this.createdAt = createdAt; }
    @Override
    public boolean getIsDeleted() { return isDeleted; }
    @Override
    public void setIsDeleted(boolean isDeleted) { this.isDeleted = isDeleted; }
    @Override
    public boolean getIsSynched() { return isSynched; }
    @Override
    public void setIsSynched(boolean isSynched) { this.isSynched = isSynched; }

    public String getDropboxId() { return dropboxId; }
    public void setDropboxId(String dropboxId) { this.dropboxId = dropboxId; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getFigurineIds() { return figurineIds; }
    public void setFigurineIds(String figurineIds) { this.figurineIds = figurineIds; }

    private void initialize() {
        // Unsynchronized
        this.syncId = null;
        this.userId = null;
        // Both timestamps get the same moment of construction, taken by two separate new Date
        // calls.
        this.updatedAt = new Date();
        this.createdAt = new Date();
        this.isDeleted = false;
        this.isSynched = false;
        // Starts as an empty string rather than null for a new team, while a team loaded through
        // the full constructor may still carry null.
        this.figurineIds = "";
    }
    /**
     * Returns a new list built from the string: edit it and pass it back through setFigurineIdList.
     */
    public List<Long> getFigurineIdList() {
        return SerializeService.convertStringToListLong(this.figurineIds);
    }
    public void setFigurineIdList(List<Long> list) {
        this.figurineIds = SerializeService.convertListLongToString(list);
    }
    @Override
    public boolean existLocally() {
        // Treats 0 the same as null, so an id that was never set to a real row means the team has
        // no local row.
        return id != null && id != 0;
    }
    @Override
    public boolean existRemotely() {
        // An empty string counts the same as null, so only a non-empty syncId marks the team as
        // known remotely.
        return syncId!= null && !syncId.isEmpty();
    }
}
