/*
 * Forwards tracked events to the event processor held by MetrikaScope, sending a null
 * additional-data map as an empty map.
 */
package ru.brirolor.kmetrika

import ru.brirolor.kmetrika.di.MetrikaScope

class KonturMetrika(
    val config: MetrikaConfig
) {

    /**
     * Resolved on the first trackEvent and forced non-null there, so MetrikaScope.instance must be
     * set before that first call or it throws NullPointerException.
     */
    private val metrikaEventProcessor by lazy {
        MetrikaScope.instance!!.metrikaEventProcessor
    }

    fun trackEvent(
        eventName: String,
        additionalData: LinkedHashMap<String, Any>?,
        category: String
    ) {
        metrikaEventProcessor.proceedEvent(eventName, category, additionalData.orEmpty())
    }

}
