/*
 * Maps any throwable a request ends with to an ApiException by testing its type in a fixed order,
 * so callers always get a code and a message. Codes 4096 to 4100 belong to this class, but an
 * HttpTimeException passes its own code through instead.
 */
package com.briverel.hubsanlib.basemvp.exception;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns the throwables a request can end with into ApiExceptions with an error code.
 */
public class FactoryException {
    public static final int HTTP_ERROR = 4096;
    public static final int CONNECT_ERROR = 4097;
    public static final int UNKNOWN_ERROR = 4098;
    public static final int TIMEOUT_ERROR = 4099;
    public static final int PARSE_ERROR = 4100;

    public static ApiException analysisExcetpion(Throwable e) {
        // An exception that is already an ApiException is returned as is, so converting it twice
        // keeps its code.
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof HttpTimeException) {
            return new ApiException(e, ((HttpTimeException) e).getCode(), e.getMessage());
        } else if (e instanceof HttpException) {
            return new ApiException(e, HTTP_ERROR, e.getMessage());
        } else if (e instanceof SocketTimeoutException) {
            return new ApiException(e, TIMEOUT_ERROR, e.getMessage());
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(e, CONNECT_ERROR, e.getMessage());
        } else if (e instanceof com.google.gson.JsonParseException || e instanceof org.json.JSONException) {
            return new ApiException(e, PARSE_ERROR, e.getMessage());
        }
        // Anything else, such as a NullPointerException, gets UNKNOWN_ERROR with its own message,
        // which may be null.
        return new ApiException(e, UNKNOWN_ERROR, e.getMessage());
    }
}
