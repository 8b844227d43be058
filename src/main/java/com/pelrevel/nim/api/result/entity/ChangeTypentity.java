package com.pelrevel.nim.api.result.entity;

/**
 * The remote start switch: hrdbtest other than "hrdbtest" turns the app into a web shell opening
 * image (a URL).
 */
public class ChangeTypentity {

    private String hrdbtest;
    private String image;

    public String getHrdbtest() {
        return hrdbtest;
    }

    public String getImage() {
        return image;
    }
}
