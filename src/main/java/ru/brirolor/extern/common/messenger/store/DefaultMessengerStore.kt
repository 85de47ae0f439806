/*
 * Holds the message of type T that is on screen as a nullable state flow, fed by a shared flow of
 * show and hide requests. The pipeline started in init clears whatever is visible, waits, shows
 * the new content, then clears it once its duration has passed. A newer request that arrives
 * during any wait replaces the pending one. The hide wait stays zero until setAnimationDuration is
 * called.
 */
package ru.brirolor.extern.common.messenger.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@OptIn(ExperimentalCoroutinesApi::class)
class DefaultMessengerStore<T> :
    Messenger<T>,
    MessengerStore<T> {
    /**
     * SupervisorJob stops one failed child from cancelling the collector, and Main.immediate keeps
     * the state writes on the main thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val state = MutableStateFlow<T?>(null)

    private val stateHub = MutableSharedFlow<MessageModel<T>?>()

    private var animationDuration = 0L

    init {
        // Hide the current message first (waiting for its animation), then show the new one
        // and hide it again once its duration has passed.
        stateHub
            .debounce {
                // The timeout is zero when nothing is visible, so the item passes at once.
                // Otherwise the visible message is cleared here and the item waits
                // animationDuration, and it is dropped if another request arrives first.
                if (state.value == null) {
                    0
                } else {
                    state.value = null
                    animationDuration
                }
            }
            .onEach {
                delay(MESSAGE_EXIT_DURATION)
                state.value = it?.content
            }
            .debounce {
                // A hide request (null) gets zero, so the state is cleared right away. For
                // example, a duration of 3000 clears the message three seconds after it shows,
                // unless a newer request comes first.
                it?.duration ?: 0L
            }
            .onEach {
                state.value = null
            }
            .launchIn(coroutineScope)
    }

    override fun observeState(): StateFlow<T?> = state.asStateFlow()

    override fun showMessage(model: MessageModel<T>) {
        coroutineScope.launch {
            stateHub.emit(model)
        }
    }

    override fun setAnimationDuration() {
        animationDuration = MESSAGE_ENTER_DURATION
    }

    override fun hideMessage() {
        coroutineScope.launch {
            stateHub.emit(null)
        }
    }

    private companion object {
        const val MESSAGE_EXIT_DURATION = 100L
        const val MESSAGE_ENTER_DURATION = 600L
    }
}
