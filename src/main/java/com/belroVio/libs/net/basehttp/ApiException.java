package com.belroVio.libs.net.basehttp;

/**
 * A reply whose envelope says it failed (or carries no data).
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
