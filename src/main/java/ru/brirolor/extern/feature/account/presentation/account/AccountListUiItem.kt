/*
 * One account row as the list screen displays it, including its access flag.
 */
package ru.brirolor.extern.feature.account.presentation.account

data class AccountListUiItem(
    val id: String,
    val name: String,
    val requisites: String,
    val hasAccess: Boolean,
)
