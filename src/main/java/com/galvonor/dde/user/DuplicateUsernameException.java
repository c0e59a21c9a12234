package com.galvonor.dde.user;

import com.galvonor.dde.DDEException;

/**
 * <p>Thrown when the username already exists.</p>
 */
public class DuplicateUsernameException extends DDEException {

    public DuplicateUsernameException(String message) {
        super(message);
    }
}
