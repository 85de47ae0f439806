/*
 * Holds one account row's display data; as a data class, its equality covers all three fields.
 */
package ru.brirolor.extern.presentation.account

data class AccountListItemViewModel(
    val id: String,
    val name: String,
    val requisites: String
)
