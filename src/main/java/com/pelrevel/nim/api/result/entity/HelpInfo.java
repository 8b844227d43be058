package com.pelrevel.nim.api.result.entity;

/**
 * A help document; its id opens the document's detail page.
 */
public class HelpInfo {

    private String id;

    public String getId() {
        return id;
    }
}
