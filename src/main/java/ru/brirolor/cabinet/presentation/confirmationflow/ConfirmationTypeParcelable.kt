/*
 * Parcelable choice of how an operation is confirmed: by password, or via an email address or
 * phone number that the instance carries.
 */
package ru.brirolor.cabinet.presentation.confirmationflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Модель выбранного типа подтверждения
 */
sealed class ConfirmationTypeParcelable : Parcelable {
    @Parcelize
    object Password : ConfirmationTypeParcelable()

    @Parcelize
    data class Email(val mail: String) : ConfirmationTypeParcelable()
    @Parcelize
    data class Phone(val phone: String) : ConfirmationTypeParcelable()
}
