package com.pelrevel.nim.api.result.entity;

/**
 * The agreement text getAgreementByType returns.
 */
public class AgreementInfo {
    private String content;

    public String getContent() {
        return content;
    }
}
