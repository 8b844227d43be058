package com.pelrevel.nim.api.result.entity;

import java.io.Serializable;

/**
 * A favourite message: type 0 text, 2 image (content holds the text or the image URL), source the
 * sender account, create_time in seconds.
 */
public class FavoriteInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String content;
    private long create_time;
    private String id;
    private String source;
    private int type;

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public int getType() {
        return type;
    }
}
