/*
 * Holds regular expressions and a phone check that the interactor uses to reject input before
 * calling the repository.
 */
package ru.brirolor.cabinetcore.interactor

class Validator {

    val emailRegex: Regex = Regex("..*@..*\\...*")
    val nameRegex: Regex = Regex("[a-zA-Zа-яА-ЯёЁ\\- ']*")
    val onlyDigitsRegex: Regex = Regex("[0-9]+")
    val konturEmailRegex : Regex = Regex(".*@(skbkontur|kontur)\\..*")

    /**
     * 10 to 15 digits only, so a leading plus fails.
     */
    fun isPhoneValid(phone: String): Boolean =
        phone.length in (10..(16 - 1)) &&
            onlyDigitsRegex.matches(phone)
}
