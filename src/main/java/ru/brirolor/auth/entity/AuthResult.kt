/*
 * An authorization step either confirms the session or returns a partial token plus the factors
 * still required.
 */
package ru.brirolor.auth.entity

sealed class AuthResult {
    object SessionConfirmed: AuthResult()
    class MultiFactorRequired(val partialFactorToken: String, val requiredFactors: List<AuthRequiredFactor>): AuthResult()
}
