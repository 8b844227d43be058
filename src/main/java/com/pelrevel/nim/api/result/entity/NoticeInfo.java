package com.pelrevel.nim.api.result.entity;

/**
 * A notice with its title, HTML content and send time (yyyyMMddHHmmss); viewState "1" marks it
 * read.
 */
public class NoticeInfo {

    private String content;
    private String id;
    private String sendTime;
    private String title;
    private String viewState;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getTitle() {
        return title;
    }

    public String getViewState() {
        return viewState;
    }

    public void setViewState(String viewState) {
        this.viewState = viewState;
    }
}
