package com.pelrevel.nim.api.result.entity;

/**
 * A page of the bubble banner: its id, its picture and the action of a tap (-1 none).
 */
public class MsgAirBubblesBannerInfo {

    private int action;
    private String id;
    private int imgRes;

    public MsgAirBubblesBannerInfo(String id, int imgRes, int action) {
        this.id = id;
        this.imgRes = imgRes;
        this.action = action;
    }

    public int getImgRes() {
        return imgRes;
    }
}
