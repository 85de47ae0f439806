/*
 * Reduces calendar screen actions into a new CalendarGlobalState and a list of effects, and never
 * performs work itself: network loads, persistence, snackbars, analytics and navigation are all
 * returned as effects for other code to run. The reduce method has two branches. The
 * calendar-and-forms branch covers loading, paging by period, selecting a day, onboarding and the
 * organization filter. Network results come back as HandleCalendarRequest, which carries the
 * source action that started the request so the reducer knows how to merge dates and forms. The
 * organization-statuses branch depends on call order: OnFormItemClick stores the current form and
 * deadline, OnOrganizationClick reads them to build a document-flow request, and
 * HandleDocumentFlowRequest then navigates or stores the list based on the number of results.
 */
package ru.brirolor.extern.feature.calendar.domain

import org.threeten.bp.Month
import org.threeten.bp.YearMonth

import retrofit2.HttpException

import ru.brirolor.extern.R
import ru.brirolor.extern.analytics.DefaultAnalyticsEvent
import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.shared.base.reducer.BaseCoroutineReducer
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentFlow.DocumentFlowArgs
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationArgs
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationFeature
import ru.brirolor.extern.common.shared.store.Effect
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarAndFormsListReducer
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarAndFormsListReducer.Companion.changeRequestState
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarAndFormsListState
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarCoreEffect
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarRequestStates
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarUiEffect
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.RequestState
import ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList.OrganizationStatusesCoreEffect
import ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList.OrganizationsStatusesListReducer
import ru.brirolor.extern.feature.calendar.navigation.CalendarNavigation.calendarOrganizationsStatuses

/**
 * Combines two sub-reducers, one per calendar sub-screen. Each is used as a `with` receiver, so
 * its members can be called without a qualifier inside the matching branch.
 */
