package ru.brirolor.cabinetcore.entity

/**
 * Модель содержит основную информацию пользователя.
 */
data class UserInfo(
        val userId: String,
        val firstName: String,
        val lastName: String,
        val middleName: String,
        val email: String?,
        val isPasswordSet: Boolean,
        val phone: String?,
        val isSecondFactorSet: Boolean,
        val isEmployee: Boolean
) {
    /**
     * First, middle and last name joined by spaces, empty parts left out.
     */
    val fullName: String
        get() = listOf(firstName, middleName, lastName).filter { it.isNotEmpty() }.joinToString(separator = " ")
}
