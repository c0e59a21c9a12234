package com.galvonor.security.login;

/**
 * <p>Thrown when a login fails.</p>
 */
public class AuthenticationException extends Exception {

    public AuthenticationException(String message) {
        super(message);
    }
}
