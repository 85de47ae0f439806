package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.demand

import com.google.android.material.internal.ContextUtils
import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.shared.entity.DemandActionState
import ru.brirolor.extern.common.shared.interactor.DateTimeProvider

class DemandReplyStateBuilder (
    val dateTimeProvider: DateTimeProvider
) {
    /**
     * Exactly one of the four callbacks runs, always with date itself; branch order decides which.
     */
    fun getReplyStatusByDate(
        date: OffsetDateTime,
        todayState: (OffsetDateTime) -> DemandActionState,
        tomorrowState: (OffsetDateTime) -> DemandActionState,
        futureState: (OffsetDateTime) -> DemandActionState,
        pastState: (OffsetDateTime) -> DemandActionState
    ): DemandActionState {
        // Read once so every branch compares against the same moment.
        val currentDate = dateTimeProvider.getCurrentDate()
        return when {
            // Checked before the past branch, so an earlier time on the same day still counts as
            // today.
            ContextUtils.truncateTime(date) == ContextUtils.truncateTime(currentDate) -> todayState(date)
            // the date falls on the day after today
            ContextUtils.truncateTime(date.minusDays(1)) == ContextUtils.truncateTime(currentDate) -> tomorrowState(date)
            currentDate > date -> pastState(date)
            else -> futureState(date)
        }
    }
}
