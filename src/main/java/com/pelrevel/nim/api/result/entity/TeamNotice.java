package com.pelrevel.nim.api.result.entity;

/**
 * A team's notice for the chat's marquee.
 */
public class TeamNotice {
    private String content;

    public String getContent() {
        return content;
    }
}
