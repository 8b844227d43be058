/*
 * Carries a team's function switches and counts as plain ints with getters only, so nothing in
 * this class sets them. The isOpen fields are on/off flags, while the other three fields are
 * counts.
 */
package com.pelrevel.nim.api.result.entity;

/**
 * Which team functions are on (1) and how many customers, links and whiteboard users are enabled.
 */
public class TeamFunctionStateEntity {

    /**
     * A count, not an on/off flag like the isOpen fields despite its prefix; going by the class
     * comment it is the number of whiteboard users enabled.
     */
    private int isBoardCount;
    private int isOpenTab;
    private int isOpenTeamCustomer;
    private int isOpenTeamLink;
    private int isOpenWhiteBoard;
    private int teamCustomerCount;
    private int teamLinkCount;

    public int getIsBoardCount() {
        return isBoardCount;
    }

    public int getIsOpenTab() {
        return isOpenTab;
    }

    public int getIsOpenTeamCustomer() {
        return isOpenTeamCustomer;
    }

    public int getIsOpenTeamLink() {
        return isOpenTeamLink;
    }

    public int getIsOpenWhiteBoard() {
        return isOpenWhiteBoard;
    }

    public int getTeamCustomerCount() {
        return teamCustomerCount;
    }

    public int getTeamLinkCount() {
        return teamLinkCount;
    }
}
