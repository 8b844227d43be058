package com.pelrevel.nim.api.result.entity;

/**
 * A choice of a pick list (such as gender): its label, the value sent to the server and whether it
 * is ticked.
 */
public class SelectInfo {

    private String name;
    private boolean select;
    private String value;

    public SelectInfo(String name, String value, boolean select) {
        this.name = name;
        this.value = value;
        this.select = select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }
}
