/*
 * Declares the cabinet's profile operations: reading user info and changing the phone, login,
 * password, personal names and second-factor setting. Every change except changeUserInfo requires
 * a ConfirmationState.Confirmed, as produced by AccountConfirmationInteractor. Phone and login
 * changes take two calls: an init call with the new value, then a continue call that carries only
 * the code, so the new value is not repeated there. Each call returns a BusinessResult with its
 * own error type.
 */
package ru.brirolor.cabinetcore.interactor

import ru.brirolor.cabinetcore.entity.BusinessResult
import ru.brirolor.cabinetcore.entity.ConfirmationState
import ru.brirolor.cabinetcore.entity.NewCredentials
import ru.brirolor.cabinetcore.entity.UserInfo
import ru.brirolor.cabinetcore.entity.errors.ChangePasswordError
import ru.brirolor.cabinetcore.entity.errors.ChangeSecondFactorStateError
import ru.brirolor.cabinetcore.entity.errors.ChangeUserInfoError
import ru.brirolor.cabinetcore.entity.errors.ContinueLoginChangeError
import ru.brirolor.cabinetcore.entity.errors.ContinuePhoneChangeError
import ru.brirolor.cabinetcore.entity.errors.InitLoginChangeError
import ru.brirolor.cabinetcore.entity.errors.InitPhoneChangeError
import ru.brirolor.cabinetcore.entity.errors.NetworkGeneralErrorType

interface UserInfoInteractor {

    suspend fun getUserInfo(): BusinessResult<UserInfo, NetworkGeneralErrorType>

    suspend fun initPhoneChange(
        phone: String,
        confirmation: ConfirmationState.Confirmed
    ): BusinessResult<Unit, InitPhoneChangeError>

    /**
     * Changes that touch credentials (phone, login, password) succeed with NewCredentials rather
     * than Unit.
     */
    suspend fun continuePhoneChange(
        code: String,
        confirmation: ConfirmationState.Confirmed
    ): BusinessResult<NewCredentials, ContinuePhoneChangeError>

    suspend fun initLoginChange(
        email: String,
        confirmation: ConfirmationState.Confirmed
    ): BusinessResult<Unit, InitLoginChangeError>

    suspend fun continueLoginChange(
        code: String,
        confirmation: ConfirmationState.Confirmed
    ): BusinessResult<NewCredentials, ContinueLoginChangeError>

    suspend fun changePassword(
        value: String,
        confirmation: ConfirmationState.Confirmed
    ): BusinessResult<NewCredentials, ChangePasswordError>

    suspend fun changeUserInfo(
        firstName: String?,
        lastName: String?,
        middleName: String?
    ): BusinessResult<Unit, ChangeUserInfoError>

    /**
     * Needs the same Confirmed precondition as the credential changes, but success carries no
     * data.
     */
    suspend fun changeSecondFactorState(
        enabled: Boolean,
        confirmation: ConfirmationState.Confirmed
    ): BusinessResult<Unit, ChangeSecondFactorStateError>
}
