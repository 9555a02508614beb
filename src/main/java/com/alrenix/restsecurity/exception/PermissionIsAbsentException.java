/*
 * Unchecked exception; it adds no fields, message or constructors of its own.
 */
package com.alrenix.restsecurity.exception;

public class PermissionIsAbsentException extends RuntimeException {

}
