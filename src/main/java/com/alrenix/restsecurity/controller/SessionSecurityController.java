package com.alrenix.restsecurity.controller;

/**
 * SessionSecurityController is a main interface for managing user session. User session could be
 * different things but the main logic is to create relation between
 * session and UserId.
 */
public interface SessionSecurityController {

    /**
     * Separate checks for existence and expiry allow distinct outcomes per session.
     */
    boolean isSessionExist(String session);

    boolean isSessionExpired(String session);

    /**
     * Maps a session identifier to the String user id it relates to.
     */
    String getUserIdBySessionId(String sesId);

}
