package com.pelrevel.nim.config;

/**
 * The backend's addresses. The base URL comes from the system property nim.server (read once, when
 * this class loads) and defaults to the backend on this machine.
 */
public class ApiConfig {

    public static final String BASE_URL = System.getProperty("nim.server", "http://localhost:8090/");

    /**
     * The remote start switch read by MainActivity before the main screen opens.
     */
    public static final String UPDATE_TYPE_URL = BASE_URL + "app/updateType.json";
}
