package com.galvonor.dde.user;

import com.galvonor.dde.DDEException;

/**
 * <p>Thrown when no such user account exists.</p>
 */
public class NoSuchUserException extends DDEException {

    public NoSuchUserException(String message) {
        super(message);
    }
}
