package com.pelrevel.nim.config;

/**
 * The root of the backend's web pages, which the app opens with ?token=&userId= appended.
 */
public class ApiConstants {

    public static final String WEB_BASE_URL = ApiConfig.BASE_URL + "web/";
}
