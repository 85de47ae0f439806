package ru.brirolor.extern.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The signed-in user's name parts; a part the server does not send is an empty string.
 */
@Parcelize
data class User(
    val name: String,
    val surname: String,
    val patronymic: String
) : Parcelable
