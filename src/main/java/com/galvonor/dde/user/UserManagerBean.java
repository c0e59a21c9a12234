/*
 * Keeps accounts in a static map keyed by username, shared by every bean instance, while each
 * instance holds the id of the user who last logged in through it. Registration validates the
 * info, assigns an id and, unless activation is skipped, a random activation code that activate
 * must clear before login succeeds. Lookups scan all accounts with a predicate, and
 * registerInquiry appends rows to static lists only for a logged-in user who still exists.
 */
package com.galvonor.dde.user;

import com.galvonor.dde.DDEException;
import com.galvonor.security.TCSubject;
import com.galvonor.security.login.AuthenticationException;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import javax.annotation.Resource;
import javax.ejb.*;
import javax.mail.*;
import javax.mail.internet.MimeMessage;

/**
 * <p>The session bean of the user manager; its data is shared by all sessions.</p>
 */
@Stateful
@RemoteHome(UserManagerHome.class)
public class UserManagerBean {

    /**
     * putIfAbsent on this map is what rejects a second registration of one username, even from two
     * sessions at once.
     */
    private static final Map<String, User> USERS = new ConcurrentHashMap<>();
    /**
     * Ids start at 1, so the initial loggedInUserId of 0 matches no stored user.
     */
    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    static final List<Object[]> INQUIRIES = new Vector<>();
    static final List<Object[]> ENTRIES = new Vector<>();

    @Resource(name = "mail/DDE")
    private Session mailSession;

    @Resource(name = "pricingTiers")
    private String pricingTiers;

    private long loggedInUserId;

    public void ejbCreate() {
    }

    @Remove
    public void remove() {
    }

    public User register(RegistrationInfo info) throws DDEException {
        return register(info, false);
    }

    public User register(RegistrationInfo info, boolean activateUser) throws DDEException {
        validate(info);
        User user = new User();
        user.setUsername(info.getUsername());
        user.setPassword(info.getPassword());
        user.setEmail(info.getEmail());
        // A null code marks the user active; otherwise this UUID string is what activate must
        // later receive.
        user.setActivationCode(activateUser ? null : UUID.randomUUID().toString());
        // The id is drawn before the duplicate check, so a rejected duplicate still consumes one
        // and ids can skip numbers.
        user.setId(NEXT_ID.getAndIncrement());
        if (USERS.putIfAbsent(user.getUsername(), user) != null) {
            throw new DuplicateUsernameException(user.getUsername());
        }
        return user;
    }

    public User activate(String code) throws DDEException {
        User user = find(u -> code.equals(u.getActivationCode()), "code " + code);
        user.setActivationCode(null);
        return user;
    }

    public void updateUser(User user) throws DDEException {
        validate(user);
        // Only password and email are copied onto the record found by id; validate still demands a
        // non-empty username although it is never changed here.
        User stored = getUser(user.getId());
        stored.setPassword(user.getPassword());
        stored.setEmail(user.getEmail());
    }

    public void removeUser(User user) throws DDEException {
        removeUser(getUser(user.getId()).getUsername());
    }

    public void removeUser(String username) throws DDEException {
        USERS.remove(getUser(username).getUsername());
    }

    public User getUser(String username) throws DDEException {
        return find(u -> u.getUsername().equals(username), username);
    }

    public User getUser(long userId) throws DDEException {
        return find(u -> u.getId() == userId, "id " + userId);
    }

    public Collection getPricingTiers() {
        // Splits the injected string on commas without trimming, e.g. "Free,Standard,Premium"
        // gives [Free, Standard, Premium].
        return Arrays.asList(pricingTiers.split(","));
    }

    public TCSubject login(String username, String password) throws AuthenticationException, DDEException {
        User user = USERS.get(username);
        if (user == null || !user.getPassword().equals(password)) {
            throw new AuthenticationException(username);
        }
        // Checked after the password, so a wrong password gives AuthenticationException even for
        // an unactivated account.
        if (user.getActivationCode() != null) {
            throw new UserNotActivatedException(username);
        }
        loggedInUserId = user.getId();
        return new TCSubject(loggedInUserId);
    }

    public void sendPasswordEmail(String username) throws DDEException {
        User user = getUser(username);
        try {
            MimeMessage message = new MimeMessage(mailSession);
            message.setRecipients(Message.RecipientType.TO, user.getEmail());
            message.setText("Your password is " + user.getPassword());
            Transport.send(message);
        } catch (MessagingException e) {
            throw new DDEException("mail not sent", e);
        }
    }

    public void registerInquiry(long actionId, long projectId, long contestId, String parameters,
            boolean createEntry) throws DDEException {
        // With no login on this instance (id 0) or a removed user, this throws NoSuchUserException
        // and nothing is recorded.
        getUser(loggedInUserId);
        INQUIRIES.add(new Object[] {loggedInUserId, actionId, projectId, contestId, parameters});
        if (createEntry) {
            ENTRIES.add(new Object[] {loggedInUserId, projectId, contestId});
        }
    }

    private static void validate(RegistrationInfo info) throws InvalidRegistrationException {
        for (String field : new String[] {info.getUsername(), info.getPassword(), info.getEmail()}) {
            if (field == null || field.isEmpty()) {
                throw new InvalidRegistrationException("empty field");
            }
        }
    }

    private static User find(Predicate<User> match, String what) throws NoSuchUserException {
        return USERS.values().stream().filter(match).findFirst()
                .orElseThrow(() -> new NoSuchUserException(what));
    }
}
