package com.pelrevel.nim.api.result.entity;

/**
 * An article category shown as a tab of the article list.
 */
public class ArticleType {

    private String id;
    private String typeName;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
