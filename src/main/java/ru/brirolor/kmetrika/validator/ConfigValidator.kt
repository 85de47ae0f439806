/*
 * Shared config limits: a topic pattern of ASCII letters, digits or underscores, and a ten-second
 * minimum sync interval.
 */
package ru.brirolor.kmetrika.validator

import java.util.concurrent.TimeUnit

import ru.brirolor.kmetrika.MetrikaInterval

internal object ConfigValidator {

    val topicRegex = Regex("[a-zA-Z0-9_]+")
    val minSyncInterval = MetrikaInterval(10, TimeUnit.SECONDS)
}
