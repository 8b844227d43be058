/*
 * Collects device facts through setters only, with no getters, so its values leave the object only
 * by reading the fields, as when it is serialized to JSON; every value, sizes and coordinates too,
 * is a String the caller formats.
 */
package com.pelrevel.nim.api.result.entity;

/**
 * The device description a complaint carries, sent as JSON; the field names are the server's.
 */
public class DeviceInfoEntity {

    private String app_version;
    private String device_brand;
    /**
     * Height and width are strings, so a pixel count must be turned into text before it is set,
     * e.g. 1920 as "1920".
     */
    private String device_height;
    private String device_model;
    private String device_net;
    private String device_system;
    private String device_uuid;
    private String device_witdth;
    /**
     * Latitude and longitude are strings too; one never set stays null.
     */
    private String latitude;
    private String longitude;

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setDevice_brand(String device_brand) {
        this.device_brand = device_brand;
    }

    public void setDevice_height(String device_height) {
        this.device_height = device_height;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setDevice_net(String device_net) {
        this.device_net = device_net;
    }

    public void setDevice_system(String device_system) {
        this.device_system = device_system;
    }

    public void setDevice_uuid(String device_uuid) {
        this.device_uuid = device_uuid;
    }

    public void setDevice_witdth(String device_witdth) {
        this.device_witdth = device_witdth;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
