/*
 * Runs navigation effects from the core store on the app-level router, with every command sent to
 * one MainAppRouter. Each event in an effect is cast to DefaultNavigationAction and executed.
 * After that, unless the event is Back, the messenger hides the current message. Stream errors are
 * only logged.
 */
package ru.brirolor.extern.common.navigation.domain

import io.reactivex.internal.observers.LambdaObserver
import ru.brirolor.cabinet.CabinetManager
import ru.brirolor.chat.ChatManager
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.messenger.store.Messenger
import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.navigation.cicerone.router.MainAppRouter
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.navigation.domain.store.NavigationCoreStore
import ru.brirolor.pinlock.PinManager
import timber.log.Timber

/**
 * It holds no state beyond its collaborators, and the managers are only passed to ScreensProvider
 * to build screens.
 */
class DefaultMainNavigationAsyncHandler constructor(
    private val messenger: Messenger<MessageState>,
    private val coreStore: NavigationCoreStore,
    private val screensProvider: ScreensProvider,
    private val chatManager: ChatManager,
    private val pinManager: PinManager,
    private val cabinetManager: CabinetManager,
    private val mainAppRouter: MainAppRouter
) : MainNavigationAsyncHandler {

    /**
     * Disposing the returned observer stops both navigation and message hiding; the cast assumes
     * subscribe returns a LambdaObserver.
     */
    override fun observeStoreEffects(): LambdaObserver<*> {
        return coreStore
            .observeCoreEffect()
            .subscribe(
                { effect ->
                    Timber.d("Handle navigation effect: $effect")
                    // Events run in list order. An event that is not a DefaultNavigationAction
                    // makes the cast throw, the error lambda logs it and the subscription ends.
                    effect.events.forEach { event ->
                        when (val action = event as DefaultNavigationAction) {
                            is DefaultNavigationAction.NavigateTo -> {
                                mainAppRouter.navigateTo(action.screen)
                            }
                            is DefaultNavigationAction.NewRoot -> {
                                mainAppRouter.newRootScreen(action.screen)
                            }
                            is DefaultNavigationAction.Replace -> {
                                mainAppRouter.replaceScreen(action.screen)
                            }
                            is DefaultNavigationAction.OpenActivity -> {
                                // With only one router, OpenActivity takes the same path as
                                // NavigateTo.
                                mainAppRouter.navigateTo(action.screen)
                            }
                            is DefaultNavigationAction.NewRootChain -> {
                                mainAppRouter.newRootChain(*action.screens.toTypedArray())
                            }
                            is DefaultNavigationAction.ChangeTab -> {
                                // ChangeTab and NewRoot both reset the main stack to the given
                                // screen.
                                mainAppRouter.newRootScreen(action.screen)
                            }
                            DefaultNavigationAction.Back -> {
                                mainAppRouter.exit()
                            }
                            DefaultNavigationAction.CloseCurrentFlow -> {
                                // This sends the same command as Back, but only Back skips
                                // hideMessage, so closing a flow still clears the message.
                                mainAppRouter.exit()
                            }
                            is DefaultNavigationAction.OpenChat -> {
                                mainAppRouter.navigateTo(screensProvider.chat(chatManager, action.launchMode))
                            }
                            DefaultNavigationAction.OpenPinSetup -> {
                                mainAppRouter.navigateTo(screensProvider.pinSetup(pinManager))
                            }
                            DefaultNavigationAction.OpenPinChange -> {
                                mainAppRouter.navigateTo(screensProvider.pinChange(pinManager))
                            }
                            DefaultNavigationAction.OpenCabinet -> {
                                mainAppRouter.navigateTo(screensProvider.cabinet(cabinetManager))
                            }
                        }

                        // Hide messages on any navigation except going back
                        if (event !is DefaultNavigationAction.Back) {
                            // This runs once per non-Back event and after that event's command.
                            // For example, an effect of [NavigateTo, Back, OpenCabinet] hides the
                            // message twice.
                            messenger.hideMessage()
                        }
                    }
                },
                { Timber.e(it) }
            ) as LambdaObserver<*>
    }
}
