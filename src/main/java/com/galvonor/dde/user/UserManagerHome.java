package com.galvonor.dde.user;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * <p>The remote home interface for the user manager EJB component.</p>
 */
public interface UserManagerHome extends EJBHome {

    public UserManagerRemote create() throws CreateException, RemoteException;
}
