/*
 * Represents one figurine record that can exist both as a local row, keyed by the Long id, and as
 * a remote record, keyed by the string syncId. It implements ISyncEntity so shared sync code can
 * read and set its identity, timestamps, and deletion and sync flags. The no-argument constructor
 * fills unsynchronized defaults, while the full constructor copies every value as given.
 * existLocally and existRemotely use those two keys to tell which sides already hold the record.
 */
package com.fenrozo.mikroscope.localdata.dto;

import com.fenrozo.dto.ISyncEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class Figurine implements ISyncEntity, Serializable {
    /**
     * The remote key travels in JSON under the name id; the local Long id declared further down is
     * a separate key and must not be confused with it.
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
    private long figurineId;
    private boolean isVirtual;
    private String note;
    private String lang;
    private Date date;
    private boolean isCodeUsed;
    private Double price;
    /**
     * Being transient, the local row key is left out of Java serialization and out of a Gson with
     * default modifier exclusion, so a copy read back from either has a null id.
     */
    @Expose
    @SerializedName("localid")
    private transient Long id;
    /**
     * Also transient, so a deserialized copy reads as not synched: false after Java
     * deserialization, and false from the no-argument constructor that Gson runs.
     */
    @SerializedName("isSynched")
    private transient boolean isSynched;

    /**
     * Calls initialize so a new figurine starts unsynchronized with current timestamps; figurineId
     * stays 0, and note and dropboxId stay null.
     */
    public Figurine() {
        initialize();
    }

    /**
     * this() runs first, so the defaults are in place before the given local key is stored.
     */
    public Figurine(Long id) {
        this();
        this.id = id;
    }

    /**
     * Does not call initialize: any null passed in, for example updatedAt or price, stays null,
     * and isSynched is taken exactly as given.
     */
    public Figurine(Long id, String syncId, String userId, Date updatedAt, Date createdAt, boolean isDeleted,boolean isSynched
        , long figurineId, boolean isVirtual, String note, String lang, Date date, boolean isCodeUsed, Double price, String dropboxId) {
        this.id = id;
        this.syncId = syncId;
        this.userId = userId;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
        this.isDeleted = isDeleted;
        this.isSynched = isSynched;
        this.figurineId = figurineId;
        this.isVirtual = isVirtual;
        this.note = note;
        this.lang = lang;
        this.date = date;
        this.isCodeUsed = isCodeUsed;
        this.price =price;
        this.dropboxId = dropboxId;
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

    public long getFigurineId() { return figurineId; }
    public void setFigurineId(long figurineId) { this.figurineId = figurineId; }
    public boolean getIsVirtual() { return isVirtual; }
    public void setIsVirtual(boolean isVirtual) { this.isVirtual = isVirtual; }
    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
    public String getLang() { return lang; }
    public void setLang(String lang) { this.lang = lang; }
    public Date getDate() { return date; }
    public void setDate(Date date) { this.date = date; }
    public boolean getIsCodeUsed() { return isCodeUsed; }
    public void setIsCodeUsed(boolean isCodeUsed) { this.isCodeUsed = isCodeUsed; }
    public Double getPrice() { return price; }
    public void setPrice(Double price) { this.price = price; }
    public String getDropboxId() { return dropboxId; }
    public void setDropboxId(String dropboxId) { this.dropboxId = dropboxId; }

    /**
     * updatedAt, createdAt and date each take their own new Date(), so they can differ by a
     * millisecond or so. The other defaults are price 0.0, lang fr, not virtual and code not used.
     */
    private void initialize() {
        // Unsynchronized
        this.syncId = null;
        this.userId = null;
        this.updatedAt = new Date();
        this.createdAt = new Date();
        this.isDeleted = false;
        this.isSynched = false;
        price = 0.0;
        isVirtual = false;
        lang = "fr";
        date = new Date();
        isCodeUsed = false;
        isVirtual = false;
    }
    /**
     * True only when id is set and not 0; for example, new Figurine() gives false and new
     * Figurine(5L) gives true.
     */
    @Override
    public boolean existLocally() {
        return id != null && id != 0;
    }
    /**
     * True only for a non-empty syncId, so both null and an empty string count as not yet on the
     * remote side.
     */
    @Override
    public boolean existRemotely() {
        return syncId!= null && !syncId.isEmpty();
    }
    public String toDebug() {
        return toDebug("\n");
    }
    /**
     * Writes every field as name:value plus the delimiter, including after the last one; object
     * fields print [null] when null, and primitives print their value directly.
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
        buffer.append("figurineId:").append(figurineId).append(delimiter);
        buffer.append("isVirtual:").append(isVirtual).append(delimiter);
        buffer.append("note:").append(note == null ? "[null]" : note).append(delimiter);
        buffer.append("lang:").append(lang == null ? "[null]" : lang).append(delimiter);
        buffer.append("date:").append(date == null ? "[null]" : date).append(delimiter);
        buffer.append("isCodeUsed:").append(isCodeUsed).append(delimiter);
        buffer.append("price:").append(price == null ? "[null]" : price).append(delimiter);
        buffer.append("dropboxId:").append(dropboxId == null ? "[null]" : dropboxId).append(delimiter);
        return buffer.toString();
    }
}
