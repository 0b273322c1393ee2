/*
 * Failure that carries an int code and a user-facing message, which also serves as the Throwable
 * message, with the cause chained.
 */
package com.briverel.hubsanlib.basemvp.exception;

/**
 * Request failure with an error code and a message fit for showing to the user.
 */
public class ApiException extends Exception {
    private int code;
    private String displayMessage;

    /**
     * The message is stored twice, once in the Throwable and once in displayMessage.
     */
    public ApiException(Throwable e, int code, String displayMessage) {
        super(displayMessage, e);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
