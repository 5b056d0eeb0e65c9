/*
 * Carries a failure's code, message and description, with description read by Gson from the
 * error_description key. The three shared constants use negative codes for local failures, which
 * keeps them apart from the HTTP status codes ApiCallback sets through setCode.
 */
package com.jallemex.network;

import java.io.IOException;
import java.net.UnknownHostException;

public class ApiError {

    public static final ApiError UNKNOWN = new ApiError(-1, "Unknown", "");
    public static final ApiError IO_ERROR = new ApiError(-2, "IOException", "");
    public static final ApiError UNKNOWN_HOST = new ApiError(-3, "UNKNOWNHOSTEXCEPTION", "");

    private final String message;

    @com.google.gson.annotations.SerializedName("error_description")
    private final String description;
    private int code;

    public ApiError(int code, String message, String description) {
        this.code = code;
        this.message = message;
        this.description = description;
    }

    public static ApiError fromThrowable(Throwable t) {
        // UnknownHostException is a subclass of IOException, so it must be tested first or it
        // would map to IO_ERROR.
        if (t instanceof UnknownHostException) {
            return ApiError.UNKNOWN_HOST;
        } else if (t instanceof IOException) {
            return ApiError.IO_ERROR;
        } else {
            return ApiError.UNKNOWN;
        }
    }

    public String getMessage() {
        return message;
    }


    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
