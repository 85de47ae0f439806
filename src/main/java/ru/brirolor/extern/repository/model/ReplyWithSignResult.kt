/*
 * Immutable pair of href strings, sendHref and checkHref, kept together as one value.
 */
package ru.brirolor.extern.repository.model

data class ReplyWithSignResult(
    val sendHref: String,
    val checkHref: String
)
