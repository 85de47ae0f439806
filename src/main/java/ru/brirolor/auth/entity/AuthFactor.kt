package ru.brirolor.auth.entity

/** A second factor the server asks for; Unknown for one the app does not support. */
enum class AuthFactor { Phone, Totp, Unknown }
