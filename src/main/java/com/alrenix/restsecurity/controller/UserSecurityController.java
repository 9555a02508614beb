package com.alrenix.restsecurity.controller;

import java.util.List;

/**
 * UserSecurityController is a main interface for managing user in system. User could be any record,
 * any table, just you need to specify UserId as a String record.
 */
public interface UserSecurityController {

    /**
     * User ids are plain Strings, whatever record backs them.
     */
    boolean isUserExist(String userId);

    /**
     * Roles come back as Strings, comparable with those in Security.roles().
     */
    List<String> getUserRoles(String userId);

}
