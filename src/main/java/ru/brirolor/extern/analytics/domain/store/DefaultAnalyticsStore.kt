/*
 * Relays analytics effects through one PublishSubject: proceed emits each effect, and
 * observeCoreEffect hands out that same subject to handlers. A subscription made at construction
 * logs every effect in order.
 */
package ru.brirolor.extern.analytics.domain.store

import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject

import ru.brirolor.extern.common.shared.base.analytics.AnalyticsCoreEffect

import timber.log.Timber

internal class DefaultAnalyticsStore : AnalyticsCoreStore {
    private val asyncEffectSubject = PublishSubject.create<AnalyticsCoreEffect>()

    init {
        // concatMapCompletable takes effects one at a time, and each completes at once, so this
        // chain only logs. onErrorComplete turns an error into completion after logging, so the
        // final error callback is not reached for it.
        asyncEffectSubject
            .concatMapCompletable { effect ->
                Timber.d("Send analytics effect: $effect")
                Completable.complete()
            }
            .doOnError(Timber::e)
            .onErrorComplete()
            .subscribe({}, Timber::e)
    }

    override fun observeCoreEffect(): PublishSubject<AnalyticsCoreEffect> {
        return asyncEffectSubject
    }

    override fun proceed(effect: AnalyticsCoreEffect) {
        // PublishSubject delivers only to current subscribers, so a handler that subscribes later
        // does not receive this effect.
        asyncEffectSubject.onNext(effect)
    }
}
