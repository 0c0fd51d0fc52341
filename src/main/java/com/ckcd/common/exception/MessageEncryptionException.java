package com.ckcd.common.exception;

public class MessageEncryptionException extends Exception {

    public MessageEncryptionException(String message) {
        super(message);
    }
}
