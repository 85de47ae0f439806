package ru.brirolor.auth.config

/** Окружение для аутентификации. */
public enum class AuthEnvironment { Staging, Production }
