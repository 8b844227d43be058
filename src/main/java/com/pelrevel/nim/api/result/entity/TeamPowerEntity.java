package com.pelrevel.nim.api.result.entity;

/**
 * A team's permissions: isOpenGame 1 shows the games in the team chat's side panel.
 */
public class TeamPowerEntity {
    private int isOpenGame;

    public int getIsOpenGame() {
        return isOpenGame;
    }
}
