package ru.brirolor.extern.entity

/**
 * The signed-in user's name parts; a part the server does not send is an empty string.
 */
data class User(
    val name: String,
    val surname: String,
    val patronymic: String
)
