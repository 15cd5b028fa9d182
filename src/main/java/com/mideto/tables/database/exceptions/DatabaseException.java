/*
 * Unchecked error that getInstance throws when no open helper has been set.
 */
package com.mideto.tables.database.exceptions;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }
}
