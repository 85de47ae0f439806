/*
 * Runs the side effects of the settings screen: it takes the effects the global store emits, keeps
 * only SettingsCoreEffect values, and runs a handler for each one. Every handler reports its
 * outcome back through store.proceed as a SettingsAction. Initialisation reads the active account,
 * the account list, the user, the decrypted-contents option and the biometric flags one after
 * another, then merges them into a single SetSettingsState. Repository failures become
 * NetworkResult.Error values, but cancellation is rethrown so the coroutine can stop.
 */
package ru.brirolor.extern.store.settings

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.rx2.await

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.extern.common.shared.repository.AccountRepository
import ru.brirolor.extern.common.shared.repository.DataFetchStrategy
import ru.brirolor.extern.common.shared.repository.OptionInteractor
import ru.brirolor.extern.common.shared.repository.model.Account
import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler
import ru.brirolor.extern.common.shared.store.global.GlobalCoreStore
import ru.brirolor.extern.entity.User
import ru.brirolor.extern.repository.UserRepository
import ru.brirolor.extern.store.options.OptionsAction
import ru.brirolor.extern.store.settings.SettingsAction.SetFingerprintCheckActive
import ru.brirolor.extern.store.settings.SettingsAction.SetSettingsState
import ru.brirolor.extern.store.settings.SettingsAction.SetUserData
import ru.brirolor.extern.store.settings.SettingsCoreEffect.GetUserInfo
import ru.brirolor.extern.store.settings.SettingsCoreEffect.InitSettingsState
import ru.brirolor.extern.store.settings.SettingsCoreEffect.ToggleFingerprintAvailability
import ru.brirolor.pinlock.PinManager

/**
 * Обработчик асинхронных сайд-эффектов [SettingsCoreEffect]
 *
 * @param store стор, которому перенаправляется [SettingsAction]
 * для обновления состояния [SettingsState] в соответствии с эффектами
 */
class DefaultSettingsAsyncHandler(
    private val store: GlobalCoreStore,
    private val sessionRepository: SessionRepository,
    private val accountRepository: AccountRepository,
    private val pinManager: PinManager,
    private val userRepository: UserRepository,
    private val optionInteractor: OptionInteractor,
) : SettingsAsyncHandler {

    /**
     * Effects of any other type are dropped by filterIsInstance, and each settings effect is
     * routed by the when below to one handler.
     */
    override fun observeStoreEffects(): Flow<Unit> {
        return store
            .observeCoreEffect()
            .filterIsInstance<SettingsCoreEffect>()
            .mapEffects { effect ->
                when (effect) {
                    InitSettingsState ->
                        handleInitSettingsState()
                    ToggleFingerprintAvailability ->
                        handleToggleFingerprintAvailability()
                    GetUserInfo ->
                        handleGetUserInfo()
                }
            }
    }

    /**
     * Загрузка состояния настроек и передача его в стор
     */
    private suspend fun handleInitSettingsState() {
        store.proceed(initSettingsState())
    }

    /**
     * Переключение проверки по отпечатку пальца на противоположное значение
     */
    private fun handleToggleFingerprintAvailability() {
        // The requested value is the opposite of the state read at call time, so true requests
        // false. The store gets whatever value PinManager passes to onComplete, not the requested
        // one.
        pinManager.setBiometricActive(
            onComplete = { isActive ->
                store.proceed(SetFingerprintCheckActive(isActive))
            },
            active = pinManager.isBiometricActive().not()
        )
    }

    /**
     * Загрузка информации о пользователе и передача её в стор
     */
    private suspend fun handleGetUserInfo() {
        // Does the same remote fetch as getUserInfo, but sends the result to the store as
        // SetUserData instead of returning it.
        val userData: NetworkResult<User> = try {
            val user = userRepository.getUserRemote().await()
            NetworkResult.Success(user)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            NetworkResult.Error(ex)
        }
        store.proceed(SetUserData(userData))
    }

    /**
     * Вспомогательный метод для эффекта загрузки [SettingsState] из хранилищ данных
     *
     * @return [SetSettingsState]
     */
    suspend fun initSettingsState(): SettingsAction {

        // Each call is awaited before the next one starts, so the total time is the sum of all of
        // them. The active account comes from local storage, while the account list and the user
        // are fetched remotely.
        val activeAccount = getActiveAccount()
        val accounts = getAccounts(DataFetchStrategy.Remote)
        val userInfo = getUserInfo()
        // Besides returning the flag, this call also dispatches an options action to the store, so
        // options state is updated as part of settings initialisation.
        val hasEncryptedDocuments = getEnableDecryptedContents()
        val fingerprintCheckActive = pinManager.isBiometricActive()
        val fingerprintCheckSupported = pinManager.isBiometricSupported()
        // The arguments are positional, so their order must match SetSettingsState's parameters.
        // Swapping the two fingerprint Booleans would still compile.
        val initState = SetSettingsState(
            activeAccount,
            accounts,
            userInfo,
            fingerprintCheckActive,
            fingerprintCheckSupported,
            hasEncryptedDocuments
        )

        return initState
    }

    /**
     * Получение списка аккаунтов
     *
     * @param fetchStrategy стратегия извлечения аккаунтов
     * @return результат выполнения, в случае успеха содержит [NetworkResult.Success] список [Account]
     */
    suspend fun getAccounts(fetchStrategy: DataFetchStrategy): NetworkResult<List<Account>> {
        return try {
            val accounts = accountRepository.getAccounts(fetchStrategy).await()
            NetworkResult.Success(accounts)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            NetworkResult.Error(ex)
        }
    }

    /**
     * Получение активного аккаунта пользователя
     *
     * @return результат выполнения, в случае успеха содержит [NetworkResult.Success] аккаунт [Account]
     */
    suspend fun getActiveAccount(): NetworkResult<Account> {
        return try {
            // The account id comes from the session and is resolved with the Local strategy only,
            // so no network request is made here.
            val account = accountRepository.getAccount(sessionRepository.getAccountId(), DataFetchStrategy.Local).await()
            NetworkResult.Success(account)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            NetworkResult.Error(ex)
        }
    }

    /**
     * This method has no try/catch, so a failure from the option lookup reaches the caller, and
     * initSettingsState then ends without producing a state. On success, the value is sent to the
     * store as HandleGetEnableDecryptedContents before it is returned.
     */
    suspend fun getEnableDecryptedContents(): Boolean {
        val enableDecryptedContents = optionInteractor.getEnableDecryptedContents().await()
        store.proceed(OptionsAction.HandleGetEnableDecryptedContents(enableDecryptedContents))
        return enableDecryptedContents
    }

    /**
     * Получение информации о пользователе
     *
     * @return результат выполнения, в случае успеха содержит [NetworkResult.Success] информацию о пользователе [User]
     */
    suspend fun getUserInfo(): NetworkResult<User> {
        // Failures, including network errors, come back as NetworkResult.Error instead of being
        // thrown.
        return try {
            val user = userRepository.getUserRemote().await()
            NetworkResult.Success(user)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            NetworkResult.Error(ex)
        }
    }
}
