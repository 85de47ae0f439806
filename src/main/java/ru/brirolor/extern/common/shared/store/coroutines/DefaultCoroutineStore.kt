/*
 * Runs a reducer-based store: proceed queues each action on a channel, and one coroutine started
 * at construction takes the actions one at a time and reduces them against the current state. The
 * new state is published on a state flow. Each returned effect is routed by type: UI effects go to
 * one shared flow, analytics and navigation core effects go to the injected callbacks, and any
 * other core effect goes to a second shared flow. The restored state is handed to
 * registryStateSaver before the loop starts.
 */
package ru.brirolor.extern.common.shared.store.coroutines

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import ru.brirolor.extern.common.shared.base.analytics.AnalyticsCoreEffect
import ru.brirolor.extern.common.shared.base.navigation.NavigationCoreEffect
import ru.brirolor.extern.common.shared.base.reducer.Reducer
import ru.brirolor.extern.common.shared.store.Action
import ru.brirolor.extern.common.shared.store.CoreEffect
import ru.brirolor.extern.common.shared.store.UiEffect

import timber.log.Timber

public class DefaultCoroutineStore<INPUT_ACTION : Action, STATE : Any>(
    restoreState: () -> STATE,
    registryStateSaver: (StateFlow<STATE>) -> Unit,
    private val reducer: Reducer<STATE, INPUT_ACTION>,
    private val analyticsEffectProceed: (AnalyticsCoreEffect) -> Unit,
    private val navigationEffectProceed: (NavigationCoreEffect) -> Unit,
    private val parentStoreName: String
) : CoroutineFeature(), CoroutineStatefulStore<INPUT_ACTION, STATE>, CoroutineCoreStore<INPUT_ACTION> {

    /**
     * The initial value comes from restoreState, which is called once, at construction.
     */
    val stateFlow = MutableStateFlow(restoreState())

    /**
     * With no replay, an effect emitted while nothing collects is dropped. With one buffer slot, a
     * slow collector makes the second pending emit suspend the action loop.
     */
    val effectFlow = MutableSharedFlow<UiEffect>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    val asyncEffectFlow = MutableSharedFlow<CoreEffect>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    /**
     * Only the loop below receives from this channel, so reductions never overlap and each one
     * sees the state left by the previous one.
     */
    private val actionChannel = Channel<INPUT_ACTION>()

    init {
        registryStateSaver(stateFlow)

        coroutineScope.launch {
            actionChannel.consumeEach { action ->
                val oldState = stateFlow.value
                val (newState, effects) = reducer.reduce(oldState, action)
                if (oldState != newState) {
                    stateFlow.value = newState
                }
                Timber.tag(parentStoreName).d("New state: $newState")
                Timber.tag(parentStoreName).d("Effects: $effects")

                // Effects run in list order on the loop coroutine: callbacks run inline and a
                // suspended emit delays the next action.
                effects.forEach { effect ->
                    when (effect) {
                        is UiEffect -> effectFlow.emit(effect)
                        is CoreEffect -> {
                            when (effect) {
                                is AnalyticsCoreEffect -> analyticsEffectProceed(effect)
                                is NavigationCoreEffect -> navigationEffectProceed(effect)
                                else -> asyncEffectFlow.emit(effect)
                            }
                        }
                    }
                }
            }
        }
    }

    override val state: STATE
        get() {
            return stateFlow.value
        }

    /**
     * Returns before reduction, so state read right afterwards may not reflect this action yet.
     */
    override fun proceed(action: INPUT_ACTION) {
        Timber.tag(parentStoreName).d("Action: $action")
        coroutineScope.launch {
            actionChannel.send(action)
        }
    }

    override fun observeUiEffect(): Flow<UiEffect> {
        return effectFlow
    }

    override fun observeCoreEffect(): Flow<CoreEffect> {
        return asyncEffectFlow
    }

    override fun observeState(): StateFlow<STATE> {
        return stateFlow
    }
}
