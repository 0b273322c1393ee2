/*
 * Unchecked failure whose int code FactoryException copies straight into the ApiException instead
 * of using one of its own codes.
 */
package com.briverel.hubsanlib.basemvp.exception;

/**
 * Request failure that carries its own error code.
 */
public class HttpTimeException extends RuntimeException {
    private final int code;

    public HttpTimeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
