/*
 * Decides whether a reflected method may be called, throwing a distinct exception at the first
 * failed check. The method's @Security annotation, or else its class's annotation, gives the
 * allowed roles. The session controller maps the session to a user, and the user controller
 * supplies that user's roles.
 */
package com.alrenix.restsecurity;

import com.alrenix.restsecurity.annotation.Security;
import com.alrenix.restsecurity.controller.*;
import com.alrenix.restsecurity.exception.*;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Checks calls of methods marked @Security through the caller's controllers.
 */
public class SecurityChecker {

    private final SessionSecurityController sessionController;
    private final UserSecurityController userController;

    public SecurityChecker(SessionSecurityController sessionController, UserSecurityController userController) {
        this.sessionController = sessionController;
        this.userController = userController;
    }

    /**
     * Throws the first refusal for a call of method; userId is whose data it asks for, or null.
     */
    public void check(Method method, String sessionId, String userId) {
        Security security = method.getAnnotation(Security.class);
        // The class annotation is consulted only when the method has none.
        if (security == null) {
            security = method.getDeclaringClass().getAnnotation(Security.class);
        }
        if (security == null) {
            // Unprotected methods return before any controller call, so sessionId may be null
            // here.
            return;
        }
        if (!sessionController.isSessionExist(sessionId)) {
            throw new SessionDoesNotExistException();
        }
        if (sessionController.isSessionExpired(sessionId)) {
            throw new SessionExpiredException();
        }
        String sessionUserId = sessionController.getUserIdBySessionId(sessionId);
        if (!userController.isUserExist(sessionUserId)) {
            throw new UserDoesNotExistException();
        }
        var roles = userController.getUserRoles(sessionUserId);
        if (roles == null || roles.isEmpty()) {
            throw new UserRolesDoesNotExistException();
        }
        // Any overlap passes; for example, allowed roles {"ADMIN"} against the user's roles
        // ["USER"] throws.
        if (Arrays.stream(security.roles()).noneMatch(roles::contains)) {
            throw new PermissionIsAbsentException();
        }
        // A null userId skips the ownership check; otherwise only the session's own user passes.
        if (userId != null && !userId.equals(sessionUserId)) {
            throw new PermissionForGetAnotherUserIsAbsentException();
        }
    }

}
