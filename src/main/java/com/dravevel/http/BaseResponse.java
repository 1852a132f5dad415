/*
 * Envelope that Gson fills for each response; only data has a getter.
 */
package com.dravevel.http;

public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public T getData() {
        return data;
    }
}
