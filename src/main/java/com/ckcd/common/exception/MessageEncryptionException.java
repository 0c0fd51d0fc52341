/*
 * Extends IOException, so ExceptionParser.getErrorCode maps it to 9002.
 */
package com.ckcd.common.exception;

public class MessageEncryptionException extends java.io.IOException {

    public MessageEncryptionException(String message) {
        super(message);
    }
}
