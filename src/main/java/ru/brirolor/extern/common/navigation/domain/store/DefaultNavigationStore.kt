/*
 * Turns navigation actions into core effects through NavigationReducer and publishes them.
 * proceed(action) queues the action, and a subscription made in init reduces each one in order and
 * emits its effect. proceed(effect) skips the reducer and emits directly. Both paths feed the
 * subject returned by observeCoreEffect.
 */
package ru.brirolor.extern.common.navigation.domain.store

import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import ru.brirolor.extern.common.navigation.domain.NavigationReducer
import ru.brirolor.extern.common.shared.base.navigation.NavigationCoreEffect
import ru.brirolor.extern.common.shared.store.Action
import timber.log.Timber

class DefaultNavigationStore(
    private val navigationReducer: NavigationReducer
) : NavigationStore, NavigationCoreStore {

    /**
     * This subject is not serialized itself, so every emission goes through
     * serializedEffectSubject.
     */
    private val asyncEffectSubject: PublishSubject<NavigationCoreEffect> =
        PublishSubject.create()

    private val serializedEffectSubject = asyncEffectSubject.toSerialized()

    private val actionsPublishSubject =
        PublishSubject.create<DefaultNavigationAction>().toSerialized()

    init {
        // Logs each effect that is sent, and logs errors before ending quietly.
        asyncEffectSubject
            .concatMapCompletable {
                Timber.d("Send navigation effect: $it")
                Completable.complete()
            }
            .doOnError(Timber::e)
            .onErrorComplete()
            .subscribe(
                { },
                Timber::e
            )

        // concatMapCompletable reduces one action at a time, in the order they arrive.
        actionsPublishSubject
            .concatMapCompletable { action ->
                reduce(action)
            }
            .doOnError(Timber::e)
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Emits the reducer's single effect when it is a NavigationCoreEffect, then completes at once.
     */
    private fun reduce(action: DefaultNavigationAction): Completable {
        val effects = listOf(
            navigationReducer.navigationEffect(action)
        )
        for (effect in effects) {
            when (effect) {
                is NavigationCoreEffect -> serializedEffectSubject.onNext(effect)
            }
        }
        return Completable.complete()
    }

    override fun observeCoreEffect(): PublishSubject<NavigationCoreEffect> =
        asyncEffectSubject

    override fun proceed(effect: NavigationCoreEffect) = serializedEffectSubject.onNext(effect)

    override fun proceed(action: DefaultNavigationAction) =
        actionsPublishSubject.onNext(action)
}
