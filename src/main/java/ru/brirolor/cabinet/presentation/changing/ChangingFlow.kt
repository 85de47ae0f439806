/*
 * Four constants naming which account details a change flow updates.
 */
package ru.brirolor.cabinet.presentation.changing

internal enum class ChangingFlow {
    Password,
    Email,
    Phone,
    EmailAndPassword
}
