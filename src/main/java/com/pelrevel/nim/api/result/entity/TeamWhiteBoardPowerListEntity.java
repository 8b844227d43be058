package com.pelrevel.nim.api.result.entity;

/**
 * A team member allowed to write on the whiteboard; select marks it in the pick list.
 */
public class TeamWhiteBoardPowerListEntity {

    private String id;
    private boolean select;
    private String userId;
    private String userName;
    private String userPic;

    public String getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
