/*
 * Pairs an authentication factor with the identity value it applies to.
 */
package ru.brirolor.auth.entity

data class AuthRequiredFactor(val factor: AuthFactor, val identityValue: String)
