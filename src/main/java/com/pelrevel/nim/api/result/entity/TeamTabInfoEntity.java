/*
 * Describes one tab of a team's chat page; all fields have getters, but only id and tabName have
 * setters, so callers can build a tab such as the chat tab themselves.
 */
package com.pelrevel.nim.api.result.entity;

/**
 * A tab of a team's chat page; id 0 is the chat tab itself.
 */
public class TeamTabInfoEntity {

    /**
     * An int here, unlike the String id of TeamTabAvailableEntity.
     */
    private int id;
    private String tabDec;
    private String tabName;
    private String tabPic;
    private String tabUrl;

    public int getId() {
        return id;
    }

    public String getTabDec() {
        return tabDec;
    }

    public String getTabName() {
        return tabName;
    }

    public String getTabPic() {
        return tabPic;
    }

    public String getTabUrl() {
        return tabUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
