package com.pelrevel.nim.api.result.entity;

/**
 * An entry of the find page's dynamic list, opened as a web page.
 */
public class DynamicEntity {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
