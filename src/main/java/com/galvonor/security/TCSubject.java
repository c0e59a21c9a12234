package com.galvonor.security;

import java.io.Serializable;

/**
 * <p>The security representation of a logged in user.</p>
 */
public class TCSubject implements Serializable {

    private final long userId;

    public TCSubject(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }
}
