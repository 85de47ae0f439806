/*
 * Parcelable set of flows that can start a confirmation, passed through fragment arguments. Four
 * cases are stateless objects, and one carries the requested second-factor toggle state.
 */
package ru.brirolor.cabinet.presentation.confirmationflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Содержит информацию о родительском флоу
 */
sealed class ConfirmationParentFlow : Parcelable {
    @Parcelize
    object ChangePhone : ConfirmationParentFlow()
    @Parcelize
    object ChangeEmail : ConfirmationParentFlow()
    @Parcelize
    object ChangePassword : ConfirmationParentFlow()
    @Parcelize
    object SetEmailAndPassword : ConfirmationParentFlow()

    /**
     * A data class, so the requested toggle value is written to and read from the parcel.
     */
    @Parcelize
    data class ChangeSecondFactorToggle(val newToggleState: Boolean) : ConfirmationParentFlow()
}
