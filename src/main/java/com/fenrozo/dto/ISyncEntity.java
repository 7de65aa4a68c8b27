/*
 * Contract for stored records that carry a numeric id, an owning user id, a sync id, synched and
 * deleted flags, creation and update dates, and two existence checks, existLocally and
 * existRemotely, that each implementer defines.
 */
package com.fenrozo.dto;

import java.util.Date;

public interface ISyncEntity {

    public Long getId();
    public void setId(Long id);

    public String getUserId();
    public void setUserId(String value);

    public String getSyncId();
    public void setSyncId(String value);

    public boolean getIsSynched();
    public void setIsSynched(boolean value);

    public boolean getIsDeleted();
    public void setIsDeleted(boolean value);

    public Date getCreatedAt();
    public void setCreatedAt(Date value);

    public Date getUpdatedAt();
    public void setUpdatedAt(Date value);

    public boolean existLocally();
    public boolean existRemotely();
}
