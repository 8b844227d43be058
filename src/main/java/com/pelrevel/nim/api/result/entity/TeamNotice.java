package com.pelrevel.nim.api.result.entity;

/**
 * A team's notice for the chat's marquee; canClose 1 lets the signed-in member close it.
 */
public class TeamNotice {
    private String content;
    private int canClose;

    public String getContent() {
        return content;
    }

    public int getCanClose() {
        return canClose;
    }
}
