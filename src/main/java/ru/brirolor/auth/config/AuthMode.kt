package ru.brirolor.auth.config

/** Ways of signing in offered on the start screen. */
enum class AuthMode { LoginEmail, LoginPhone }
