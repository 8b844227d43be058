package com.pelrevel.nim.api.result.entity;

/**
 * A chat bubble style: the tag saved in the user's extension, its name, its level, the background
 * drawn in the list and the picture shown in its dialog.
 */
public class MsgAirBubblesInfo {

    private int bgRes;
    private int dialogRes;
    private int level;
    private String name;
    private String tag;

    public MsgAirBubblesInfo(String tag, String name, int level, int bgRes, int dialogRes) {
        this.tag = tag;
        this.name = name;
        this.level = level;
        this.bgRes = bgRes;
        this.dialogRes = dialogRes;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public int getBgRes() {
        return bgRes;
    }

    public int getDialogRes() {
        return dialogRes;
    }
}
