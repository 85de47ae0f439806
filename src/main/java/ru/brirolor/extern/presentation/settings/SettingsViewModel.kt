/*
 * Backs the settings screen with observable fields for the user's display name, the active
 * account's name and requisites, the biometric flags and the decrypted-contents option. The init
 * block fills each field once from the pin manager, the store state and session preferences. It
 * then subscribes to three streams: the active account, later store states and user-name change
 * signals. Each subscription is passed to disposeLater so it ends with the view model, and errors
 * go to dataErrorHandler.
 */
package ru.brirolor.extern.presentation.settings

import androidx.databinding.ObservableBoolean
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.brirolor.cabinet.CabinetManager
import ru.brirolor.extern.coordinator.AccountCoordinator
import ru.brirolor.extern.extensions.getString
import ru.brirolor.extern.extensions.observeOnUi
import ru.brirolor.extern.interactor.SessionInteractor
import ru.brirolor.extern.interactor.UserInteractor
import ru.brirolor.extern.presentation.base.BaseViewModel
import ru.brirolor.extern.presentation.common.DataErrorHandler
import ru.brirolor.extern.repository.DataFetchStrategy
import ru.brirolor.extern.store.Store
import ru.brirolor.extern.store.options.OptionsAction
import ru.brirolor.livedata.ObservableString
import ru.brirolor.messenger.Messenger
import ru.brirolor.pinlock.PinManager
import com.github.terrakok.cicerone.Router

class SettingsViewModel(
        private val router: Router,
        private val messenger: Messenger,
        private val pinManager: PinManager,
        private val cabinetManager: CabinetManager,
        private val dataErrorHandler: DataErrorHandler,
        private val sessionInteractor: SessionInteractor,
        private val accountCoordinator: AccountCoordinator,
        private val userInteractor: UserInteractor,
        private val userNameChangedSharedModel: UserNameChangedSharedModel,
        private val store: Store
) : BaseViewModel() {

    /**
     * Built only through setUserName: from preferences at start, then from remote user fetches.
     */
    val userName = ObservableString()
    val accountName = ObservableString()
    val accountRequisites = ObservableString()

    /**
     * Both biometric flags are read once at construction, and no subscription here updates them.
     */
    val isFingerprintCheckActive = ObservableBoolean()
    val isFingerprintCheckSupported = ObservableBoolean()
    val isDocumentsEnableDecryptedContents = ObservableBoolean()

    init {
        isFingerprintCheckActive.set(pinManager.isBiometricActive())
        isFingerprintCheckSupported.set(pinManager.isBiometricSupported())

        // Seeds the flag from the store's current state before the refresh request below.
        val state = store.state
        if (isDocumentsEnableDecryptedContents.get() != state.isDecryptedContentsEnabled){
            isDocumentsEnableDecryptedContents.set(state.isDecryptedContentsEnabled)
        }
        // Asks the store to reload the option, and any new value reaches the flag through the
        // observeState subscription below.
        store.proceed(OptionsAction.GetEnableDecryptedContents)

        // Shows the cached name at once, because the remote fetch below runs only after a change
        // signal.
        setUserName(
                sessionInteractor.sessionRepository.preferences.getString("user_name"),
                sessionInteractor.sessionRepository.preferences.getString("user_surname")
        )
        // Account errors also show a snackbar, while the other streams only pass errors to the
        // handler.
        accountCoordinator.getActiveAccount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { aggregate ->
                    accountName.set(aggregate.name)
                    accountRequisites.set(aggregate.requisites)
                },
                { dataErrorHandler.handle(it, messenger::showSnackbar) }
            )
            .let(::disposeLater)

        // Keeps the flag in step with later store states, delivered on the UI thread.
        store.observeState().observeOnUi()
            .subscribe(
            { newState ->
                if (isDocumentsEnableDecryptedContents.get() != newState.isDecryptedContentsEnabled){
                    isDocumentsEnableDecryptedContents.set(newState.isDecryptedContentsEnabled)
                }
                },
                { dataErrorHandler.handle(it) }
            )
            .let(::disposeLater)
        // Every signal triggers a fresh remote fetch of the user. A failed fetch is handled and
        // skipped, so later signals fetch again.
        userNameChangedSharedModel.userNameChangeSubject
                .flatMapMaybe {
                    userInteractor.getUser(DataFetchStrategy.Remote).toMaybe()
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError { dataErrorHandler.handle(it) }
                            .onErrorComplete()
                }
                .observeOnUi()
                .subscribe(
                        { user -> setUserName(user.name, user.surname) },
                        { dataErrorHandler.handle(it) }
                )
                .let(::disposeLater)
    }

    /**
     * trim drops the separating space when a part is empty, so ("Anna", "") gives "Anna".
     */
    fun setUserName(name: String?, surname: String?) {
        userName.set("$name $surname".trim())
    }

}
