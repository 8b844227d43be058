package com.pelrevel.nim.api.result.entity;

/**
 * A help document; its id opens the document's detail page.
 */
public class HelpInfo {

    private String id;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
