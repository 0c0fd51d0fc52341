package com.galdenex.dl.bossapp.http;

/**
 * A request that failed with the server's (or the client's) error code and message.
 */
public class ResultException extends RuntimeException {
    private final String msg;
    private final String code;

    public ResultException(String msg, String code) {
        super(code + " " + msg);
        this.msg = msg;
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }
}
