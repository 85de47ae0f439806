/*
 * Turns account ownership checks into ConfirmationState.Confirmed values that callers can hand to
 * later protected operations. Email and phone checks take two steps: an init call asks the
 * repository to send a code, then the matching continue call passes the same address together with
 * that code. The password check takes a single call. Each confirming method maps a repository
 * success into Confirmed and passes its ConfirmationError through unchanged. The most recent pass
 * is read back from the repository's ownershipPass.
 */
package ru.brirolor.cabinetcore.interactor

import ru.brirolor.cabinetcore.entity.BusinessResult
import ru.brirolor.cabinetcore.entity.ConfirmationState
import ru.brirolor.cabinetcore.entity.errors.ConfirmationError
import ru.brirolor.cabinetcore.entity.errors.InitConfirmationError
import ru.brirolor.cabinetcore.repository.OwnershipPassCache
import ru.brirolor.cabinetcore.repository.Repository

class AccountConfirmationInteractor(
    @JvmField val repository: Repository,
    @JvmField val validator: Validator
) {

    /**
     * Needs no preceding init call; the repository's success value becomes the Confirmed payload.
     */
    suspend fun confirmOwnershipByPassword(password: String): BusinessResult<ConfirmationState.Confirmed, ConfirmationError> {
        return repository.confirmOwnershipByPassword(password)
            .transform(
                transformSuccess = { ConfirmationState.Confirmed(it) },
                transformError = { it }
            )
    }

    suspend fun continueOwnershipConfirmationByEmail(
        email: String,
        code: String
    ): BusinessResult<ConfirmationState.Confirmed, ConfirmationError> {
        // The identity error mapping keeps the repository's ConfirmationError as the result's
        // error type.
        return repository.confirmOwnershipByEmail(email, code).transform(
            transformSuccess = { ConfirmationState.Confirmed(it) },
            transformError = { it }
        )
    }

    suspend fun continueOwnershipConfirmationByPhone(
        phone: String,
        code: String
    ): BusinessResult<ConfirmationState.Confirmed, ConfirmationError> {
        return repository.confirmOwnershipByPhone(phone, code).transform(
            transformSuccess = { ConfirmationState.Confirmed(it) },
            transformError = { it }
        )
    }

    /**
     * Sends the ownership code to the e-mail; continueOwnershipConfirmationByEmail takes it.
     */
    suspend fun initConfirmationByEmail(email: String): BusinessResult<Unit, InitConfirmationError> =
        repository.initOwnershipConfirmationByEmail(email)

    /**
     * Sends the ownership code by SMS; continueOwnershipConfirmationByPhone takes it.
     */
    suspend fun initConfirmationByPhone(phone: String): BusinessResult<Unit, InitConfirmationError> =
        repository.initOwnershipConfirmationByPhone(phone)

    /**
     * The last confirmed pass with the time it was received, or null.
     */
    fun getOwnershipPass(): OwnershipPassCache? = repository.ownershipPass
}
