/*
 * Stand-in for the maker's org.meltero.data.message library, which no registry serves.
 */
package org.meltero.data.message;

/**
 * Owns an error code, as an enum of errors does.
 */
public interface MessageErrorOwner {
    String getErrorCode();
}
