/*
 * Pages the calendar's loaded date range one month at a time. Each handler first requires the main
 * calendar request to be Complete and the addressed period not to be Loading. It then asks
 * createCalendarRequest for a request effect and, through changeRequestState, records that period
 * as Loading, or as NoLoading when an upload limit is reached. Handlers never mutate state: they
 * return a copied state paired with the effects to run, and an empty effect list means nothing is
 * sent.
 */
package ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList

import ru.brirolor.extern.feature.calendar.extensions.getYearMonth
import ru.brirolor.extern.feature.calendar.extensions.getEndMonth
import org.threeten.bp.LocalDate
import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.shared.base.reducer.BaseReducer
import ru.brirolor.extern.common.shared.store.Effect
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.feature.calendar.domain.CalendarAction

class CalendarAndFormsListReducer(
    val screensProvider: ScreensProvider
) : BaseReducer() {

    companion object {

        /**
         * Change request state in totally dependence of action provided by [requests].
         * Only the period addressed by [requests] gets [newState]; the other one is kept.
         */
        fun changeRequestState(
            complete: ILCE.Complete<CalendarRequestStates>,
            requests: CalendarAction.CalendarAndFormsListAction.Requests,
            newState: RequestState
        ): ILCE.Complete<CalendarRequestStates> {

            val value = complete.value

            // The when covers every Requests case without an else, so a new case won't compile
            // until it is sorted here; Initial leaves both periods untouched.
            val previousPeriod = when (requests) {
                CalendarAction.CalendarAndFormsListAction.Requests.RetryPreviousPeriod,
                CalendarAction.CalendarAndFormsListAction.Requests.LoadPreviousPeriod -> newState

                CalendarAction.CalendarAndFormsListAction.Requests.Initial,
                CalendarAction.CalendarAndFormsListAction.Requests.RetryNextPeriod,
                CalendarAction.CalendarAndFormsListAction.Requests.LoadNextPeriod -> value.previousPeriod
            }

            val nextPeriod = when (requests) {
                CalendarAction.CalendarAndFormsListAction.Requests.RetryNextPeriod,
                CalendarAction.CalendarAndFormsListAction.Requests.LoadNextPeriod -> newState

                CalendarAction.CalendarAndFormsListAction.Requests.Initial,
                CalendarAction.CalendarAndFormsListAction.Requests.RetryPreviousPeriod,
                CalendarAction.CalendarAndFormsListAction.Requests.LoadPreviousPeriod -> value.nextPeriod
            }

            return ILCE.Complete(
                value.copy(
                    previousPeriod = previousPeriod,
                    nextPeriod = nextPeriod
                )
            )
        }

    }

    /**
     * Create next request in correlation with provided type of request ([this]).
     *
     * If in result of this function you will get empty list, the upper/lower upload bound is reached.
     * Otherwise the request covers whole months from the first day of the start month
     * to the last day of the end month.
     */
    fun CalendarAction.CalendarAndFormsListAction.Requests.createCalendarRequest(
        currentState: CalendarAndFormsListState,
        requestedFrom: LocalDate = currentState.dateFrom,
        requestedTo: LocalDate = currentState.dateTo,
        orgIds: List<String> = currentState.selectedOrganizationIds
    ): List<Effect> {

        // Picks a raw from/to pair per request type; the return below widens it to whole months.
        val requests =
            when (this) {

                // Initial takes the given range as is, with no limit check.
                CalendarAction.CalendarAndFormsListAction.Requests.Initial ->
                    requestedFrom to requestedTo

                CalendarAction.CalendarAndFormsListAction.Requests.RetryNextPeriod,
                CalendarAction.CalendarAndFormsListAction.Requests.LoadNextPeriod -> {

                    // Check on upper limit
                    if (requestedTo.getYearMonth() >= currentState.maximumUploadMonth) {
                        return emptyList()
                    }

                    // next month after the current upper bound
                    val requestFrom = requestedTo.getEndMonth().plusDays(1)
                    // plusMonths clamps to the shorter month (31 January plus one month gives the
                    // last day of February), so requestTo always falls in the month after
                    // requestedTo.
                    val requestTo = requestedTo.plusMonths(1)

                    requestFrom to requestTo
                }

                CalendarAction.CalendarAndFormsListAction.Requests.RetryPreviousPeriod,
                CalendarAction.CalendarAndFormsListAction.Requests.LoadPreviousPeriod -> {

                    // Check on lower limit
                    if (requestedFrom.getYearMonth() <= currentState.minimumUploadMonth) {
                        return emptyList()
                    }

                    // month before the current lower bound
                    val requestFrom = requestedFrom.minusMonths(1)
                    val requestTo = requestedFrom.withDayOfMonth(1).minusDays(1)

                    requestFrom to requestTo
                }
            }

        // Always a single effect. It carries the request type, so it keeps whether this was
        // Initial, a load or a retry, and its start date is snapped to day one.
        return listOf(
            CalendarCoreEffect.SendCalendarRequest(
                this,
                requests.first.withDayOfMonth(1),
                requests.second.getEndMonth(),
                orgIds
            )
        )
    }

    /**
     * Starts loading of the previous period unless it is already loading
     * or the calendar request isn't complete.
     */
    fun handleLoadPreviousPeriod(
        requests: CalendarAction.CalendarAndFormsListAction.Requests,
        state: CalendarAndFormsListState
    ): Pair<CalendarAndFormsListState, List<Effect>> {

        // Paging only starts once the initial calendar request is Complete; in any other state the
        // action is dropped and the state is returned unchanged.
        return when (val currentState = state.calendarRequest) {
            is ILCE.Init,
            is ILCE.Loading,
            is ILCE.Error -> {
                state to emptyList()
            }
            is ILCE.Complete -> {

                val requestType = when (currentState.value.previousPeriod) {
                    // Error is handled like NoLoading, so a retry also starts a request.
                    RequestState.Error,
                    RequestState.NoLoading -> {

                        requests.createCalendarRequest(state).let {

                            // An empty effect list means a limit was hit, so the period is reset
                            // to NoLoading instead of being left Loading with no request in
                            // flight.
                            val requestState =
                                if (it.isEmpty()) RequestState.NoLoading else RequestState.Loading

                            val newState = state.copy(
                                calendarRequest = changeRequestState(
                                    currentState,
                                    requests,
                                    requestState
                                )
                            )

                            newState to it
                        }
                    }
                    // A load already running for this period swallows repeat actions, preventing
                    // duplicate requests.
                    RequestState.Loading -> {
                        state to emptyList()
                    }
                }

                requestType
            }
        }
    }

    /**
     * Starts loading of the next period unless it is already loading
     * or the calendar request isn't complete.
     */
    fun handleLoadNextPeriod(
        requests: CalendarAction.CalendarAndFormsListAction.Requests,
        state: CalendarAndFormsListState
    ): Pair<CalendarAndFormsListState, List<Effect>> {

        // Same gate as handleLoadPreviousPeriod: nothing happens until the calendar request is
        // Complete.
        return when (val currentState = state.calendarRequest) {
            is ILCE.Init,
            is ILCE.Loading,
            is ILCE.Error -> {
                state to emptyList()
            }
            is ILCE.Complete -> {

                val requestType = when (currentState.value.nextPeriod) {
                    // Mirrors the previous-period handler but reads nextPeriod; Error falls
                    // through with NoLoading, so a retry issues a new request.
                    RequestState.Error,
                    RequestState.NoLoading -> {

                        requests.createCalendarRequest(state).let {

                            // Empty effects mean the upload limit was reached, so nextPeriod is
                            // set to NoLoading.
                            val requestState =
                                if (it.isEmpty()) RequestState.NoLoading else RequestState.Loading

                            val newState = state.copy(
                                calendarRequest = changeRequestState(
                                    currentState,
                                    requests,
                                    requestState
                                )
                            )

                            newState to it
                        }
                    }
                    // A next-period load in flight ignores further requests.
                    RequestState.Loading -> {
                        state to emptyList()
                    }
                }

                requestType
            }
        }
    }

}
