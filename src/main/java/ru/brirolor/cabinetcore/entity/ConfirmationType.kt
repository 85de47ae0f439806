package ru.brirolor.cabinetcore.entity

/**
 * Типы второго фактора.
 */
sealed class ConfirmationType {

    /**
     * Подтверждение с помощью пароля.
     */
    object Password : ConfirmationType()

    /**
     * Подтверждение с помощью телефона.
     */
    data class Phone(val phone: String?) : ConfirmationType()

    /**
     * Подтверждение с помощью емайла.
     */
    data class Email(val mail: String?) : ConfirmationType()
}
