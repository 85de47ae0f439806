/*
 * Compares a date with the provider's current date and picks one of four state functions that the
 * caller supplies. Exactly one of them is called, and it receives the original date without
 * truncation.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.demand

import ru.brirolor.extern.extensions.truncateTime
import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.shared.entity.DemandActionState
import ru.brirolor.extern.common.shared.interactor.DateTimeProvider

class DemandReplyStateBuilder (
    val dateTimeProvider: DateTimeProvider
) {
    fun getReplyStatusByDate(
        date: OffsetDateTime,
        todayState: (OffsetDateTime) -> DemandActionState,
        tomorrowState: (OffsetDateTime) -> DemandActionState,
        futureState: (OffsetDateTime) -> DemandActionState,
        pastState: (OffsetDateTime) -> DemandActionState
    ): DemandActionState {
        // The current date is read once, so every branch compares against the same instant.
        val currentDate = dateTimeProvider.currentDate
        return when {
            // This check runs before the past test, so a time earlier than now on the same
            // truncated day still yields todayState.
            date.truncateTime() == currentDate.truncateTime() -> todayState(date)
            // the date falls on the day after today
            (date.minusDays(1)).truncateTime() == currentDate.truncateTime() -> tomorrowState(date)
            // This compares the full values without truncation and is reached only after the today
            // and tomorrow checks fail. For example, yesterday goes to pastState and two days
            // ahead goes to futureState.
            currentDate > date -> pastState(date)
            else -> futureState(date)
        }
    }
}
