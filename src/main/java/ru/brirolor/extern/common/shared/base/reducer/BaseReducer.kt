/*
 * The same effect helpers as the generic base, but this class does not implement Reducer.
 */
package ru.brirolor.extern.common.shared.base.reducer

import ru.brirolor.extern.common.shared.base.analytics.AnalyticsEvent
import ru.brirolor.extern.common.shared.base.analytics.DefaultAnalyticsCoreEffect
import ru.brirolor.extern.common.shared.base.analytics.DefaultAnalyticsSender
import ru.brirolor.extern.common.shared.base.navigation.DefaultNavigationCoreEffect
import ru.brirolor.extern.common.shared.base.navigation.DefaultNavigationSender
import ru.brirolor.extern.common.shared.base.navigation.NavigationEvent

abstract class BaseReducer {

    private val analyticsSender = DefaultAnalyticsSender()
    private val navigationSender = DefaultNavigationSender()

    /**
     * Null events are filtered out. Passing only nulls still yields an effect, but with an empty
     * list.
     */
    fun analyticsEffect(vararg events: AnalyticsEvent?) = analyticsSender.run {
        DefaultAnalyticsCoreEffect.SendAnalyticsEvents(events.filterNotNull().toList().toList())
    }

    /**
     * The result is only the effect value, which the caller still has to emit.
     */
    fun navigationEffect(vararg events: NavigationEvent?) = navigationSender.run {
        DefaultNavigationCoreEffect.SendNavigationEvents(events.filterNotNull().toList().toList())
    }
}
