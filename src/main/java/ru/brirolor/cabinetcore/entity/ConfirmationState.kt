package ru.brirolor.cabinetcore.entity

/**
 * Состояние подтверждения второго фактора.
 */
sealed class ConfirmationState {

    /**
     * Необходимо подтвердить!
     */
    object RequireConfirmation : ConfirmationState()

    /**
     * Подтверждено!
     */
    data class Confirmed(val ownershipPass: String) : ConfirmationState()
}
