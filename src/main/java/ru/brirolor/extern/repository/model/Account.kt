/*
 * Holds the id, name, INN and KPP of one account.
 */
package ru.brirolor.extern.repository.model

data class Account(
    val id: String,
    val name: String,
    val inn: String,
    val kpp: String
)
