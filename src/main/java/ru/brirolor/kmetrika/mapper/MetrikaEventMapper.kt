package ru.brirolor.kmetrika.mapper

import com.google.gson.Gson

/**
 * Each instance is bound to one customSessionId, fixed at construction and never reassigned.
 */
internal class MetrikaEventMapper(
    private val gson: Gson,
    private val customSessionId: String
)
