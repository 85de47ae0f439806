/*
 * Describes one account row on the list screen, including its access flag.
 */
package ru.brirolor.extern.presentation.account

data class AccountListUiItem(
    val id: String,
    val name: String,
    val requisites: String,
    val hasAccess: Boolean
)
