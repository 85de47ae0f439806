/*
 * A generic reducer base that implements Reducer and gives subclasses helpers for building
 * analytics and navigation effects from nullable events. Subclasses write reduce and put these
 * effects in the returned list.
 */
package ru.brirolor.extern.common.shared.base.reducer

import ru.brirolor.extern.common.shared.base.analytics.AnalyticsEvent
import ru.brirolor.extern.common.shared.base.analytics.DefaultAnalyticsCoreEffect
import ru.brirolor.extern.common.shared.base.analytics.DefaultAnalyticsSender
import ru.brirolor.extern.common.shared.base.navigation.DefaultNavigationCoreEffect
import ru.brirolor.extern.common.shared.base.navigation.DefaultNavigationSender
import ru.brirolor.extern.common.shared.base.navigation.NavigationEvent
import ru.brirolor.extern.common.shared.store.Action

abstract class BaseCoroutineReducer<STATE, INPUT_ACTION : Action> : Reducer<STATE, INPUT_ACTION> {

    private val analyticsSender = DefaultAnalyticsSender()
    private val navigationSender = DefaultNavigationSender()

    /**
     * Nulls are dropped, so analyticsEffect(a, null) holds only a. With no non-null events, the
     * list is empty.
     */
    fun analyticsEffect(vararg events: AnalyticsEvent?) = analyticsSender.run {
        DefaultAnalyticsCoreEffect.SendAnalyticsEvents(events.filterNotNull().toList().toList())
    }

    /**
     * run returns the block's value, so the caller gets the effect object back and nothing is sent
     * here.
     */
    fun navigationEffect(vararg events: NavigationEvent?) = navigationSender.run {
        DefaultNavigationCoreEffect.SendNavigationEvents(events.filterNotNull().toList().toList())
    }
}
