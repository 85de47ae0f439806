/*
 * Holds a Gson instance and a custom session id string.
 */
package ru.brirolor.kmetrika.mapper

import com.google.gson.Gson

class MetrikaEventMapper(
    val gson: Gson,
    val customSessionId: String
)
