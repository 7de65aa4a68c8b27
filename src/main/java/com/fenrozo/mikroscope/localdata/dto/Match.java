/*
 * Represents one match record for sync, with the same dual identity as Figurine: a transient local
 * Long id and a remote syncId sent in JSON as id. Besides date, score and note, it refers to a
 * team through teamId, dropboxTeamId and the transient localTeamId, and keeps the opponent
 * figurine ids as one serialized string. getOpponentFigurineIdList and setOpponentFigurineIdList
 * convert that string to and from a List<Long> through SerializeService, with the empty string
 * standing for an empty list. The no-argument constructor sets unsynchronized defaults; the full
 * constructor copies values as given.
 */
package com.fenrozo.mikroscope.localdata.dto;

import android.text.TextUtils;

import com.fenrozo.dto.ISyncEntity;
import com.fenrozo.mikroscope.service.textutils.SerializeService;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Match implements ISyncEntity, Serializable {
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
    private Date date;
    private String score;
    private String note;
    /**
     * Serialized form of the opponent id list. The list methods treat a null or empty string as no
     * entries, and they store an empty list as the empty string.
     */
    private String opponentFigurineIds;
    private String teamId;
    /**
     * Transient, so Java serialization and a default Gson leave it out, and a deserialized copy
     * has a null local key.
     */
    @Expose
    @SerializedName("localid")
    private transient Long id;
    @SerializedName("isSynched")
    private transient boolean isSynched;
    /**
     * Transient like id, so a Java- or Gson-deserialized copy has null here, and only teamId and
     * dropboxTeamId carry over.
     */
    @Expose
    private transient Long localTeamId;
    @Expose
    private String dropboxTeamId;

    /**
     * Starts unsynchronized, with updatedAt, createdAt and date set to the current time; score,
     * note, teamId and opponentFigurineIds stay null.
     */
    public Match() { initialize(); }
    /**
     * this() runs first, so the defaults are set before the local key is stored.
     */
    public Match(Long id) {
        this();
        this.id = id;
    }

    /**
     * Does not call initialize, so nulls passed in stay null and no timestamp is filled in.
     */
    public Match(Long id, String syncId, String userId, Date updatedAt, Date createdAt, boolean isDeleted,boolean isSynched
            , String dropboxId, Date date, String score, String note, String opponentFigurineIds,String teamId, Long localTeamId,String dropboxTeamId) {
        this.id = id;
        this.syncId = syncId;
        this.userId = userId;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
        this.isDeleted = isDeleted;
        this.isSynched = isSynched;
        this.dropboxId = dropboxId;
        this.date = date;
        this.score = score;
        this.note = note;
        this.opponentFigurineIds = opponentFigurineIds;
        this.teamId = teamId;
        this.localTeamId = localTeamId;
        this.dropboxTeamId = dropboxTeamId;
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
    public Date getDate() { return date; }
    public void setDate (Date date) { this.date = date; }
    public String getScore() { return score; }
    public void setScore(String score) { this.score = score; }
    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
    public String getOpponentFigurineIds(){ return  opponentFigurineIds; }
    public void setOpponentFigurineIds (String opponentFigurineIds) { this.opponentFigurineIds = opponentFigurineIds; }
    public String getTeamId(){ return  teamId; }
    public void setTeamId (String teamId) { this.teamId= teamId; }
    public Long getLocalTeamId() { return localTeamId; }
    public void setLocalTeamId(Long localTeamId) { this.localTeamId = localTeamId; }
    public String getDropboxTeamId() { return dropboxTeamId; }
    public void setDropboxTeamId(String dropboxTeamId) { this.dropboxTeamId = dropboxTeamId; }

    private void initialize() {
        // Unsynchronized
        this.syncId = null;
        this.userId = null;
        this.updatedAt = new Date();
        this.createdAt = new Date();
        this.isDeleted = false;
        this.isSynched = false;
        date= new Date();
    }
    /**
     * TextUtils.isEmpty is true for both null and the empty string, so either case yields a new
     * empty list without calling SerializeService; any other text is parsed by
     * SerializeService.convertStringToListLong.
     */
    public List<Long> getOpponentFigurineIdList() {
        if (TextUtils.isEmpty(opponentFigurineIds)) {
            return new ArrayList<>();
        }
        return SerializeService.convertStringToListLong(this.opponentFigurineIds);
    }
    /**
     * A null or empty list stores the empty string rather than null, so getOpponentFigurineIdList
     * then returns an empty list. For example, setOpponentFigurineIdList(new ArrayList<>())
     * followed by the getter gives [], and convertListLongToString is never called with an empty
     * list.
     */
    public void setOpponentFigurineIdList(List<Long> list) {
        if (list != null && list.size() != 0) {
            this.opponentFigurineIds = SerializeService.convertListLongToString(list);
        }
        else {
            this.opponentFigurineIds = "";
        }
    }
    /**
     * True only when the local id is set and not 0; a match built with new Match() gives false.
     */
    @Override
    public boolean existLocally() {
        return id != null && id != 0;
    }
    /**
     * True only for a non-empty syncId; both null and an empty string count as not yet sent.
     */
    @Override
    public boolean existRemotely() {
        return syncId!= null && !syncId.isEmpty();
    }
    public String toDebug() {
        return toDebug("\n");
    }
    /**
     * Same name:value layout as Figurine.toDebug, with the delimiter after each entry;
     * opponentFigurineIds prints the stored string, not the parsed list.
     */
    public String toDebug(String delimiter) {
        StringBuilder buffer = new StringBuilder();
        buffer.append("id:").append(id == null ? "[null]" : id).append(delimiter);
        buffer.append("syncId:").append(syncId == null ? "[null]" : syncId).append(delimiter);
        buffer.append("userId:").append(userId == null ? "[null]" : userId).append(delimiter);
        buffer.append("updatedAt:").append(updatedAt == null ? "[null]" : updatedAt).append(delimiter);
        buffer.append("createdAt:").append(createdAt == null ? "[null]" : createdAt).append(delimiter);
        buffer.append("isDeleted:").append(isDeleted).append(delimiter);
        buffer.append("isSynched:").append(isSynched).append(delimiter);
        buffer.append("dropboxId:").append(dropboxId == null ? "[null]" : dropboxId).append(delimiter);
        buffer.append("date:").append(date == null ? "[null]" : date).append(delimiter);
        buffer.append("note:").append(note == null ? "[null]" : note).append(delimiter);
        buffer.append("score:").append(score == null ? "[null]" : score).append(delimiter);
        buffer.append("opponentFigurineIds:").append(opponentFigurineIds == null ? "[null]" : opponentFigurineIds).append(delimiter);
        buffer.append("teamId:").append(teamId == null ? "[null]" : teamId).append(delimiter);
        buffer.append("localTeamId:").append(localTeamId == null ? "[null]" : localTeamId).append(delimiter);
        buffer.append("dropboxTeamId:").append(dropboxTeamId == null ? "[null]" : dropboxTeamId).append(delimiter);
        return buffer.toString();
    }
}
