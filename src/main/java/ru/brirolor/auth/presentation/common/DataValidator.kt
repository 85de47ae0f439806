/*
 * Checks mobile numbers by length and prefix only, for example "+79161234567" (12 characters) or
 * "89161234567" (11), and offers a regex that matches every non-digit.
 */
package ru.brirolor.auth.presentation.common

class DataValidator {

    companion object {
        fun isValidMobilePhone(phone: String): Boolean {
            return when {
                phone.length == 12 -> phone.startsWith("+7")
                phone.length == 11 -> phone.startsWith("7") || phone.startsWith("8")
                else -> false
            }
        }
    }

    val mobilePhoneReplacePattern = Regex("""[^\d]""")
}
