/*
 * Wraps a created-date filter bound so that a start bound and an end bound differ by type.
 */
package ru.brirolor.extern.store.documentflowlist

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.threeten.bp.OffsetDateTime

/**
 * From and To are the only subclasses, so a when over them needs no else branch.
 */
sealed class FilterCreatedDate : Parcelable {
    abstract val value: OffsetDateTime

    @Parcelize
    data class From(override val value: OffsetDateTime) : FilterCreatedDate()

    @Parcelize
    data class To(override val value: OffsetDateTime) : FilterCreatedDate()
}
