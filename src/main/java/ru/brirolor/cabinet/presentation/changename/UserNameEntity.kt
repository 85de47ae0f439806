/*
 * Immutable last, first and middle name triple, parcelable through Parcelize.
 */
package ru.brirolor.cabinet.presentation.changename

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserNameEntity(
    val lastName: String,
    val firstName: String,
    val middleName: String,
) : Parcelable
