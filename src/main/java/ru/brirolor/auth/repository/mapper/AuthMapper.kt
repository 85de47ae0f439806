/*
 * Turns the network auth response into a domain AuthResult. If multiFactor.required is set, the
 * result is MultiFactorRequired with the partial token and the required factors; otherwise it is
 * SessionConfirmed.
 */
package ru.brirolor.auth.repository.mapper

import ru.brirolor.auth.entity.AuthFactor
import ru.brirolor.auth.entity.AuthRequiredFactor
import ru.brirolor.auth.entity.AuthResult
import ru.brirolor.auth.network.model.ApiAuthFactor
import ru.brirolor.auth.network.model.ApiAuthResult

internal object AuthMapper {

    fun mapAuthResult(
        authResult: ApiAuthResult
    ): AuthResult {
        return if (authResult.multiFactor.required) {
            // The partial token is read with !!, so a required response whose token is null throws
            // a NullPointerException here.
            AuthResult.MultiFactorRequired(
                partialFactorToken = authResult.multiFactor.partialFactorToken!!,
                requiredFactors = authResult.multiFactor.requiredFactors
                    .map { factor ->
                        AuthRequiredFactor(
                            factor = when (factor.factor) {
                                // A factor with a null type still gets an entry, typed Unknown, so
                                // the output list keeps one entry per API factor.
                                null -> AuthFactor.Unknown
                                ApiAuthFactor.Phone -> AuthFactor.Phone
                                ApiAuthFactor.Totp -> AuthFactor.Totp
                            },
                            identityValue = factor.identityValue,
                        )
                    },
            )

        } else {
            AuthResult.SessionConfirmed
        }
    }
}
