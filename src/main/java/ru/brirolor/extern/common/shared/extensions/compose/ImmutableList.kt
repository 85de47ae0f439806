package ru.brirolor.extern.common.shared.extensions.compose

import androidx.compose.runtime.Immutable

/**
 * A list that Compose may treat as stable: equal contents compare equal, so it also serves as an
 * effect key.
 */
@Immutable
data class ImmutableList<T>(val items: List<T>) : List<T> by items

fun <T> List<T>.asImmutable(): ImmutableList<T> = ImmutableList(this)
