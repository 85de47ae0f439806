package ru.brirolor.auth.presentation

/**
 * The sign-in screens. Presenters name them by the companion's names, BaseFragment by the
 * constants; both name the same values.
 */
enum class Screens {
    AUTH, LOGIN_BY_PASS, LOGIN_BY_PHONE, RESTORE_PASS, APPROVE, OPEN_WEB,
    TOTP_COME, TOTP_ENTER_CODE, TOTP_BAN, TOTP_REFUSE;

    companion object {
        val Auth = AUTH
        val LoginByPassword = LOGIN_BY_PASS
        val LoginByPhone = LOGIN_BY_PHONE
        val RestorePassword = RESTORE_PASS
        val ApprovePhone = APPROVE
        val ExternalUrl = OPEN_WEB
        val Totp = TOTP_COME
        val TotpEnterCode = TOTP_ENTER_CODE
        val TotpBan = TOTP_BAN
        val TotpCancel = TOTP_REFUSE
    }
}
