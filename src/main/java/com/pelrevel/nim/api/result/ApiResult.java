package com.pelrevel.nim.api.result;

/**
 * The backend's answer envelope: returnCode "0000" means success, msg carries the server's text and
 * data the payload (null when the call has none).
 */
public class ApiResult<T> {

    private String returnCode;
    private String msg;
    private T data;

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getReturnCode() {
        return returnCode;
    }
}
