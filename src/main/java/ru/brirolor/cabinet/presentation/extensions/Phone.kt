package ru.brirolor.cabinet.presentation.extensions

/**
 * Shows an 11-digit number as "+7 (912) 345-67-89"; any other value is shown as it is.
 */
fun formatPhone(phone: String): String {
    val digits = phone.filter { it.isDigit() }
    if (digits.length != 11) return phone
    return "+${digits[0]} (${digits.substring(1, 4)}) ${digits.substring(4, 7)}-${digits.substring(7, 9)}-${digits.substring(9)}"
}
