/*
 * Carries one string, gameIsShow, which stays null until its setter is called.
 */
package com.pelrevel.nim.api.result.entity;

public class SystemInfoEntity {

    private String gameIsShow;

    public String getGameIsShow() {
        return gameIsShow;
    }

    public void setGameIsShow(String gameIsShow) {
        this.gameIsShow = gameIsShow;
    }
}
