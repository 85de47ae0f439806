package ru.brirolor.auth.config

/**
 * Holds the OpenID client identifier, client secret and requested scope.
 */
public class OpenIdConfig(
    public val clientId: String,
    public val clientSecret: String,
    /** Описание запрашиваемых у пользователя доступов (скоупов). */
    public val scope: String
)
