/*
 * Serializable request body pairing a list of deletions with a string map of updates, both
 * defaulting to null.
 */
package ru.brirolor.cabinetcore.network.model.post

import kotlinx.serialization.Serializable

@Serializable
data class ApiNewUserInfoPost(
    val deletes: List<String>? = null,
    val updates: Map<String, String>? = null
)
