/*
 * Carries the username, password and email a user signs up with; the user manager's validation
 * requires all three to be non-empty, and User extends it with an id and activation code.
 */
package com.galvonor.dde.user;

import java.io.Serializable;

/**
 * <p>The information a user registers with.</p>
 */
public class RegistrationInfo implements Serializable {

    private String username;
    private String password;
    private String email;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
