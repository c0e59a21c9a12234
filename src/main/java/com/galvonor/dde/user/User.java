package com.galvonor.dde.user;

/**
 * <p>A registered user; the activation code is null once the user is active.</p>
 */
public class User extends RegistrationInfo {

    private long id;
    private String activationCode;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }
}
