/*
 * Pairs the link from a demand check with the result type.
 */
package ru.brirolor.extern.repository.model

data class CheckDemandResult(
    val link: String,
    val type: CheckDemandResultType
)
