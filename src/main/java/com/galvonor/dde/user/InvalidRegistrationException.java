package com.galvonor.dde.user;

import com.galvonor.dde.DDEException;

/**
 * <p>Thrown when the registration information is not valid.</p>
 */
public class InvalidRegistrationException extends DDEException {

    public InvalidRegistrationException(String message) {
        super(message);
    }
}
