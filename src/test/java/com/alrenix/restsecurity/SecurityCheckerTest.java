/*
 * Tests SecurityChecker with the test class serving as both controllers, so each session id
 * doubles as the user id. The users map fixes each user's roles, and the fixture ids are "none"
 * (no session), "old" (expired), "ghost" (unknown user) and "bare" (no roles).
 */
package com.alrenix.restsecurity;

import static org.junit.Assert.*;

import com.alrenix.restsecurity.annotation.Security;
import com.alrenix.restsecurity.controller.*;
import com.alrenix.restsecurity.exception.*;

import java.lang.reflect.Method;
import java.util.*;
import org.junit.Test;

/**
 * These roles apply to any() and to other methods of this class that have no annotation of their
 * own.
 */
@Security(roles = "ADMIN")
public class SecurityCheckerTest implements SessionSecurityController, UserSecurityController {

    private final Map<String, List<String>> users =
            Map.of("user", List.of("USER"), "bare", List.of(), "admin", List.of("ADMIN"));
    private final SecurityChecker checker = new SecurityChecker(this, this);

    public boolean isSessionExist(String session) { return !session.equals("none"); }
    public boolean isSessionExpired(String session) { return session.equals("old"); }
    public String getUserIdBySessionId(String sesId) { return sesId; }
    public boolean isUserExist(String userId) { return users.containsKey(userId); }
    public List<String> getUserRoles(String userId) { return users.get(userId); }

    @Security
    public void own() {}

    public void any() {}

    @Test
    public void markedMethodPassesOrThrowsFirstRefusal() throws Exception {
        Method own = getClass().getMethod("own");
        // The session "user" asks for its own data and is expected to pass every check.
        checker.check(own, "user", "user");
        assertThrows(SessionDoesNotExistException.class, () -> checker.check(own, "none", null));
        assertThrows(SessionExpiredException.class, () -> checker.check(own, "old", null));
        assertThrows(UserDoesNotExistException.class, () -> checker.check(own, "ghost", null));
        assertThrows(UserRolesDoesNotExistException.class, () -> checker.check(own, "bare", null));
        // The method annotation replaces the class's ADMIN role, so "admin" is expected to fail
        // the role check.
        assertThrows(PermissionIsAbsentException.class, () -> checker.check(own, "admin", null));
        // "user" passes the role check but asks for the data of "bare", so it reaches the last
        // check.
        assertThrows(PermissionForGetAnotherUserIsAbsentException.class, () -> checker.check(own, "user", "bare"));
    }

    @Test
    public void unmarkedMethodTakesClassRoles() {
        assertThrows(PermissionIsAbsentException.class, () -> checker.check(getClass().getMethod("any"), "user", null));
    }

    @Test
    public void unmarkedClassPassesWithoutSession() throws Exception {
        // Object.hashCode has no @Security annotation, so check returns before isSessionExist can
        // see the null session.
        checker.check(Object.class.getMethod("hashCode"), null, null);
    }

}
