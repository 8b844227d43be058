/*
 * Mutable value for one subscription account: getters cover only six fields while setters cover
 * all eleven, so code can build or update an instance, but createTime, followType, updateTime and
 * the two level fields can be written here yet not read back through the class.
 */
package com.pelrevel.nim.api.result.entity;

/**
 * A subscription account; isForce 1 means the user follows it.
 */
public class SubNumInfo {

    private String articleNum;
    private String createTime;
    private String desc;
    private String followType;
    private String icon;
    private String id;
    /**
     * An int, so an answer without the field leaves 0 and the account is not marked as followed.
     */
    private int isForce;
    private String name;
    private String updateTime;
    private String userLvl;
    private String userLvlName;

    public String getArticleNum() {
        return articleNum;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getIsForce() {
        return isForce;
    }

    public String getName() {
        return name;
    }

    public void setArticleNum(String articleNum) {
        this.articleNum = articleNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Changing isForce locally, e.g. from 0 to 1 after a follow, updates only this object, not the
     * server.
     */
    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserLvl(String userLvl) {
        this.userLvl = userLvl;
    }

    public void setUserLvlName(String userLvlName) {
        this.userLvlName = userLvlName;
    }
}
