/*
 * Builds the feedback screen component. It fills a per-component Toothpick scope with the screen
 * args, the optional state keeper, one store instance under two interfaces and an async handler,
 * then starts collecting effects. Each UI call becomes a FeedbackAction passed to the store's
 * proceed, and state and launched effects are read back from the store's flows. The back button
 * sends a close action, and a CloseFeedback navigation effect calls dismiss. All bindings are
 * installed in init, before anything resolves the store.
 */
package ru.brirolor.extern.common.feedback.domain.decompose

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.statekeeper.StateKeeper

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.brirolor.extern.common.baseFeature.disposableScope.cancelableCoroutineScope
import ru.brirolor.extern.common.baseFeature.disposableScope.decomposeDiScope
import ru.brirolor.extern.common.baseFeature.extensions.customBackHandler
import ru.brirolor.extern.common.baseFeature.extensions.installModule
import ru.brirolor.extern.common.feedback.FeedbackArgs
import ru.brirolor.extern.common.feedback.domain.DefaultFeedbackAsyncHandler
import ru.brirolor.extern.common.feedback.domain.FeedbackAction
import ru.brirolor.extern.common.feedback.domain.FeedbackAsyncHandler
import ru.brirolor.extern.common.feedback.domain.FeedbackState
import ru.brirolor.extern.common.feedback.domain.FeedbackUiEffect
import ru.brirolor.extern.common.feedback.domain.store.DefaultFeedbackStore
import ru.brirolor.extern.common.feedback.domain.store.FeedbackCoreStore
import ru.brirolor.extern.common.feedback.domain.store.FeedbackStore

import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.extension.getInstance

class DefaultFeedbackComponent internal constructor(
    componentContext: ComponentContext,
    private val dismiss: () -> Unit,
    private val args: FeedbackArgs,
    scope: Scope,
) : ComponentContext by componentContext,
    FeedbackComponent {

    /**
     * Declared above init because init reads it; property initializers and init blocks run in
     * source order.
     */
    private val diScope = decomposeDiScope(componentContext, scope)

    init {
        val cancelableScope = cancelableCoroutineScope(componentContext)
        val currentScope = diScope.scope

        installModule(currentScope) { bind<FeedbackArgs>() toInstance args }
        // The state keeper is bound only when the context has one, so nothing in this scope can
        // rely on it being present.
        componentContext.stateKeeper?.apply { installModule(currentScope) { bind<StateKeeper>() toInstance this@apply } }

        // Both store interfaces resolve to the same DefaultFeedbackStore instance
        val storeInstance = currentScope.getInstance(DefaultFeedbackStore::class.java)
        // Binding the single resolved instance under both interfaces keeps core logic and UI
        // actions on one shared state.
        val storeModule = object : Module() {}
        storeModule.bind<FeedbackCoreStore>() toInstance (storeInstance as FeedbackCoreStore)
        storeModule.bind<FeedbackStore>() toInstance (storeInstance as FeedbackStore)
        currentScope.installModules(storeModule)

        installModule(currentScope) {
            // Singleton within this scope, so the handler fetched below is the one instance that
            // scope hands out.
            bind<FeedbackAsyncHandler>().toClass(DefaultFeedbackAsyncHandler::class).singleton()
        }

        val asyncHandler = currentScope.getInstance<FeedbackAsyncHandler>()
        with(asyncHandler) {
            // Collection lives in the cancelable scope, so it stops when that scope is cancelled.
            observeStoreEffects().launchIn(cancelableScope.coroutineScope)
        }
        store.observeUiEffect()
            .filterIsInstance<FeedbackUiEffect.Navigation>()
            .onEach {
                // Only CloseFeedback dismisses the screen; other navigation effects are dropped
                // here.
                if (it == FeedbackUiEffect.Navigation.CloseFeedback) dismiss()
            }
            .launchIn(cancelableScope.coroutineScope)

        componentContext.backHandler.customBackHandler(::feedbackClose)
    }

    /**
     * The getter has no backing field, so it may be called in init; each access asks the scope
     * again.
     */
    private val store: FeedbackStore
        get() = diScope.scope.getInstance()

    /**
     * Initialized after init has installed the store bindings, so resolving the store here finds
     * them.
     */
    override val launchedEffectFlow =
        store.observeUiEffect().filterIsInstance<FeedbackUiEffect.LaunchedEffect>()

    override val state: StateFlow<FeedbackState> = store.observeState()

    override fun feedbackLikeClick() = store.proceed(FeedbackAction.ClickLike)

    override fun feedbackTextChange(text: String) = store.proceed(FeedbackAction.ChangeText(text))

    override fun feedbackDislikeClick() = store.proceed(FeedbackAction.ClickDislike)

    override fun feedbackSendClick() = store.proceed(FeedbackAction.SendFeedbackToApi)

    override fun feedbackClose() = store.proceed(FeedbackAction.CloseFeedbackWithResetCounter)

    override fun appStoreFeedbackSent() =
        store.proceed(FeedbackAction.HandleAppStoreFeedbackSent)

    /**
     * A failure closes the screen with CloseFeedback, not the counter-resetting close action used
     * by feedbackClose.
     */
    override fun appStoreFeedbackSentFailure() =
        store.proceed(FeedbackAction.CloseFeedback)
}
