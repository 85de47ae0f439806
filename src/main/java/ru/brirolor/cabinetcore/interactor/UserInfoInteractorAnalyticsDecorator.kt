/*
 * Wraps the default user-info interactor so that each change operation also reports its outcome to
 * CabinetAnalytics, while reading user info passes straight through. Each change method hands
 * three things to logToAnalyticsDecoration: its delegate call, a mapper from error to label, and
 * an analytics action. That helper runs the call and reports success or a business error, or
 * reports and rethrows anything thrown. The delegate's result is returned unchanged, so callers
 * get the same values they would get without the wrapper. No state is kept beyond the delegate and
 * the analytics sink, so the methods can be called in any order.
 */
package ru.brirolor.cabinetcore.interactor

import ru.brirolor.cabinetcore.CabinetAnalytics
import ru.brirolor.cabinetcore.CabinetAnalyticsChangeAction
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

/**
 * Takes the concrete default interactor, so this decorator can wrap only that implementation and
 * not another decorator.
 */
internal class UserInfoInteractorAnalyticsDecorator(
    userInfoInteractor: UserInfoInteractorDefault,
    private val analytics: CabinetAnalytics
) : UserInfoInteractor {
    /**
     * Stored under the interface type, so every call below goes through the UserInfoInteractor
     * contract and not through members that only the default class has.
     */
    private val userInfoInteractor: UserInfoInteractor = userInfoInteractor

    /**
     * The when has no else branch and is used as a value, so adding a ChangePasswordError subclass
     * stops this from compiling until the new subclass gets a label.
     */
    override suspend fun changePassword(
        password: String,
        confirmedConfirmation: ConfirmationState.Confirmed
    ): BusinessResult<NewCredentials, ChangePasswordError> = logToAnalyticsDecoration(
        function = {
            userInfoInteractor.changePassword(
                password,
                confirmedConfirmation
            )
        },
        onBusinessError = {
            val errorMessage = when (it) {
                is ChangePasswordError.WeakPassword -> "WeakPassword"
                is ChangePasswordError.SamePassword -> "SamePassword"
                is ChangePasswordError.InvalidOwnershipPass -> "InvalidOwnershipPass"
                is ChangePasswordError.WrongFormat -> "WrongFormat"
                is ChangePasswordError.GeneralServerError -> "GeneralServerError"
            }
            analytics.trackChangeError(CabinetAnalyticsChangeAction.PASSWORD, errorMessage)
        },
        action = CabinetAnalyticsChangeAction.PASSWORD
    )

    /**
     * Both success and errors are reported under TWO_FACTOR_AUTH, and the isEnabled flag itself is
     * never sent to analytics.
     */
    override suspend fun changeSecondFactorState(
        isEnabled: Boolean,
        confirmedConfirmation: ConfirmationState.Confirmed
    ): BusinessResult<Unit, ChangeSecondFactorStateError> = logToAnalyticsDecoration(
        function = { userInfoInteractor.changeSecondFactorState(isEnabled, confirmedConfirmation) },
        onBusinessError = {
            val errorMessage = when (it) {
                is ChangeSecondFactorStateError.InvalidOwnershipPass -> "InvalidOwnershipPass"
                is ChangeSecondFactorStateError.GeneralServerError -> "GeneralServerError"
            }
            analytics.trackChangeError(CabinetAnalyticsChangeAction.TWO_FACTOR_AUTH, errorMessage)
        },
        action = CabinetAnalyticsChangeAction.TWO_FACTOR_AUTH
    )

    /**
     * Only WrongFormat and GeneralServerError can be labelled here, and null names are forwarded
     * to the delegate as they are.
     */
    override suspend fun changeUserInfo(
        newFirstName: String?,
        newMiddleName: String?,
        newLastName: String?
    ): BusinessResult<Unit, ChangeUserInfoError> = logToAnalyticsDecoration(
        function = { userInfoInteractor.changeUserInfo(newFirstName, newLastName, newMiddleName) },
        onBusinessError = {
            val errorMessage = when (it) {
                is ChangeUserInfoError.WrongFormat -> "WrongFormat"
                is ChangeUserInfoError.GeneralServerError -> "GeneralServerError"
            }
            analytics.trackChangeError(CabinetAnalyticsChangeAction.USER_INFO, errorMessage)
        },
        action = CabinetAnalyticsChangeAction.USER_INFO
    )

    /**
     * For example, a rejected code ends up as trackChangeError(EMAIL_COMMIT, "WrongCode"), and no
     * success event is sent for that call.
     */
    override suspend fun continueLoginChange(
        approveKey: String,
        confirmedConfirmation: ConfirmationState.Confirmed
    ): BusinessResult<NewCredentials, ContinueLoginChangeError> = logToAnalyticsDecoration(
        function = { userInfoInteractor.continueLoginChange(approveKey, confirmedConfirmation) },
        onBusinessError = {
            val errorMessage = when (it) {
                is ContinueLoginChangeError.WrongCode -> "WrongCode"
                is ContinueLoginChangeError.TooManyIncorrectAttempts -> "TooManyIncorrectAttempts"
                is ContinueLoginChangeError.InvalidOwnershipPass -> "InvalidOwnershipPass"
                is ContinueLoginChangeError.WrongFormat -> "WrongFormat"
                is ContinueLoginChangeError.GeneralServerError -> "GeneralServerError"
            }
            analytics.trackChangeError(CabinetAnalyticsChangeAction.EMAIL_COMMIT, errorMessage)
        },
        action = CabinetAnalyticsChangeAction.EMAIL_COMMIT
    )

    /**
     * The same five labels as the login commit are used, but all of them are reported under
     * PHONE_COMMIT.
     */
    override suspend fun continuePhoneChange(
        approveKey: String,
        confirmedConfirmation: ConfirmationState.Confirmed
    ): BusinessResult<NewCredentials, ContinuePhoneChangeError> = logToAnalyticsDecoration(
        function = { userInfoInteractor.continuePhoneChange(approveKey, confirmedConfirmation) },
        onBusinessError = {
            val errorMessage = when (it) {
                is ContinuePhoneChangeError.WrongFormat -> "WrongFormat"
                is ContinuePhoneChangeError.TooManyIncorrectAttempts -> "TooManyIncorrectAttempts"
                is ContinuePhoneChangeError.InvalidOwnershipPass -> "InvalidOwnershipPass"
                is ContinuePhoneChangeError.WrongCode -> "WrongCode"
                is ContinuePhoneChangeError.GeneralServerError -> "GeneralServerError"
            }
            analytics.trackChangeError(CabinetAnalyticsChangeAction.PHONE_COMMIT, errorMessage)
        },
        action = CabinetAnalyticsChangeAction.PHONE_COMMIT
    )

    /**
     * Reading is not a change, so it bypasses logToAnalyticsDecoration, and no analytics event is
     * sent even when the result is an error.
     */
    override suspend fun getUserInfo(): BusinessResult<UserInfo, NetworkGeneralErrorType> = userInfoInteractor.getUserInfo()

    /**
     * The mapper reports business errors under EMAIL_INIT, while success and thrown exceptions are
     * reported with the action argument given at the end of this call.
     */
    override suspend fun initLoginChange(
        login: String,
        confirmedConfirmation: ConfirmationState.Confirmed
    ): BusinessResult<Unit, InitLoginChangeError> = logToAnalyticsDecoration(
        function = { userInfoInteractor.initLoginChange(login, confirmedConfirmation) },
        onBusinessError = {
            val errorMessage = when (it) {
                is InitLoginChangeError.TooFast -> "TooFast"
                is InitLoginChangeError.LoginNotUnique -> "LoginNotUnique"
                is InitLoginChangeError.InvalidOwnershipPass -> "InvalidOwnershipPass"
                is InitLoginChangeError.TooManyIncorrectAttempts -> "TooManyIncorrectAttempts"
                is InitLoginChangeError.SameLogin -> "SameLogin"
                is InitLoginChangeError.WrongFormat -> "WrongFormat"
                is InitLoginChangeError.KonturEmailImpossible -> "KonturEmailImpossible"
                is InitLoginChangeError.GeneralServerError -> "GeneralServerError"
            }
            analytics.trackChangeError(CabinetAnalyticsChangeAction.EMAIL_INIT, errorMessage)
        },
        action = CabinetAnalyticsChangeAction.EMAIL_COMMIT
    )

    /**
     * The mapper reports business errors under PHONE_INIT, while success and thrown exceptions are
     * reported with the action argument given at the end of this call.
     */
    override suspend fun initPhoneChange(
        phone: String,
        confirmedConfirmation: ConfirmationState.Confirmed
    ): BusinessResult<Unit, InitPhoneChangeError> = logToAnalyticsDecoration(
        function = { userInfoInteractor.initPhoneChange(phone, confirmedConfirmation) },
        onBusinessError = {
            val errorMessage = when (it) {
                is InitPhoneChangeError.TooFast -> "TooFast"
                is InitPhoneChangeError.PhoneNotUnique -> "PhoneNotUnique"
                is InitPhoneChangeError.WrongFormat -> "WrongFormat"
                is InitPhoneChangeError.InvalidOwnershipPass -> "InvalidOwnershipPass"
                is InitPhoneChangeError.SamePhone -> "SamePhone"
                is InitPhoneChangeError.TooManyIncorrectAttempts -> "TooManyIncorrectAttempts"
                is InitPhoneChangeError.GeneralServerError -> "GeneralServerError"
            }
            analytics.trackChangeError(CabinetAnalyticsChangeAction.PHONE_INIT, errorMessage)
        },
        action = CabinetAnalyticsChangeAction.PHONE_COMMIT
    )

    /**
     * The helper is generic over the delegate's success and error types, so one helper serves
     * every change method. onBusinessError receives the unwrapped error value and reports its own
     * label, while action is used only for success and thrown failures.
     */
    suspend fun <SuccessValue : Any, ErrorValue : Any> logToAnalyticsDecoration(
        function: suspend () -> BusinessResult<SuccessValue, ErrorValue>,
        onBusinessError: (ErrorValue) -> Unit,
        action: CabinetAnalyticsChangeAction
    ): BusinessResult<SuccessValue, ErrorValue> {
        return try {
            // The delegate runs exactly once, and analytics is called only after it returns or
            // throws.
            val result = function()
            // On Success, trackSuccessChange(action) is called. On Error, result.value goes to the
            // mapper, which calls trackChangeError itself with its own action.
            when (result) {
                is BusinessResult.Success -> analytics.trackSuccessChange(action)
                is BusinessResult.Error -> onBusinessError(result.value)
            }
            // The result is returned as the delegate produced it, so analytics never changes what
            // the caller receives.
            result
        }
        catch (e: Throwable) {
            // Any Throwable lands here, whether it comes from the delegate or from the analytics
            // calls inside the try, and it is reported with the action.
            analytics.trackChangeUnknownError(action, e)
            // The exception is rethrown unchanged, so the caller sees the same failure it would
            // see without the decorator.
            throw e
        }
    }
}
