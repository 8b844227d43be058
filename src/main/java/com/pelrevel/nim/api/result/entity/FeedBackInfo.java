package com.pelrevel.nim.api.result.entity;

/**
 * A feedback type: its id goes with the feedback, its name is shown.
 */
public class FeedBackInfo {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
