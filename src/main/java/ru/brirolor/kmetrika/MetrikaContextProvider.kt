/*
 * Supplies the session and user identifiers; either one may be null.
 */
package ru.brirolor.kmetrika

public interface MetrikaContextProvider {

    public val sessionId: String?
    public val userId: String?
}
