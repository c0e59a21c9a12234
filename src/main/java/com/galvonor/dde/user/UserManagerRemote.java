package com.galvonor.dde.user;

import com.galvonor.dde.DDEException;
import com.galvonor.security.TCSubject;
import com.galvonor.security.login.AuthenticationException;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.EJBObject;

/**
 * <p>
 * The remote interface for the user manager EJB component.
 * </p>
 *
 */
public interface UserManagerRemote extends EJBObject {

    /**
     * <p>Creates a new user from the information in the RegistrationInfo object.</p>
     *
     * @param info the registration information instance
     *
     * @return a User instance that represents the registered user
     *
     * @throws InvalidRegistrationException if the registration information is not valid
     * @throws DuplicateUsernameException if the supplied username already exists
     * @throws DDEException there was a general error when registering the user
     */
    public User register(RegistrationInfo info) throws RemoteException, DDEException, DuplicateUsernameException, InvalidRegistrationException, EJBException;
	
	
    /**
     * <p>Creates a new user from the information in the RegistrationInfo object.</p>
     *
     * @param info the registration information instance
     * @param activateUser a boolean indicating whether the user should be activated on successful registration
     *
     * @return a User instance that represents the registered user
     *
     * @throws InvalidRegistrationException if the registration information is not valid
     * @throws DuplicateUsernameException if the supplied username already exists
     * @throws DDEException there was a general error when registering the user
     */
    public User register(RegistrationInfo info, boolean activateUser) throws RemoteException, DDEException, DuplicateUsernameException, InvalidRegistrationException, EJBException;
	
    /**
     * <p>Activates the user with the specified activation code.</p>
     *
     * @param code the activation code
     *
     * @return a User instance that represents the activated user
     *
     * @throws NoSuchUserException if no user account with this code exists
     * @throws DDEException there was a general error when activating the user
     */
    public User activate(String code) throws RemoteException, DDEException, NoSuchUserException, EJBException;
	
    /**
     * <p>Updates user info, including settings</p>
     *
     * @param user user instance to be updated
     *
     * @throws NoSuchUserException if no user account for this user exists
     * @throws InvalidRegistrationException if the user information is not valid
     * @throws DDEException there was a general error updating the user
     */
    public void updateUser(User user) throws RemoteException, DDEException, NoSuchUserException, InvalidRegistrationException, EJBException;
	
	
    /**
     * <p>Removes the specified <code>User</code>.</p>
     *
     * @param user the user to remove.
     * @throws NoSuchUserException if no user account for this user exists
     * @throws DDEException if any other error occurs.
     */
    public void removeUser(User user) throws RemoteException, DDEException, NoSuchUserException, EJBException;
    	
    /**
     * <p>Removes the specified <code>User</code> by username.</p>
     *
     * @param username the username of the user to remove.
     * @throws NoSuchUserException if no user account for this user exists
     * @throws DDEException if any other error occurs.
     */
    public void removeUser(String username) throws RemoteException, DDEException, NoSuchUserException, EJBException;
	
	
    /**
     * <p>Gets the <code>User</code> object for the specified
     * <em>username</em>.</p>
     *
     * @param username the username string to query for.
     *
     * @return the <code>User</code> instance with the given username.
     *
     * @throws NoSuchUserException when no user account for the given username exists
     * @throws DDEException when the user could not be retrieved
     */
    public User getUser(String username) throws RemoteException, DDEException, NoSuchUserException, EJBException;
	
    /**
     * <p>Gets the <code>User</code> object for the specified user id.</p>
     *
     * @param userId the user id
     *
     * @return the <code>User</code> instance with the given user id
     *
     * @throws NoSuchUserException when no user account for the given id exists
     * @throws DDEException when the user could not be retrieved
     */
    public User getUser(long userId) throws RemoteException, DDEException, NoSuchUserException, EJBException;
	
	
    /**
     * <p>Returns information about the available pricing tiers.</p>
     *
     * @return a collection representing the available pricing tiers
     *
     * @throws DDEException if the pricing tiers couldn't be retrieved for any reason
     */
    public Collection getPricingTiers() throws RemoteException, DDEException, EJBException;

	
    /**
     * <p>Checks if the <code>username</code> and <code>password</code> combination is valid
     * and logs the user in.</p>
     *
     * @param username the username to use
     * @param password the password to use
     *
     * @return a security representation of the logged in user
     *
     * @throws AuthenticationException if the login failed
     * @throws UserNotActivatedException if the user is registered, but not yet activated
     * @throws DDEException if any other error occurs.
     */
    public TCSubject login(String username, String password) throws RemoteException, AuthenticationException, UserNotActivatedException, DDEException, EJBException;

	
    /**
     * <p>Sends a password email to the specified user (by <code>username</code>).</p>
     *
     * @param username the username of the user to send password email for
     *
     * @throws NoSuchUserException when no user account for the given username exists
     * @throws DDEException if any other error occurs.
     */
    public void sendPasswordEmail(String username) throws RemoteException, DDEException, NoSuchUserException, EJBException;
	
    /**
     * <p>Registers an inquiry.</p>
     *
     * @param actionId an action id
     * @param projectId the project id
     * @param contestId the contest id
     * @param parameters the inquiry parameters
     * @param createEntry whether an entry should be created
     *
     * @throws NoSuchUserException if the user does not exist
     * @throws DDEException if any other error occurs.
     */
    public void registerInquiry(long actionId, long projectId, long contestId, String parameters, boolean createEntry) throws RemoteException, DDEException, NoSuchUserException, EJBException;
}
