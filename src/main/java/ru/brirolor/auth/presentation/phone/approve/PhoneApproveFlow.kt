/*
 * Serializable reason for approving a phone number: a plain login, or a multi-factor step that
 * carries a partial factor token.
 */
package ru.brirolor.auth.presentation.phone.approve

import java.io.Serializable

sealed class PhoneApproveFlow : Serializable {
    abstract val phone: String

    class Login(override val phone: String) : PhoneApproveFlow()

    class MultiFactor(
        override val phone: String,
        val partialFactorToken: String
    ) : PhoneApproveFlow()
}
