/** Stand-in for RxEasyHttp's ApiException (com.zhouyou.http.exception), not served by any registry: an error code plus message. */
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    @Override
    public String toString() {
        return "ApiException{code=" + code + ", message=" + getMessage() + "}";
    }
}
