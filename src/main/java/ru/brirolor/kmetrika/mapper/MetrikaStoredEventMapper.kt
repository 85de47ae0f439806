/*
 * Turns one stored event record into the MetrikaEvent sent over the network. The AppInfo,
 * PortalSession and TechInfo given to the constructor are reused for every event mapped. The id,
 * client time, category, name, params JSON and custom session id come from each stored record.
 */
package ru.brirolor.kmetrika.mapper

import org.threeten.bp.OffsetDateTime

import ru.brirolor.kmetrika.database.entity.MetrikaStoredEvent
import ru.brirolor.kmetrika.network.model.EventPath
import ru.brirolor.kmetrika.network.model.EventTime
import ru.brirolor.kmetrika.network.model.MetrikaEvent
import ru.brirolor.kmetrika.network.model.VariableType
import ru.brirolor.kmetrika.network.model.VariableValue
import ru.brirolor.kmetrika.network.model.appinfo.AppInfo
import ru.brirolor.kmetrika.network.model.session.EventSession
import ru.brirolor.kmetrika.network.model.session.PortalSession
import ru.brirolor.kmetrika.provider.TechInfo

internal class MetrikaStoredEventMapper(
    private val appInfo: AppInfo,
    private val portalSession: PortalSession,
    private val techInfo: TechInfo
) {
    /**
     * sendFromClientTime is read from the clock when map runs, so it marks when the event was
     * prepared for sending, while clientTime keeps the stored moment of the event.
     */
    internal fun map(event: MetrikaStoredEvent): MetrikaEvent {
        // Both variables are tagged Json; a null techInfo.jsonValue becomes an empty string
        // through orEmpty, so the tech_info entry is still present.
        return MetrikaEvent(
            id = event.id,
            time = EventTime(
                clientTime = event.eventTime,
                sendFromClientTime = OffsetDateTime.now()
            ),
            path = EventPath(event.category, event.eventName),
            variables = mapOf(
                "event_params" to VariableValue(
                    value = event.paramsJson,
                    type = VariableType.Json
                ),
                "tech_info" to VariableValue(
                    value = techInfo.jsonValue.orEmpty(),
                    type = VariableType.Json
                )
            ),
            session = EventSession(
                customSessionId = event.customSessionId,
                portalSession = portalSession
            ),
            appInfo = appInfo
        )
    }
}
