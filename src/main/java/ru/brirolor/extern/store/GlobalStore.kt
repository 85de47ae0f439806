/*
 * Holds one global state and turns actions into new states and effects through a reducer. proceed
 * feeds actions into a serialized subject, and a queue subscription started at construction
 * reduces them against the state subject's current value. A changed state is published, and each
 * effect goes to the UI or core stream by its type. Readers observe state through a subject that
 * replays the latest value.
 */
package ru.brirolor.extern.store

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import timber.log.Timber

class GlobalStore(
    private val globalReducer: GlobalReducer,
) : Store, CoreStore {

    /**
     * Created with a default, so observeState emits the current state at once on subscribe.
     */
    private val stateSubject: BehaviorSubject<GlobalState> =
        BehaviorSubject.createDefault(GlobalState.default())
    private val effectSubject: PublishSubject<UiEffect> = PublishSubject.create()
    private val asyncEffectSubject: PublishSubject<CoreEffect> = PublishSubject.create()
    /**
     * Serialized so proceed may be called from several threads at once.
     */
    private val actionsPublishSubject: Subject<Action> =
        PublishSubject.create<Action>().toSerialized()

    // Actions are reduced one at a time, each against the latest state;
    // an error while reducing is logged and does not stop the queue.
    private val actionsQueueDisposable: Disposable =
        actionsPublishSubject.concatMapCompletable({ action ->
            stateSubject.firstOrError()
                .map { currentState ->
                    val (newState, effects) = globalReducer.reduce(action, currentState)
                    // A state equal to the old one is not re-emitted, so observers see only
                    // changes.
                    if (currentState != newState) {
                        stateSubject.onNext(newState)
                    }
                    // Effects go out after the new state, so a handler reading state sees the
                    // updated value.
                    effects.forEach { effect ->
                        when (effect) {
                            is UiEffect -> effectSubject.onNext(effect)
                            is CoreEffect -> asyncEffectSubject.onNext(effect)
                        }
                    }
                    Timber.d("New state: $newState")
                    Timber.d("Effects: $effects")
                }
                .ignoreElement()
                .doOnError(Timber::e)
                .onErrorComplete()
        }, 2)
            .subscribe({}, Timber::e)

    override fun observeState(): Observable<GlobalState> = stateSubject

    override fun observeUiEffect(): Observable<UiEffect> = effectSubject

    override fun observeCoreEffect(): Observable<CoreEffect> = asyncEffectSubject

    /**
     * Never blocks long, because the subject always holds a value.
     */
    override val state: GlobalState get() = stateSubject.blockingFirst()

    /**
     * Returns before the action is reduced.
     */
    override fun proceed(action: Action) {
        Timber.d("Action: $action")
        actionsPublishSubject.onNext(action)
    }
}
