package com.pelrevel.nim.api.result.entity;

import java.io.Serializable;

/**
 * An article of a subscription account; subIds and subNames name the accounts it belongs to.
 */
public class ArticleInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String subIds;
    private String subNames;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubIds() {
        return subIds;
    }

    public String getSubNames() {
        return subNames;
    }
}
