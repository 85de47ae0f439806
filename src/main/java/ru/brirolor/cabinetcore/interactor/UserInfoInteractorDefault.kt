/*
 * Validates input locally, then calls the repository and returns its BusinessResult unchanged.
 * When local validation fails, an error is returned and the repository is never called. Every
 * operation that takes a Confirmed state passes its ownershipPass to the repository. When the
 * repository answers with that operation's InvalidOwnershipPass error, the method sets
 * repository.ownershipPass to null before returning the result.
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
import ru.brirolor.cabinetcore.network.model.enums.SecondFactorState
import ru.brirolor.cabinetcore.repository.Repository

/**
 * Default реализация [UserInfoInteractor]
 */
internal class UserInfoInteractorDefault(
    private val repository: Repository,
    private val validator: Validator
) : UserInfoInteractor {

    override suspend fun changePassword(
        password: String,
        confirmed: ConfirmationState.Confirmed
    ): BusinessResult<NewCredentials, ChangePasswordError> {
        when {
            // Only length is checked: a 5-character password returns WeakPassword without a
            // repository call, while 6 characters pass.
            password.length < 6 ->
                return BusinessResult.Error(ChangePasswordError.WeakPassword)
            else -> {}
        }

        return repository.changePassword(password, confirmed.ownershipPass).also {
            // The as? cast yields null for a success result, so only error values reach this
            // match.
            when ((it as? BusinessResult.Error)?.value) {
                // The stored pass is cleared only after the repository call has returned, as a
                // side effect, and the error result is still returned as is.
                ChangePasswordError.InvalidOwnershipPass -> repository.ownershipPass = null
                else -> {}
            }
        }
    }

    /**
     * Maps the Boolean to SecondFactorState.Enabled or Disabled, then clears ownershipPass on
     * InvalidOwnershipPass the same way changePassword does.
     */
    override suspend fun changeSecondFactorState(
        enabled: Boolean,
        confirmed: ConfirmationState.Confirmed
    ): BusinessResult<Unit, ChangeSecondFactorStateError> =
        repository.changeSecondFactorState(
            state = if (enabled) SecondFactorState.Enabled else SecondFactorState.Disabled,
            token = confirmed.ownershipPass
        ).also {
            when ((it as? BusinessResult.Error)?.value) {
                ChangeSecondFactorStateError.InvalidOwnershipPass -> repository.ownershipPass = null
                else -> {}
            }
        }

    override suspend fun changeUserInfo(
        firstName: String?,
        lastName: String?,
        middleName: String?
    ): BusinessResult<Unit, ChangeUserInfoError> {
        // A null name skips its check because let yields null, not false, and nameRegex ends in *,
        // so an empty string also passes. Any other character besides letters, hyphen, space or
        // apostrophe returns WrongFormat.
        if (
            firstName?.let { validator.nameRegex.matches(it) } == false ||
            lastName?.let { validator.nameRegex.matches(it) } == false ||
            middleName?.let { validator.nameRegex.matches(it) } == false
        ) {
            return BusinessResult.Error(ChangeUserInfoError.WrongFormat)
        }

        // Empty strings are sent as null and non-empty ones are trimmed. Each is*Changed flag is
        // true exactly when its argument is null or empty: firstName = "" sends null with
        // isFirstNameChanged = true, while " Ann " sends "Ann" with false.
        return repository.changeUserInfo(
            firstName = firstName?.takeIf { it.isNotEmpty() }?.trim(),
            lastName = lastName?.takeIf { it.isNotEmpty() }?.trim(),
            middleName = middleName?.takeIf { it.isNotEmpty() }?.trim(),
            isFirstNameChanged = firstName.isNullOrEmpty(),
            isLastNameChanged = lastName.isNullOrEmpty(),
            isMiddleNameChanged = middleName.isNullOrEmpty()
        )
    }

    override suspend fun continueLoginChange(
        recoveryCode: String,
        confirmed: ConfirmationState.Confirmed
    ): BusinessResult<NewCredentials, ContinueLoginChangeError> =
        repository.continueLoginChange(recoveryCode, confirmed.ownershipPass).also {
            when ((it as? BusinessResult.Error)?.value) {
                ContinueLoginChangeError.InvalidOwnershipPass -> repository.ownershipPass = null
                else -> {}
            }
        }

    override suspend fun continuePhoneChange(
        recoveryCode: String,
        confirmed: ConfirmationState.Confirmed
    ): BusinessResult<NewCredentials, ContinuePhoneChangeError> =
        repository.continuePhoneChange(recoveryCode, confirmed.ownershipPass).also {
            when ((it as? BusinessResult.Error)?.value) {
                ContinuePhoneChangeError.InvalidOwnershipPass -> repository.ownershipPass = null
                else -> {}
            }
        }

    override suspend fun getUserInfo(): BusinessResult<UserInfo, NetworkGeneralErrorType> =
        repository.getUserInfo()

    override suspend fun initLoginChange(
        email: String,
        confirmed: ConfirmationState.Confirmed
    ): BusinessResult<Unit, InitLoginChangeError> {
        // Format is checked first, so an address that fails emailRegex returns WrongFormat even if
        // it also matches konturEmailRegex. Only well-formed addresses can reach
        // KonturEmailImpossible.
        when {
            !validator.emailRegex.matches(email) ->
                return BusinessResult.Error(InitLoginChangeError.WrongFormat)
            validator.konturEmailRegex.matches(email) ->
                return BusinessResult.Error(InitLoginChangeError.KonturEmailImpossible)
            else -> {}
        }

        return repository.initLoginChange(email, confirmed.ownershipPass).also {
            when ((it as? BusinessResult.Error)?.value) {
                InitLoginChangeError.InvalidOwnershipPass -> repository.ownershipPass = null
                else -> {}
            }
        }
    }

    override suspend fun initPhoneChange(
        phone: String,
        confirmed: ConfirmationState.Confirmed
    ): BusinessResult<Unit, InitPhoneChangeError> {
        // The phone must pass isPhoneValid: 10 to 15 characters, all of them digits.
        if (!validator.isPhoneValid(phone)) {
            return BusinessResult.Error(InitPhoneChangeError.WrongFormat)
        }

        return repository.initPhoneChange(phone, confirmed.ownershipPass).also {
            when ((it as? BusinessResult.Error)?.value) {
                InitPhoneChangeError.InvalidOwnershipPass -> repository.ownershipPass = null
                else -> {}
            }
        }
    }
}