class CalendarGlobalReducer(
    val calendarAndFormsListReducer: CalendarAndFormsListReducer,
    val organizationsStatusesListReducer: OrganizationsStatusesListReducer,
) : BaseCoroutineReducer<CalendarGlobalState, CalendarAction>() {

    /**
     * A pure transition: it takes the whole global state and one action and returns the next
     * global state paired with the effects to run. Each branch changes only the sub-state it owns
     * and copies the other one unchanged.
     */
    override fun reduce(state: CalendarGlobalState, action: CalendarAction): Pair<CalendarGlobalState, List<Effect>> {
        return when (action) {
            is CalendarAction.CalendarAndFormsListAction -> {
                // Snapshot of the list sub-state. Every calendar-and-forms case reads from this
                // snapshot and returns a modified copy, which is written back into the global
                // state at the end.
                val listState = state.calendarAndFormsListState
                with(calendarAndFormsListReducer) {
                    // Every case below must return a Pair of the new list state and its effects.
                    // That shared shape lets the single wrap step after the `when` build the
                    // global state once for all cases.
                    val (newListState, effects) = when (action) {
                        is CalendarAction.CalendarAndFormsListAction.InitialScreen -> {
                            // Opening the screen leaves the state unchanged. It emits the
                            // screen-open analytics event and starts observing the saved
                            // organization filters.
                            Pair(
                                listState,
                                listOf(
                                    analyticsEffect(DefaultAnalyticsEvent.TrackCalendarScreenOpen),
                                    CalendarCoreEffect.ObserveFilters,
                                )
                            )
                        }

                        is CalendarAction.CalendarAndFormsListAction.Requests.Initial -> {
                            // An initial request resets the selected date to today and emits the
                            // initial-load effect. The request state is not touched here; the
                            // LoadInitialData case further down is where it is set to Loading.
                            Pair(listState.copy(
                                chosenDate = listState.today
                            ), listOf(CalendarCoreEffect.LoadInitialData))
                        }

                        is CalendarAction.CalendarAndFormsListAction.Requests.LoadNextPeriod -> handleLoadNextPeriod(
                            action,
                            listState
                        )

                        is CalendarAction.CalendarAndFormsListAction.Requests.RetryNextPeriod -> handleLoadNextPeriod(
                            action,
                            listState
                        )

                        is CalendarAction.CalendarAndFormsListAction.Requests.LoadPreviousPeriod -> handleLoadPreviousPeriod(
                            action,
                            listState
                        )

                        is CalendarAction.CalendarAndFormsListAction.Requests.RetryPreviousPeriod -> handleLoadPreviousPeriod(
                            action,
                            listState
                        )

                        is CalendarAction.CalendarAndFormsListAction.HandleCalendarRequest -> {
                            // The result of a calendar network call. sourceAction records which
                            // request type produced it, and both the error and success paths
                            // branch on that value.
                            when (val request = action.request) {
                                is NetworkResult.Error -> {
                                    // Only HTTP failures are reported to analytics. Any other
                                    // throwable gives an empty effect list, so that failure is
                                    // stored in state without being tracked.
                                    val error = request.error
                                    val requestState = listState.calendarRequest
                                    val effects = if (error is HttpException) {
                                        listOf(analyticsEffect(
                                            DefaultAnalyticsEvent.TrackCalendarRequestError(error)
                                        ))
                                    } else emptyList()
                                    // If the request state is already Complete, data is on screen
                                    // and the failure came from a follow-up request. The forms are
                                    // kept in that case, and only the matching direction is
                                    // marked.
                                    when (requestState) {
                                        is ILCE.Complete -> when (action.sourceAction) {
                                            // A failed initial request while data is already
                                            // Complete is dropped completely: the state is
                                            // unchanged and even the HTTP analytics effect is
                                            // discarded, because an empty list is returned instead
                                            // of effects.
                                            CalendarAction.CalendarAndFormsListAction.Requests.Initial -> {
                                                Pair(listState, emptyList())
                                            }

                                            // A failed paging request keeps the loaded forms and
                                            // date range. changeRequestState marks only the
                                            // direction named by the source action as Error, so a
                                            // retry can be offered for that direction alone.
                                            CalendarAction.CalendarAndFormsListAction.Requests.LoadNextPeriod,
                                            CalendarAction.CalendarAndFormsListAction.Requests.RetryNextPeriod,
                                            CalendarAction.CalendarAndFormsListAction.Requests.LoadPreviousPeriod,
                                            CalendarAction.CalendarAndFormsListAction.Requests.RetryPreviousPeriod -> {
                                                Pair(
                                                    listState.copy(
                                                        calendarRequest = changeRequestState(
                                                            requestState, action.sourceAction, RequestState.Error
                                                        )
                                                    ),
                                                    effects
                                                )
                                            }
                                        }

                                        is ILCE.Error, is ILCE.Init, is ILCE.Loading -> {
                                            // With no completed data, the whole request state
                                            // becomes ILCE.Error carrying the throwable. This
                                            // covers an Error, Init or Loading state, and replaces
                                            // whatever was there.
                                            Pair(
                                                listState.copy(calendarRequest = ILCE.Error(error = request.error)),
                                                effects
                                            )
                                        }
                                    }
                                }

                                is NetworkResult.Success -> {
                                    // The request state is captured before the merge. It decides
                                    // between updating one paging direction and creating a fresh
                                    // Complete state.
                                    val requestState = listState.calendarRequest
                                    // The end of the range grows only when the next period was
                                    // loaded. For example, a LoadNextPeriod result takes the
                                    // dateTo carried by the action, while Initial and
                                    // previous-period results keep the existing listState.dateTo.
                                    val dateTo = when (action.sourceAction) {
                                        CalendarAction.CalendarAndFormsListAction.Requests.Initial,
                                        CalendarAction.CalendarAndFormsListAction.Requests.RetryPreviousPeriod,
                                        CalendarAction.CalendarAndFormsListAction.Requests.LoadPreviousPeriod,
                                        -> listState.dateTo

                                        CalendarAction.CalendarAndFormsListAction.Requests.LoadNextPeriod,
                                        CalendarAction.CalendarAndFormsListAction.Requests.RetryNextPeriod,
                                        -> action.dateTo
                                    }
                                    // This mirrors dateTo: only previous-period results move the
                                    // start of the range back to the action's dateFrom. Initial
                                    // and next-period results keep listState.dateFrom.
                                    val dateFrom = when (action.sourceAction) {
                                        CalendarAction.CalendarAndFormsListAction.Requests.Initial,
                                        CalendarAction.CalendarAndFormsListAction.Requests.LoadNextPeriod,
                                        CalendarAction.CalendarAndFormsListAction.Requests.RetryNextPeriod,
                                        -> listState.dateFrom

                                        CalendarAction.CalendarAndFormsListAction.Requests.LoadPreviousPeriod,
                                        CalendarAction.CalendarAndFormsListAction.Requests.RetryPreviousPeriod,
                                        -> action.dateFrom
                                    }
                                    // If a paging result contained no forms, a further request is
                                    // created straight away from the widened range. The list then
                                    // keeps extending past empty periods without waiting for the
                                    // user, and this repeats until a page returns forms.
                                    val additionalRequest = if (
                                        request.data.forms.isEmpty() &&
                                        action.sourceAction is CalendarAction.CalendarAndFormsListAction.PagingAction
                                    ) {
                                        // This is built from the old listState combined with the
                                        // newly merged dateFrom and dateTo. The state copy made
                                        // below is not what it receives.
                                        action.sourceAction.createCalendarRequest(
                                            listState, dateFrom, dateTo
                                        )
                                    } else emptyList()

                                    // Forms are merged so they stay in range order.
                                    // Previous-period forms are appended after the current list,
                                    // next-period forms go before it, and an initial load replaces
                                    // the list.
                                    val calendarForms = when (action.sourceAction) {
                                        CalendarAction.CalendarAndFormsListAction.Requests.LoadPreviousPeriod,
                                        CalendarAction.CalendarAndFormsListAction.Requests.RetryPreviousPeriod,
                                        -> {
                                            listState.calendarForms + request.data.forms
                                        }

                                        // An initial result discards any forms already held, so
                                        // reloading with new filters does not mix in organizations
                                        // from the old selection.
                                        CalendarAction.CalendarAndFormsListAction.Requests.Initial -> {
                                            request.data.forms
                                        }

                                        CalendarAction.CalendarAndFormsListAction.Requests.LoadNextPeriod,
                                        CalendarAction.CalendarAndFormsListAction.Requests.RetryNextPeriod,
                                        -> {
                                            // For example, a current list of [A, B] plus a
                                            // next-period page of [C] becomes [C, A, B].
                                            request.data.forms + listState.calendarForms
                                        }
                                    }

                                    // When the state is already Complete, the source direction
                                    // shows Loading if a chained request was just queued, and
                                    // NoLoading otherwise. Any other state becomes a fresh
                                    // Complete holding default per-direction states.
                                    val calendarRequest = when (requestState) {
                                        is ILCE.Complete -> {
                                            changeRequestState(
                                                requestState, action.sourceAction,
                                                if (additionalRequest.isEmpty())
                                                    RequestState.NoLoading else RequestState.Loading
                                            )
                                        }

                                        is ILCE.Error,
                                        is ILCE.Init,
                                        is ILCE.Loading,
                                        -> {
                                            ILCE.Complete(CalendarRequestStates())
                                        }
                                    }

                                    // Taken from every successful response, paging ones included,
                                    // so the stored count always follows the latest response.
                                    val totalOrganizationsCount = request.data.totalOrganizationsCount

                                    // The merged dates, request state, organization count and
                                    // forms are written in one copy. The effects are the
                                    // per-source effects followed by any chained request.
                                    Pair(
                                        listState.copy(
                                            dateFrom = dateFrom,
                                            dateTo = dateTo,
                                            calendarRequest = calendarRequest,
                                            totalOrganizationsCount = totalOrganizationsCount,
                                            calendarForms = calendarForms
                                        ),
                                        when (action.sourceAction) {
                                            CalendarAction.CalendarAndFormsListAction.Requests.Initial -> {
                                                // Warn when too many organizations are selected
                                                if (totalOrganizationsCount > 25) {
                                                    // The check is strictly greater than 25: a count of
                                                    // 26 queues the warning check, but 25 does not. The
                                                    // effect presumably checks whether the warning was
                                                    // already shown before the dialog appears.
                                                    listOf(CalendarCoreEffect.CheckOrganizationFilterCountWarning)
                                                } else {
                                                    emptyList()
                                                }
                                            }

                                            // Paging results add no effects of their own. Only
                                            // additionalRequest can add a chained load.
                                            CalendarAction.CalendarAndFormsListAction.Requests.LoadNextPeriod,
                                            CalendarAction.CalendarAndFormsListAction.Requests.RetryNextPeriod,
                                            CalendarAction.CalendarAndFormsListAction.Requests.LoadPreviousPeriod,
                                            CalendarAction.CalendarAndFormsListAction.Requests.RetryPreviousPeriod,
                                            -> emptyList()
                                        } + additionalRequest
                                    )
                                }
                            }
                        }

                        is CalendarAction.CalendarAndFormsListAction.ClickCalendarDate -> {
                            // The clicked calendar day carries its date plus the hasTask and
                            // isToday flags that decide whether it can be selected.
                            val day = action.day
                            // Only a day with a task, or today, can become the chosen date. Any
                            // other day leaves the state unchanged and explains why with a
                            // snackbar.
                            if (day.hasTask || day.isToday) {
                                // Selecting a day raises scrollToChosenDate, so the list scrolls
                                // to it. Any "no deadline" snackbar left from an earlier click is
                                // hidden.
                                Pair(
                                    listState.copy(
                                        chosenDate = day.date,
                                        scrollToChosenDate = true,
                                    ), listOf(
                                        analyticsEffect(DefaultAnalyticsEvent.TrackCalendarDayClick),
                                        CalendarCoreEffect.HideSnackBar,
                                    )
                                )
                            } else {
                                // The snackbar shows a "no deadline on this day" string resource
                                // with its icon. Analytics records the click in both branches.
                                val message =
                                    MessageState.TextWithIcon(
                                        MessageState.TextContent.Resource(R.string.calendar_no_day_deadline),
                                        R.drawable.ic_snack_bar_no_day_deadline
                                    )
                                Pair(
                                    listState,
                                    listOf(
                                        analyticsEffect(DefaultAnalyticsEvent.TrackCalendarDayClick),
                                        CalendarCoreEffect.ShowSnackBar(message),
                                    )
                                )
                            }
                        }

                        is CalendarAction.CalendarAndFormsListAction.ClickToday -> {
                            // Today becomes the selected date; the scroll flag is raised and any
                            // snackbar hidden.
                            Pair(
                                listState.copy(
                                    chosenDate = listState.today,
                                    scrollToChosenDate = true,
                                ), listOf(
                                    CalendarCoreEffect.HideSnackBar,
                                )
                            )
                        }

                        is CalendarAction.CalendarAndFormsListAction.ClickFilter -> {
                            // The filter screen is opened with the Calendar feature and the
                            // currently selected organization ids, so it starts from the current
                            // selection.
                            val root = screensProvider.filterOrganizationFlow(
                                FilterOrganizationArgs(
                                    FilterOrganizationFeature.Calendar,
                                    listState.selectedOrganizationIds
                                )
                            )
                            // Opening the filter changes nothing in state; the filter result
                            // returns later as ApplyNewOrganizationFilters.
                            Pair(
                                listState,
                                listOf(
                                    navigationEffect(DefaultNavigationAction.NavigateTo(root))
                                )
                            )
                        }

                        is CalendarAction.CalendarAndFormsListAction.ApplyNewOrganizationFilters -> {
                            // The filter screen may return the same selection it was given.
                            val oldIds = listState.selectedOrganizationIds
                            val newIds = action.selectedOrganizationIds
                            // An unchanged selection is a no-op: no reload and no save.
                            if (oldIds == newIds) {
                                Pair(
                                    listState,
                                    emptyList()
                                )
                            } else {
                                // The date range goes back to the default window, dropping any
                                // periods loaded by paging under the old filters.
                                val defaultDateFrom = CalendarAndFormsListState.default().dateFrom
                                val defaultDateTo = CalendarAndFormsListState.default().dateTo
                                // The request is built with newIds passed explicitly, because
                                // listState still holds the old selection at this point.
                                val actions = CalendarAction.CalendarAndFormsListAction.Requests.Initial.createCalendarRequest(
                                    currentState = listState,
                                    requestedFrom = defaultDateFrom,
                                    requestedTo = defaultDateTo,
                                    orgIds = newIds
                                )
                                // The state switches to Loading with the new ids and jumps back to
                                // today. The next HandleCalendarRequest then goes through the
                                // not-Complete path and replaces the forms list.
                                Pair(
                                    listState.copy(
                                        dateFrom = defaultDateFrom,
                                        dateTo = defaultDateTo,
                                        calendarRequest = ILCE.Loading(),
                                        selectedOrganizationIds = action.selectedOrganizationIds,
                                        scrollToChosenDate = true,
                                        chosenDate = listState.today
                                    ),
                                    actions +
                                            listOf(
                                                CalendarCoreEffect.SaveOrganizationFilters(
                                                    filters = newIds
                                                )
                                            )
                                )
                            }
                        }

                        // The onboarding check is only forwarded as an effect; its result comes
                        // back as SetOnboardingState.
                        CalendarAction.CalendarAndFormsListAction.CheckOnboardingState -> {
                            Pair(
                                listState,
                                listOf(CalendarCoreEffect.CheckOnboardingState),
                            )
                        }

                        is CalendarAction.CalendarAndFormsListAction.SetOnboardingState -> {
                            // While onboarding is shown, nothing is loaded. Data loading starts
                            // only once the flag is false.
                            val isOnboarding = action.isOnboarding
                            // Both outcomes record the flag and reset the chosen date to today.
                            val actions = if (!isOnboarding) listOf(CalendarCoreEffect.LoadInitialData) else emptyList()
                            Pair(
                                listState.copy(
                                    isOnboardingEnabled = isOnboarding,
                                    chosenDate = listState.today,
                                ),
                                actions
                            )
                        }

                        // The click emits SetOnboardingState with default arguments and leaves the
                        // state unchanged.
                        CalendarAction.CalendarAndFormsListAction.OnOnboardingClick -> {
                            Pair(
                                listState,
                                listOf(CalendarCoreEffect.SetOnboardingState())
                            )
                        }

                        is CalendarAction.CalendarAndFormsListAction.LoadInitialData -> {
                            // This guard stops a second initial load from starting while one is
                            // already in flight.
                            val requestState = listState.calendarRequest
                            when (requestState) {
                                is ILCE.Complete,
                                is ILCE.Error,
                                is ILCE.Init,
                                -> {
                                    // The request uses the organization ids carried by the action
                                    // rather than those in state, and the action's ids are then
                                    // stored.
                                    val actions = CalendarAction.CalendarAndFormsListAction.Requests.Initial.createCalendarRequest(
                                        currentState = listState,
                                        orgIds = action.organizationIds
                                    )
                                    // The upload limit is stored as December of maxUploadYear, so
                                    // every month of that year up to December is allowed.
                                    Pair(
                                        listState.copy(
                                            calendarRequest = ILCE.Loading(),
                                            selectedOrganizationIds = action.organizationIds,
                                            maximumUploadMonth = YearMonth.of(
                                                action.maxUploadYear.toInt(), Month.DECEMBER
                                            )
                                        ),
                                        actions
                                    )
                                }

                                is ILCE.Loading -> {
                                    // Ignore, as loading is already running.
                                    Pair(listState, emptyList())
                                }
                            }
                        }

                        // Shows the many-organizations dialog and tracks that it was shown. The
                        // state stays the same.
                        CalendarAction.CalendarAndFormsListAction.ShowOrganizationFilterCountWarning -> {
                            val actions = listOf(
                                CalendarUiEffect.ShowOrganizationCountWarningDialog,
                                analyticsEffect(DefaultAnalyticsEvent.TrackCalendarLargeCountOrganizationDialogShown)
                            )
                            Pair(
                                listState,
                                actions
                            )
                        }

                        is CalendarAction.CalendarAndFormsListAction.ScrolledToChosenDate -> {
                            // The UI reports that it has scrolled. Clearing the flag stops the
                            // scroll from repeating on the next state emission.
                            Pair(
                                listState.copy(
                                    scrollToChosenDate = false
                                ), emptyList()
                            )
                        }

                        is CalendarAction.CalendarAndFormsListAction.OrganizationFiltersCorrection -> {
                            // The server's check of the saved filters against existing
                            // organizations.
                            val request = action.request
                            when (request) {
                                is NetworkResult.Error -> {
                                    // A failed check leaves the filters as they are.
                                    Pair(listState, emptyList())
                                }

                                is NetworkResult.Success -> {
                                    // Ids the server could not find are removed from the
                                    // selection, and the trimmed list is saved again. For example,
                                    // [1, 2, 3] with 2 not found becomes [1, 3].
                                    if (request.data.notFoundOrganizationIds.isNotEmpty()) {
                                        val newActualFilters = listState.selectedOrganizationIds.filter {
                                            !request.data.notFoundOrganizationIds.contains(it)
                                        }
                                        Pair(
                                            listState.copy(selectedOrganizationIds = newActualFilters),
                                            listOf(
                                                CalendarCoreEffect.SaveOrganizationFilters(
                                                    newActualFilters
                                                )
                                            )
                                        )
                                    } else {
                                        Pair(listState, emptyList())
                                    }
                                }
                            }
                        }

                        // Forwards the "count warning already shown" mark to an effect, presumably
                        // so the warning is not repeated.
                        CalendarAction.CalendarAndFormsListAction.SetOrganizationFilterCountWasShown -> Pair(
                            listState,
                            listOf(CalendarCoreEffect.SetOrganizationFilterCountWasShown)
                        )

                        // The update-onboarding check is done by an effect; a positive result
                        // comes back as ShowUpdateOnboarding.
                        CalendarAction.CalendarAndFormsListAction.CheckUpdateOnboarding -> Pair(
                            listState,
                            listOf(CalendarCoreEffect.CheckUpdateOnboarding)
                        )

                        is CalendarAction.CalendarAndFormsListAction.ShowUpdateOnboarding -> {
                            // Navigates to the onboarding screen for the type given in the action,
                            // with no state change.
                            val root = screensProvider.onboarding(action.onboardingType)
                            Pair(
                                listState,
                                listOf(
                                    navigationEffect(DefaultNavigationAction.NavigateTo(root))
                                )
                            )
                        }
                    }

                    // Writes the new list sub-state back. organisationsStatusesListState is copied
                    // through unchanged.
                    Pair(
                        state.copy(calendarAndFormsListState = newListState),
                        effects,
                    )
                }
            }

            is CalendarAction.OrganizationsStatusesListAction -> with(organizationsStatusesListReducer) {
                // return@with makes the inner `when` result the value of the `with` block, which
                // becomes the value of this outer branch.
                return@with when (action) {
                    is CalendarAction.OrganizationsStatusesListAction.OnFormItemClick -> {
                        // The clicked form and its deadline are stored because OnOrganizationClick
                        // later reads currentForm and currentDeadline to build its request.
                        val form = action.form
                        val organizationStatusesState = state.organisationsStatusesListState
                        // Analytics gets the total status count as the sum of the six counters;
                        // for example, 1 not sent, 2 sent and 3 success with zero for the rest
                        // gives 6.
                        Pair(
                            state.copy(
                                organisationsStatusesListState = organizationStatusesState.copy(
                                    currentDeadline = action.deadlineDate,
                                    currentForm = form
                                )
                            ),
                            listOf(
                                analyticsEffect(
                                    DefaultAnalyticsEvent.TrackCalendarTaskClick(
                                        organizationIdsFromFilter = state.calendarAndFormsListState.selectedOrganizationIds,
                                        nameForm = form.formFullName,
                                        deadline = action.deadlineDate,
                                        totalStatusCount = form.totalStatusCount.totalNotSentCount +
                                                form.totalStatusCount.totalSentCount +
                                                form.totalStatusCount.totalSuccessCount +
                                                form.totalStatusCount.totalDeclinedCount +
                                                form.totalStatusCount.totalRebukeCount +
                                                form.totalStatusCount.totalNotSentAfterDeadlineCount,
                                        notSentStatusCount = form.totalStatusCount.totalNotSentCount,
                                        sentStatusCount = form.totalStatusCount.totalSentCount,
                                        successStatusCount = form.totalStatusCount.totalSuccessCount,
                                        declinedStatusCount = form.totalStatusCount.totalDeclinedCount,
                                        rebukeStatusCount = form.totalStatusCount.totalRebukeCount,
                                        notSentAfterDeadlineStatusCount = form.totalStatusCount.totalNotSentAfterDeadlineCount
                                    ),
                                    DefaultAnalyticsEvent.TrackCalendarOrganizationListScreenOpen(
                                        nameForm = form.formFullName,
                                        deadline = action.deadlineDate,
                                        organizationIds = form.organizations.map { it.id }
                                    )
                                ),
                                navigationEffect(
                                    DefaultNavigationAction.NavigateTo(calendarOrganizationsStatuses)
                                )
                            )
                        )
                    }

                    is CalendarAction.OrganizationsStatusesListAction.OnOrganizationClick -> {
                        // Depends on OnFormItemClick having run first: form id, period year,
                        // period number and deadline all come from the stored current form.
                        val organizationStatusesState = state.organisationsStatusesListState
                        // Marks the document-flow request as Loading before the effect is sent, so
                        // its result can be matched against that state.
                        Pair(
                            state.copy(
                                organisationsStatusesListState = state.organisationsStatusesListState.copy(
                                    documentFlowRequest = ILCE.Loading(),
                                )
                            ),
                            listOf(
                                OrganizationStatusesCoreEffect.SendDocumentFlowRequest(
                                    organizationId = action.organizationId,
                                    formId = organizationStatusesState.currentForm.id,
                                    deadline = organizationStatusesState.currentDeadline,
                                    periodYear = organizationStatusesState.currentForm.periodYear,
                                    periodNumber = organizationStatusesState.currentForm.periodNumber,
                                )
                            )
                        )
                    }

                    is CalendarAction.OrganizationsStatusesListAction.HandleDocumentFlowRequest -> {
                        // The document-flow result is handled by the number of flows returned.
                        when (val request = action.request) {
                            is NetworkResult.Error -> {
                                // A failure is stored as ILCE.Error with no effects.
                                Pair(
                                    state.copy(
                                        organisationsStatusesListState = state.organisationsStatusesListState.copy(
                                            documentFlowRequest = ILCE.Error(error = request.error)
                                        )
                                    ),
                                    emptyList()
                                )
                            }

                            is NetworkResult.Success -> {
                                // Exactly one flow opens it directly. None shows a snackbar. Two
                                // or more are stored so the user can pick one.
                                when (request.data.size) {
                                    1 -> {
                                        // With a single flow, documentFlowRequest is left as it
                                        // is, and any statuses snackbar is hidden before
                                        // navigating to that flow.
                                        Pair(
                                            state,
                                            listOf(
                                                OrganizationStatusesCoreEffect.HideSnackBar,
                                                navigationEffect(
                                                    DefaultNavigationAction.NavigateTo(
                                                        screensProvider.documentFlowContainer(
                                                            DocumentFlowArgs(
                                                                documentFlowId = request.data.first().id,
                                                                isNotificationContext = false
                                                            )
                                                        )
                                                    )
                                                )
                                            )
                                        )
                                    }

                                    0 -> {
                                        // No flow means no report was sent. This is tracked with
                                        // the current form and deadline, and the "document not
                                        // sent" snackbar is shown.
                                        Pair(
                                            state,
                                            listOf(
                                                analyticsEffect(
                                                    DefaultAnalyticsEvent.TrackCalendarNotSentReportClick(
                                                        nameForm = state.organisationsStatusesListState.currentForm.formFullName,
                                                        deadline = state.organisationsStatusesListState.currentDeadline,
                                                        organizationIds = request.data.map { data -> data.id }
                                                    )
                                                ),
                                                OrganizationStatusesCoreEffect.ShowSnackBar(
                                                    MessageState.TextWithIcon(
                                                        MessageState.TextContent.Resource(R.string.calendar_document_not_send),
                                                        R.drawable.ic_snack_bar_no_day_deadline,
                                                        null,
                                                    )
                                                )
                                            )
                                        )
                                    }

                                    else -> {
                                        // Two or more flows go both into the Complete request
                                        // state and into documentFlowList, so the list stays
                                        // available to OnDocumentFlowClick.
                                        Pair(
                                            state.copy(
                                                organisationsStatusesListState = state.organisationsStatusesListState.copy(
                                                    documentFlowRequest = ILCE.Complete(request.data),
                                                    documentFlowList = request.data
                                                )
                                            ),
                                            emptyList()
                                        )
                                    }
                                }
                            }
                        }
                    }

                    is CalendarAction.OrganizationsStatusesListAction.OnDismissDocumentFlowsBottomSheet -> {
                        // Closing the flow list resets the request to Init, so a finished or
                        // failed request does not stay in state.
                        Pair(
                            state.copy(
                                organisationsStatusesListState = state.organisationsStatusesListState.copy(
                                    documentFlowRequest = ILCE.Init()
                                )
                            ),
                            emptyList()
                        )
                    }

                    is CalendarAction.OrganizationsStatusesListAction.OnDocumentFlowClick -> {
                        // Opens the flow the user picked from the stored list, outside the
                        // notification context.
                        Pair(
                            state,
                            listOf(
                                navigationEffect(
                                    DefaultNavigationAction.NavigateTo(
                                        screensProvider.documentFlowContainer(
                                            DocumentFlowArgs(
                                                documentFlowId = action.documentFlowId,
                                                isNotificationContext = false
                                            )
                                        )
                                    )
                                )
                            )
                        )
                    }

                    // Only emits a back navigation effect; neither sub-state is reset.
                    CalendarAction.OrganizationsStatusesListAction.NavigateBack -> {
                        Pair(
                            state,
                            listOf(navigationEffect(DefaultNavigationAction.Back))
                        )
                    }
                }
            }
        }
    }
}
