package com.galvonor.dde.user;

import com.galvonor.dde.DDEException;

/**
 * <p>Thrown when the user is not activated yet.</p>
 */
public class UserNotActivatedException extends DDEException {

    public UserNotActivatedException(String message) {
        super(message);
    }
}
