/*
 * Declares a store that takes effects through proceed and exposes them as a PublishSubject stream.
 */
package ru.brirolor.extern.analytics.domain.store

import io.reactivex.subjects.PublishSubject

import ru.brirolor.extern.common.shared.base.analytics.AnalyticsCoreEffect

interface AnalyticsCoreStore {
    fun observeCoreEffect(): PublishSubject<AnalyticsCoreEffect>

    fun proceed(effect: AnalyticsCoreEffect)
}
