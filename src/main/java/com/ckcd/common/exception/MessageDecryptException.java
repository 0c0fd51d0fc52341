/*
 * A checked exception that carries only a message, so callers must catch or declare it.
 */
package com.ckcd.common.exception;

public class MessageDecryptException extends Exception {

    public MessageDecryptException(String message) {
        super(message);
    }
}
