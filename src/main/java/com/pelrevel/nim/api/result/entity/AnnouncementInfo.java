/*
 * Read-only value object for one team announcement: nothing in the class assigns its private
 * fields, so their values arrive by reflection, and Serializable lets the whole object be written
 * to an object stream.
 */
package com.pelrevel.nim.api.result.entity;

import java.io.Serializable;

/**
 * A team announcement with its author, times (yyyyMMddHHmmss strings, compared as text) and
 * comma-separated image URLs; type 0 is editable.
 */
public class AnnouncementInfo implements Serializable {

    /**
     * A fixed version id keeps saved or passed instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String announcement;
    private String createTime;
    private String creatorId;
    private String id;
    private String imgs;
    private String title;
    private int type;
    private String updateTime;

    public String getAnnouncement() {
        return announcement;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
