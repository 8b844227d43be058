package com.pelrevel.nim.api.result.entity;

/**
 * The team extension read from a team's JSON extension; each KEY_ flag other than 0 turns a team
 * function on.
 */
public class TeamExtensionInfo {

    private int KEY_TEAM_CUSTOMER;
    private int KEY_TEAM_SCREEN;
    private int KEY_TEAM_TAB;
    private int KEY_TEAM_URL;

    public int getKEY_TEAM_CUSTOMER() {
        return KEY_TEAM_CUSTOMER;
    }

    public int getKEY_TEAM_SCREEN() {
        return KEY_TEAM_SCREEN;
    }

    public int getKEY_TEAM_TAB() {
        return KEY_TEAM_TAB;
    }

    public int getKEY_TEAM_URL() {
        return KEY_TEAM_URL;
    }
}
