/*
 * Exercises the user manager through its remote home, looked up by JNDI, while a GreenMail rule
 * provides an SMTP server that captures the password mail. JUnit builds a new test instance per
 * method, so each test gets its own stateful bean with no login, but accounts and inquiry lists
 * are static and shared across both tests.
 */
package com.galvonor.dde.user;

import static org.junit.Assert.*;

import com.galvonor.security.login.AuthenticationException;
import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.ServerSetupTest;

import javax.naming.InitialContext;

import org.junit.Rule;
import org.junit.Test;

public class UserManagerBeanTest {

    @Rule
    public final GreenMailRule mail = new GreenMailRule(ServerSetupTest.SMTP);

    private final UserManagerRemote manager;

    public UserManagerBeanTest() throws Exception {
        manager = ((UserManagerHome) new InitialContext().lookup("UserManagerBeanRemoteHome")).create();
    }

    private static RegistrationInfo info(String username) {
        RegistrationInfo info = new RegistrationInfo();
        info.setUsername(username);
        info.setPassword("secret");
        info.setEmail(username + "@localhost");
        return info;
    }

    @Test
    public void doesEachJobThroughTheRemoteInterface() throws Exception {
        User user = manager.register(info("ann"));
        // Registered without the flag, ann has an activation code, so even the correct password
        // fails here.
        assertThrows(UserNotActivatedException.class, () -> manager.login("ann", "secret"));
        assertNull(manager.activate(user.getActivationCode()).getActivationCode());
        user.setPassword("changed");
        user.setEmail("new@localhost");
        manager.updateUser(user);
        // The login succeeds only with the password updateUser stored, and returns the same id.
        assertEquals(user.getId(), manager.login("ann", "changed").getUserId());
        manager.sendPasswordEmail("ann");
        assertTrue(mail.getReceivedMessagesForDomain("new@localhost")[0].getContent().toString().contains("changed"));
        manager.registerInquiry(1, 2, 3, "p", true);
        assertArrayEquals(new Object[] {user.getId(), 1L, 2L, 3L, "p"}, UserManagerBean.INQUIRIES.get(0));
        assertArrayEquals(new Object[] {user.getId(), 2L, 3L}, UserManagerBean.ENTRIES.get(0));
        manager.removeUser(manager.getUser(user.getId()));
        // The manager still holds ann's id from the earlier login, but ann is gone, so the inquiry
        // lookup fails.
        assertThrows(NoSuchUserException.class, () -> manager.registerInquiry(1, 2, 3, "p", false));
        manager.register(info("bob"), true);
        manager.login("bob", "secret");
        manager.removeUser("bob");
        assertThrows(NoSuchUserException.class, () -> manager.getUser("bob"));
        assertEquals("[Free, Standard, Premium]", manager.getPricingTiers().toString());
    }

    @Test
    public void refusesInvalidRequests() throws Exception {
        assertThrows(InvalidRegistrationException.class, () -> manager.register(info("")));
        manager.register(info("carl"), true);
        // Carl already exists from the line above, so the name clash is reported even though the
        // password and email are valid.
        assertThrows(DuplicateUsernameException.class, () -> manager.register(info("carl")));
        assertThrows(NoSuchUserException.class, () -> manager.activate("unknown"));
        assertThrows(AuthenticationException.class, () -> manager.login("carl", "wrong"));
        // This manager never logged in, so its user id is still 0 and matches no account.
        assertThrows(NoSuchUserException.class, () -> manager.registerInquiry(1, 2, 3, "p", false));
    }
}
