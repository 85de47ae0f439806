/*
 * Immutable record of an organization's id, name, inn and kpp strings.
 */
package ru.brirolor.extern.repository.model

data class Organization(
    val id: String,
    val name: String,
    val inn: String,
    val kpp: String
)
