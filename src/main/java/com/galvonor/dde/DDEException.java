package com.galvonor.dde;

/**
 * <p>A general error of the design and development component.</p>
 */
public class DDEException extends Exception {

    public DDEException(String message) {
        super(message);
    }

    public DDEException(String message, Throwable cause) {
        super(message, cause);
    }
}
