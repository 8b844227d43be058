package com.pelrevel.nim.api.result.entity;

/**
 * A tab that may be added to a team; select marks it in the pick list.
 */
public class TeamTabAvailableEntity {

    private String id;
    private boolean select;
    private String tabDec;
    private String tabName;
    private String tabPic;
    private String tabUrl;

    public String getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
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

    public void setSelect(boolean select) {
        this.select = select;
    }
}
