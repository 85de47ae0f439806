/*
 * Turns navigation effects from the core store into Cicerone commands for a nested flow. Each
 * emitted effect holds a list of events, which run in order. Each event is cast to
 * DefaultNavigationAction and sent either to the flow's own router or to the main app router that
 * the flow router exposes. Chat, PIN and cabinet screens are built by ScreensProvider and always
 * open on the main router, and stream errors are only logged.
 */
package ru.brirolor.extern.common.navigation.domain

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import io.reactivex.internal.observers.LambdaObserver
import ru.brirolor.cabinet.CabinetManager
import ru.brirolor.chat.ChatManager
import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.navigation.cicerone.router.FlowRouter
import ru.brirolor.extern.common.navigation.cicerone.screens.FlowFragmentScreen
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.navigation.domain.store.NavigationCoreStore
import ru.brirolor.pinlock.PinManager
import timber.log.Timber

/**
 * flowRouter has two roles: it runs commands inside this flow, and through mainAppRouter it
 * reaches the app-level stack.
 */
class DefaultFlowNavigationAsyncHandler constructor(
    private val coreStore: NavigationCoreStore,
    private val screensProvider: ScreensProvider,
    private val chatManager: ChatManager,
    private val pinManager: PinManager,
    private val cabinetManager: CabinetManager,
    private val flowRouter: FlowRouter
) : FlowNavigationAsyncHandler {

    /**
     * Each call makes a new subscription, and disposing the returned observer stops the handling;
     * the cast assumes subscribe returns a LambdaObserver.
     */
    override fun observeStoreEffects(): LambdaObserver<*> {
        return coreStore
            .observeCoreEffect()
            .subscribe(
                { effect ->
                    Timber.d("Handle navigation effect: $effect")
                    // For [Back, NavigateTo(x)], the flow pops a screen before x is pushed. Any
                    // other event type makes the cast throw; the error goes to the logging lambda
                    // and the subscription ends.
                    effect.events.forEach { event ->
                        when (val action = event as DefaultNavigationAction) {
                            is DefaultNavigationAction.NavigateTo -> {
                                val screen = action.screen

                                // Flow and activity screens are opened by the main app router
                                val router: Router = if (screen is FlowFragmentScreen) {
                                    // This check comes first, so a FlowFragmentScreen opens on the
                                    // main stack even if it would also match the FragmentScreen
                                    // check.
                                    flowRouter.mainAppRouter
                                } else if (screen is ActivityScreen) {
                                    flowRouter.mainAppRouter
                                } else if (screen is FragmentScreen) {
                                    // A plain FragmentScreen, or any unmatched screen, stays on
                                    // this flow's stack.
                                    flowRouter
                                } else {
                                    flowRouter
                                }
                                router.navigateTo(screen)
                            }
                            is DefaultNavigationAction.NewRoot -> {
                                flowRouter.newRootScreen(action.screen)
                            }
                            is DefaultNavigationAction.Replace -> {
                                flowRouter.replaceScreen(action.screen)
                            }
                            is DefaultNavigationAction.OpenActivity -> {
                                flowRouter.mainAppRouter.navigateTo(action.screen)
                            }
                            is DefaultNavigationAction.NewRootChain -> {
                                // The first screen becomes the flow's new root and the rest are
                                // stacked on top in list order.
                                flowRouter.newRootChain(*action.screens.toTypedArray())
                            }
                            is DefaultNavigationAction.ChangeTab -> {
                                // Unlike NewRoot, this resets the whole main stack to the single
                                // given screen.
                                flowRouter.mainAppRouter.newRootScreen(action.screen)
                            }
                            DefaultNavigationAction.Back -> {
                                // Back steps within the flow, while CloseCurrentFlow exits on the
                                // main router and so leaves the flow itself.
                                flowRouter.exit()
                            }
                            DefaultNavigationAction.CloseCurrentFlow -> {
                                flowRouter.mainAppRouter.exit()
                            }
                            is DefaultNavigationAction.OpenChat -> {
                                flowRouter.mainAppRouter.navigateTo(
                                    screensProvider.chat(
                                        chatManager,
                                        action.launchMode
                                    )
                                )
                            }
                            DefaultNavigationAction.OpenPinSetup -> {
                                flowRouter.mainAppRouter.navigateTo(screensProvider.pinSetup(pinManager))
                            }
                            DefaultNavigationAction.OpenPinChange -> {
                                flowRouter.mainAppRouter.navigateTo(screensProvider.pinChange(pinManager))
                            }
                            DefaultNavigationAction.OpenCabinet -> {
                                flowRouter.mainAppRouter.navigateTo(screensProvider.cabinet(cabinetManager))
                            }
                        }
                    }
                },
                { Timber.e(it) }
            ) as LambdaObserver<*>
    }
}
