package com.pelrevel.nim.api.result.entity;

/**
 * A link of a team; enable 1 means shown, select marks it in the pick list.
 */
public class TeamUrlListEntity {

    private int enable;
    private String id;
    private String info;
    private String name;
    private String picUrl;
    /** The page the link opens. */
    private String url;
    private boolean select;

    public int getEnable() {
        return enable;
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
