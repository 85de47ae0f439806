/*
 * Holds an account's display-ready id, name, requisites and access flag.
 */
package ru.brirolor.extern.feature.account

data class AccountAggregate(
    val id: String,
    val name: String,
    val requisites: String?,
    val hasAccess: Boolean,
)
