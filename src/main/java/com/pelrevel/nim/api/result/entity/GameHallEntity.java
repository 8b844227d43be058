package com.pelrevel.nim.api.result.entity;

/**
 * A game of the game hall, opened by its type code.
 */
public class GameHallEntity {

    private String gameName;
    private String gameType;

    public String getGameName() {
        return gameName;
    }

    public String getGameType() {
        return gameType;
    }
}
