/*
 * Holds the calendar feature's state and turns each CalendarAction into a new state plus a list of
 * effects. proceed pushes actions into a serialized subject, and concatMapCompletable takes them
 * one at a time. For each action it reads the current CalendarGlobalState from a BehaviorSubject
 * and runs the matching branch for either the calendar-and-forms-list part or the
 * organization-statuses part. It then publishes the new state if it changed and routes every
 * effect to the UI stream, the analytics store, the navigation store or the async core-effect
 * stream. State survives recreation through the Essenty StateKeeper: init restores it under the
 * CalendarGlobalState class name, and registerSaver saves it under the same key. Network outcomes
 * arrive as actions carrying a NetworkResult, and their branches decide whether to chain another
 * request.
 */
package ru.brirolor.extern.feature.calendar.domain

import com.arkivanov.essenty.statekeeper.StateKeeper

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.YearMonth

import retrofit2.HttpException

import ru.brirolor.extern.R
import ru.brirolor.extern.analytics.DefaultAnalyticsEvent
import ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore
import ru.brirolor.extern.common.baseFeature.extensions.safeRegister
import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.common.shared.base.analytics.AnalyticsCoreEffect
import ru.brirolor.extern.common.shared.base.navigation.NavigationCoreEffect
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentFlow.DocumentFlowArgs
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationArgs
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationFeature
import ru.brirolor.extern.common.shared.store.CoreEffect
import ru.brirolor.extern.common.shared.store.Effect
import ru.brirolor.extern.common.shared.store.UiEffect
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.feature.calendar.data.models.CalendarForm
import ru.brirolor.extern.feature.calendar.data.models.FormTotalStatusCount
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarAndFormsListState
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarCoreEffect
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarRequestStates
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.RequestState
import ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList.OrganizationStatusesCoreEffect
import ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList.OrganizationsStatusesListState
import ru.brirolor.extern.feature.calendar.navigation.CalendarNavigation

import timber.log.Timber

/**
 * Implements both CalendarStore and CalendarCoreStore with one set of subjects: actions go in
 * through proceed, state comes out of observeState, and core effects other than analytics and
 * navigation come out of observeCoreEffect. The reducer supplies the two receiver scopes used in
 * the branches. analyticsStore and navigationStore take their effect kinds directly, bypassing the
 * async stream. stateKeeper is used only in init and is not kept as a field.
 */
class DefaultCalendarStore(
    private val calendarGlobalReducer: CalendarGlobalReducer,
    private val analyticsStore: AnalyticsCoreStore,
    private val navigationStore: NavigationStore,
    stateKeeper: StateKeeper
) : CalendarStore, CalendarCoreStore {

    /**
     * The single current CalendarGlobalState; it is created with a default value and only ever
     * receives onNext, so firstOrError in the queue and the saver always find a value.
     */
    private val stateSubject: BehaviorSubject<CalendarGlobalState>
    /**
     * Receives UiEffect values from the dispatch loop; as a PublishSubject it drops effects
     * emitted while nobody is subscribed.
     */
    private val effectSubject: PublishSubject<UiEffect>
    /**
     * Carries every CoreEffect that is neither an analytics nor a navigation effect; like
     * effectSubject it does not replay earlier values to late subscribers.
     */
    private val asyncEffectSubject: PublishSubject<CoreEffect>
    /**
     * Entry point of the action queue; toSerialized allows proceed to be called from several
     * threads, since a plain PublishSubject must not receive concurrent onNext calls.
     */
    private val actionsPublishSubject = PublishSubject
        .create<CalendarAction>()
        .toSerialized()

    /**
     * Subscription to the action-processing chain built at the end of init; while it is active
     * every proceed call gets reduced.
     */
    private val actionsQueueDisposable: Disposable

    /**
     * Order matters here: the state is restored or defaulted first, then the subjects are created,
     * then the saver is registered on stateSubject, and only then is the queue subscribed, because
     * both the saver and the queue read stateSubject.
     */
    init {
        // consume returns what was registered under this key before recreation, or null when
        // nothing was, as on a first start; registerSaver at the bottom of the file writes under
        // the same key.
        val savedState: CalendarGlobalState.SavedState? =
            stateKeeper.consume<CalendarGlobalState.SavedState>(
                CalendarGlobalState::class.java.name,
                CalendarGlobalState.SavedState::class
            )
        // Rebuilds the live state field by field from the saved form. A saved request field of
        // null becomes ILCE.Init and any other value becomes ILCE.Complete wrapping it. A restored
        // calendarRequest or documentFlowRequest can therefore only be Init or Complete, never
        // Loading or Error.
        val restoredState = if (savedState != null) {
            // Every field is copied unchanged except calendarRequest, which gets the null-to-Init,
            // otherwise-Complete mapping.
            val caflState = CalendarAndFormsListState(
                dateFrom = savedState.calendarAndFormsListState.dateFrom,
                dateTo = savedState.calendarAndFormsListState.dateTo,
                selectedOrganizationIds = savedState.calendarAndFormsListState.selectedOrganizationIds,
                calendarForms = savedState.calendarAndFormsListState.calendarForms,
                calendarRequest = if (savedState.calendarAndFormsListState.calendarRequest == null) ILCE.Init()
                else ILCE.Complete(savedState.calendarAndFormsListState.calendarRequest),
                isOnboardingEnabled = savedState.calendarAndFormsListState.isOnboardingEnabled,
                chosenDate = savedState.calendarAndFormsListState.chosenDate,
                totalOrganizationsCount = savedState.calendarAndFormsListState.totalOrganizationsCount,
                minimumUploadMonth = savedState.calendarAndFormsListState.minimumUploadMonth,
                maximumUploadMonth = savedState.calendarAndFormsListState.maximumUploadMonth,
                today = savedState.calendarAndFormsListState.today,
                scrollToChosenDate = savedState.calendarAndFormsListState.scrollToChosenDate,
                isVisibleOrganizationCountWarningDialog = savedState.calendarAndFormsListState.isVisibleOrganizationCountWarningDialog
            )
            // The organization-statuses part is rebuilt the same way: documentFlowRequest uses the
            // same mapping, and the stored documentFlowList is kept as is.
            val opslState = OrganizationsStatusesListState(
                currentDeadline = savedState.organisationsStatusesListState.currentDeadline,
                currentForm = savedState.organisationsStatusesListState.currentForm,
                documentFlowRequest = if (savedState.organisationsStatusesListState.documentFlowRequest == null) ILCE.Init()
                else ILCE.Complete(savedState.organisationsStatusesListState.documentFlowRequest),
                documentFlowList = savedState.organisationsStatusesListState.documentFlowList,
                isVisibleDocumentFlowsBottomSheet = savedState.organisationsStatusesListState.isVisibleDocumentFlowsBottomSheet
            )
            // Combines both restored parts; the result becomes the initial value of stateSubject.
            CalendarGlobalState(caflState, opslState)
        } else null

        // Without saved state, the store starts from CalendarAndFormsListState.default() and an
        // organization-statuses state whose currentDeadline is LocalDate.MIN and whose currentForm
        // has zero counts. OnFormItemClick is the branch that overwrites both, and
        // OnOrganizationClick reads whatever is there.
        val newState = restoredState?.let {
            // Logs the restored state; the let block returns it unchanged, so the elvis fallback
            // is not evaluated.
            Timber.d("Restored state: $it")
            it
        } ?: CalendarGlobalState(
            calendarAndFormsListState = CalendarAndFormsListState.default(),
            organisationsStatusesListState = OrganizationsStatusesListState(
                currentDeadline = LocalDate.MIN,
                currentForm = CalendarForm(0, emptyList(), "", "", "", 0, 0, FormTotalStatusCount(0, 0, 0, 0, 0, 0), "", ""),
                documentFlowRequest = ILCE.Init(),
                documentFlowList = listOf(),
                isVisibleDocumentFlowsBottomSheet = false
            )
        )
        // createDefault gives the subject a value from the start, so stateSubject.firstOrError in
        // the queue emits at once instead of failing with NoSuchElementException.
        stateSubject = BehaviorSubject.createDefault(newState)

        // Both effect subjects are vals assigned in init, so they are created here, before the
        // queue that emits into them is subscribed.
        effectSubject = PublishSubject.create()
        asyncEffectSubject = PublishSubject.create()

        // Registers the saver once stateSubject exists; the saver reads stateSubject.value when it
        // runs, so whatever state is current at that moment is what gets restored later.
        stateKeeper.registerSaver(stateSubject)

        // concatMapCompletable reduces one action at a time and subscribes to the next only after
        // the current one completes, so each branch sees the state left by the previous action. An
        // action pushed while another is in flight waits in the queue, including one sent from an
        // effect handler during dispatch. doOnError followed by onErrorComplete logs and swallows
        // a failure inside a single action. A throwing branch therefore drops only that action and
        // the queue keeps running.
        actionsQueueDisposable = actionsPublishSubject.concatMapCompletable { action ->
                stateSubject.firstOrError().map { currentState ->
                    val (newState, effects) = when (action) {
                        is CalendarAction.CalendarAndFormsListAction -> {
                            // The with block makes calendarAndFormsListReducer the receiver, so
                            // members it provides can be called unqualified below; each branch
                            // yields a pair of the new CalendarAndFormsListState and its effects.
                            val (caflState, caflEffects) = with(calendarGlobalReducer.calendarAndFormsListReducer) {
                                // Dispatches on the concrete list action. Each paging branch
                                // groups a Load and a Retry action in one multi-type is-branch,
                                // which gives no smart cast. The action is therefore cast back to
                                // Requests before it is handed to handleLoadNextPeriod or
                                // handleLoadPreviousPeriod.
                                when (action) {
                                    is CalendarAction.CalendarAndFormsListAction.InitialScreen ->
                                        Pair(
                                            first = currentState.calendarAndFormsListState,
                                            second = listOf(
                                                analyticsEffect(DefaultAnalyticsEvent.TrackCalendarScreenOpen)
                                            )
                                        )
                                    is CalendarAction.CalendarAndFormsListAction.Requests.Initial ->
                                        Pair(
                                            first = currentState.calendarAndFormsListState.copy(
                                                chosenDate = currentState.calendarAndFormsListState.today
                                            ),
                                            second = listOf(CalendarCoreEffect.LoadInitialData)
                                        )
                                    is CalendarAction.CalendarAndFormsListAction.Requests.LoadNextPeriod,
                                    is CalendarAction.CalendarAndFormsListAction.Requests.RetryNextPeriod ->
                                        handleLoadNextPeriod(
                                            action as CalendarAction.CalendarAndFormsListAction.Requests,
                                            currentState.calendarAndFormsListState
                                        )

                                    is CalendarAction.CalendarAndFormsListAction.Requests.LoadPreviousPeriod,
                                    is CalendarAction.CalendarAndFormsListAction.Requests.RetryPreviousPeriod ->
                                        handleLoadPreviousPeriod(
                                            action as CalendarAction.CalendarAndFormsListAction.Requests,
                                            currentState.calendarAndFormsListState
                                        )

                                    is CalendarAction.CalendarAndFormsListAction.HandleCalendarRequest ->
                                        when (action.request) {
                                            is NetworkResult.Error -> {
                                                // A failed calendar request reports analytics only
                                                // for an HttpException, because
                                                // TrackCalendarRequestError takes the HttpException
                                                // itself; other throwables produce an empty
                                                // analytics list.
                                                val throwable = action.request.error
                                                val analyticsEffects: List<CoreEffect> = if (throwable is HttpException) {
                                                    listOf(analyticsEffect(DefaultAnalyticsEvent.TrackCalendarRequestError(throwable)))
                                                } else emptyList()

                                                // When data is already loaded (calendarRequest is
                                                // Complete), a failed page keeps the loaded forms,
                                                // and changeRequestState records RequestState.Error
                                                // for the direction named by sourceAction. From any
                                                // other ILCE state, the whole request becomes
                                                // ILCE.Error holding the throwable.
                                                if (currentState.calendarAndFormsListState.calendarRequest is ILCE.Complete) {
                                                    when (action.sourceAction) {
                                                        // A failed Initial request while data is already
                                                        // Complete leaves the state untouched and emits
                                                        // nothing, not even the HTTP analytics event, so the
                                                        // forms already shown stay in place.
                                                        CalendarAction.CalendarAndFormsListAction.Requests.Initial ->
                                                            Pair(
                                                                first = currentState.calendarAndFormsListState,
                                                                second = emptyList()
                                                            )

                                                        else ->
                                                            Pair(
                                                                first = currentState.calendarAndFormsListState.copy(
                                                                    calendarRequest = changeRequestState(
                                                                        currentRequest = currentState.calendarAndFormsListState.calendarRequest,
                                                                        requestAction = action.sourceAction,
                                                                        newRequestState = RequestState.Error
                                                                    )
                                                                ),
                                                                second = analyticsEffects
                                                            )
                                                    }
                                                } else Pair(
                                                    first = currentState.calendarAndFormsListState.copy(
                                                        calendarRequest = ILCE.Error(throwable = throwable)
                                                    ),
                                                    second = analyticsEffects
                                                )
                                            }
                                            is NetworkResult.Success -> {
                                                // Only a next-period result moves dateTo, and only a
                                                // previous-period result moves dateFrom, each taken
                                                // from the range carried by the action; any other
                                                // source keeps both bounds. For example, with
                                                // dateFrom in month 3 and dateTo in month 5, a
                                                // LoadNextPeriod result carrying dateTo in month 6
                                                // gives a range of months 3 to 6, with dateFrom
                                                // still in month 3.
                                                val dateTo =
                                                    when (action.sourceAction) {
                                                        CalendarAction.CalendarAndFormsListAction.Requests.LoadNextPeriod,
                                                        CalendarAction.CalendarAndFormsListAction.Requests.RetryNextPeriod ->
                                                            action.dateTo
                                                        else -> currentState.calendarAndFormsListState.dateTo
                                                    }
                                                val dateFrom =
                                                    when (action.sourceAction) {
                                                        CalendarAction.CalendarAndFormsListAction.Requests.LoadPreviousPeriod,
                                                        CalendarAction.CalendarAndFormsListAction.Requests.RetryPreviousPeriod ->
                                                            action.dateFrom
                                                        else -> currentState.calendarAndFormsListState.dateFrom
                                                    }

                                                // An empty page triggers loading of the next one in the same direction
                                                val effects: List<CoreEffect> =
                                                    if (action.request.data.forms.isEmpty() &&
                                                        action.sourceAction is CalendarAction.CalendarAndFormsListAction.PagingAction) {
                                                        // The follow-up request receives the already widened
                                                        // dateFrom and dateTo, so it is based on bounds that
                                                        // include the empty page. A source that is not a
                                                        // PagingAction gets no follow-up, so its empty
                                                        // result simply stays empty.
                                                        createCalendarRequest(
                                                            action = action.sourceAction,
                                                            state = currentState.calendarAndFormsListState,
                                                            dateFrom = dateFrom,
                                                            dateTo = dateTo
                                                        )
                                                    } else emptyList()

                                                // Merging follows the direction: a previous page
                                                // goes in front of the current forms, a next page
                                                // goes behind them, and any other source replaces
                                                // the list. For example, current [B, C] with
                                                // previous page [A] gives [A, B, C], and with next
                                                // page [D] it gives [B, C, D].
                                                val newCalendarForms: List<CalendarForm> =
                                                    when (action.sourceAction) {
                                                        CalendarAction.CalendarAndFormsListAction.Requests.LoadPreviousPeriod,
                                                        CalendarAction.CalendarAndFormsListAction.Requests.RetryPreviousPeriod -> {
                                                            action.request.data.forms + currentState.calendarAndFormsListState.calendarForms
                                                        }
                                                        CalendarAction.CalendarAndFormsListAction.Requests.LoadNextPeriod,
                                                        CalendarAction.CalendarAndFormsListAction.Requests.RetryNextPeriod -> {
                                                            currentState.calendarAndFormsListState.calendarForms +
                                                                    action.request.data.forms
                                                        }
                                                        else -> action.request.data.forms
                                                    }

                                                // While a chained request for an empty page is
                                                // pending, the direction stays Loading; with no
                                                // follow-up it returns to NoLoading.
                                                val newRequestState =
                                                    if (effects.isEmpty())
                                                        RequestState.NoLoading
                                                    else
                                                        RequestState.Loading

                                                // Applies the new bounds, the merged forms and
                                                // totalOrganizationsCount. If calendarRequest was
                                                // already Complete, only the per-direction state for
                                                // sourceAction changes. From any other ILCE state it
                                                // becomes a fresh Complete with default
                                                // CalendarRequestStates, which is what the first
                                                // successful Initial load produces.
                                                Pair(
                                                    first = currentState.calendarAndFormsListState.copy(
                                                        dateFrom = dateFrom,
                                                        dateTo = dateTo,
                                                        calendarForms = newCalendarForms,
                                                        calendarRequest =
                                                        if (currentState.calendarAndFormsListState.calendarRequest is ILCE.Complete) {
                                                            changeRequestState(
                                                                currentRequest = currentState.calendarAndFormsListState.calendarRequest,
                                                                requestAction = action.sourceAction,
                                                                newRequestState = newRequestState
                                                            )
                                                        } else ILCE.Complete(CalendarRequestStates()),
                                                        totalOrganizationsCount = action.request.data.totalOrganizationsCount
                                                    ),
                                                    second = effects + if (action.sourceAction is CalendarAction.CalendarAndFormsListAction.Requests.Initial) {
                                                        // Only an Initial result can add
                                                        // CheckOrganizationFilterCountWarning, and only when
                                                        // totalOrganizationsCount is above 25: 26 adds it,
                                                        // 25 does not. It goes after any chained paging
                                                        // effects in the list.
                                                        if (action.request.data.totalOrganizationsCount > 25)
                                                            listOf(CalendarCoreEffect.CheckOrganizationFilterCountWarning)
                                                        else emptyList()
                                                    } else emptyList()
                                                )
                                            }
                                        }
                                    is CalendarAction.CalendarAndFormsListAction.ClickCalendarDate -> {
                                        // A date that has a task, or today, becomes chosenDate
                                        // with scrollToChosenDate set, and any snackbar is hidden.
                                        // Any other date keeps the state and shows a no-deadline
                                        // snackbar instead.
                                        val day = action.day
                                        // Built once before the branch, so both outcomes emit the
                                        // same TrackCalendarDayClick event ahead of their snackbar
                                        // effect.
                                        val analyticsEffect = analyticsEffect(DefaultAnalyticsEvent.TrackCalendarDayClick)
                                        when {
                                                // scrollToChosenDate stays true until
                                                // ScrolledToChosenDate resets it, so each such click
                                                // requests one scroll to the chosen date.
                                                day.hasTask || day.isToday -> Pair(
                                                    first = currentState.calendarAndFormsListState.copy(
                                                        chosenDate = day.date,
                                                        scrollToChosenDate = true
                                                    ),
                                                    second = listOf(
                                                        analyticsEffect,
                                                        CalendarCoreEffect.HideSnackBar
                                                    )
                                                )
                                            else -> Pair(
                                                first = currentState.calendarAndFormsListState,
                                                    second = listOf(
                                                        analyticsEffect,
                                                        CalendarCoreEffect.ShowSnackBar(
                                                            message = MessageState.TextWithIcon(
                                                                text = MessageState.TextContent.Resource(
                                                                    id = R.string.calendar_no_day_deadline
                                                                ),
                                                                iconId = R.drawable.ic_snack_bar_no_day_deadline
                                                            )
                                                        )
                                                    )
                                            )
                                        }
                                    }
                                    is CalendarAction.CalendarAndFormsListAction.ClickToday -> Pair(
                                        first = currentState.calendarAndFormsListState.copy(
                                            chosenDate = currentState.calendarAndFormsListState.today,
                                            scrollToChosenDate = true
                                        ),
                                        second = listOf(CalendarCoreEffect.HideSnackBar)
                                    )
                                    is CalendarAction.CalendarAndFormsListAction.ClickFilter -> Pair(
                                        first = currentState.calendarAndFormsListState,
                                        second = listOf(
                                            CalendarCoreEffect.ObserveFilterOrganizationResult,
                                            navigationEffect(
                                                DefaultNavigationAction.NavigateTo(
                                                    screensProvider.filterOrganizationFlow(
                                                        FilterOrganizationArgs(
                                                            featureFrom = FilterOrganizationFeature.Calendar,
                                                            selectedOrganisationIds = currentState.calendarAndFormsListState.selectedOrganizationIds
                                                        )
                                                    )
                                                )
                                            )
                                        )
                                    )
                                    is CalendarAction.CalendarAndFormsListAction.ApplyNewOrganizationFilters ->
                                        if (currentState.calendarAndFormsListState.selectedOrganizationIds ==
                                            action.selectedOrganizationIds
                                        ) Pair(
                                            first = currentState.calendarAndFormsListState,
                                            second = emptyList()
                                        )
                                        else {
                                            // A different organization set invalidates the loaded
                                            // forms, so the range goes back to the default bounds
                                            // and a new Initial request is issued. An equal id
                                            // list, handled above, changes nothing and emits
                                            // nothing.
                                            val dateFrom = CalendarAndFormsListState.default().dateFrom
                                            val dateTo = CalendarAndFormsListState.default().dateTo
                                            // The request is built from the state before the copy
                                            // below, which still holds the old selection, so the
                                            // new ids must be passed explicitly through
                                            // newOrganizationIds.
                                            val requestCoreEffects: List<CoreEffect> = createCalendarRequest(
                                                action = CalendarAction.CalendarAndFormsListAction.Requests.Initial,
                                                state = currentState.calendarAndFormsListState,
                                                dateFrom = dateFrom,
                                                dateTo = dateTo,
                                                newOrganizationIds = action.selectedOrganizationIds
                                            )
                                            // calendarRequest becomes Loading, so the result is
                                            // not treated as a page of the old data: Success
                                            // replaces it with a fresh Complete and the new forms,
                                            // and Error turns it into ILCE.Error.
                                            // SaveOrganizationFilters comes ahead of the request
                                            // effects in the list, so it is dispatched first.
                                            Pair(
                                                first = currentState.calendarAndFormsListState.copy(
                                                    dateFrom = dateFrom,
                                                    dateTo = dateTo,
                                                    selectedOrganizationIds = action.selectedOrganizationIds,
                                                    calendarRequest = ILCE.Loading(),
                                                    chosenDate = currentState.calendarAndFormsListState.today,
                                                    scrollToChosenDate = true
                                                ),
                                                second = listOf(
                                                    CalendarCoreEffect.SaveOrganizationFilters(action.selectedOrganizationIds)
                                                ) + requestCoreEffects
                                            )
                                        }
                                    // This branch only forwards the check as a core effect and
                                    // leaves the state alone; SetOnboardingState below is where an
                                    // onboarding flag is stored, together with resetting
                                    // chosenDate to today.
                                    CalendarAction.CalendarAndFormsListAction.CheckOnboardingState ->
                                        Pair(
                                            first = currentState.calendarAndFormsListState,
                                            second = listOf(CalendarCoreEffect.CheckOnboardingState)
                                        )
                                    is CalendarAction.CalendarAndFormsListAction.SetOnboardingState ->
                                        Pair(
                                            first = currentState.calendarAndFormsListState.copy(
                                                isOnboardingEnabled = action.isOnboarding,
                                                chosenDate = currentState.calendarAndFormsListState.today
                                            ),
                                            second = if (action.isOnboarding) {
                                                // While onboarding is enabled, no calendar data is
                                                // requested; LoadInitialData is emitted only when
                                                // the flag is false.
                                                emptyList()
                                            } else {
                                                listOf(CalendarCoreEffect.LoadInitialData) // Скрыт онбординг, загрузка данных с сервера
                                            }
                                        )
                                    // A click on the onboarding only requests that the flag be
                                    // turned off, through a core effect. In the LoadInitialData
                                    // branch below, a calendarRequest already in ILCE.Loading
                                    // makes a repeated LoadInitialData a no-op. Otherwise
                                    // maximumUploadMonth becomes YearMonth of (maxUploadYear as
                                    // Int, 12), that is, December of that year.
                                    CalendarAction.CalendarAndFormsListAction.OnOnboardingClick ->
                                        Pair(
                                            first = currentState.calendarAndFormsListState,
                                            second = listOf(CalendarCoreEffect.SetOnboardingState(isOnboarding = false))
                                        )
                                    is CalendarAction.CalendarAndFormsListAction.LoadInitialData ->
                                        if (currentState.calendarAndFormsListState.calendarRequest is ILCE.Loading) Pair(
                                            first = currentState.calendarAndFormsListState,
                                            second = emptyList()
                                        )
                                        else Pair(
                                            first = currentState.calendarAndFormsListState.copy(
                                                selectedOrganizationIds = action.organizationIds,
                                                calendarRequest = ILCE.Loading(),
                                                maximumUploadMonth = YearMonth.of(
                                                        action.maxUploadYear.toInt(), Month.DECEMBER.value)
                                            ),
                                            second = createCalendarRequest(
                                                action = CalendarAction.CalendarAndFormsListAction.Requests.Initial,
                                                state = currentState.calendarAndFormsListState,
                                                newOrganizationIds = action.organizationIds
                                            )
                                        )
                                    // Shows the organization count warning dialog and tracks that
                                    // it appeared; DismissOrganizationWarningCountDialog below
                                    // clears the same flag.
                                    CalendarAction.CalendarAndFormsListAction.ShowOrganizationFilterCountWarning ->
                                        Pair(
                                            first = currentState.calendarAndFormsListState.copy(
                                                isVisibleOrganizationCountWarningDialog = true
                                            ),
                                            second = listOf(
                                                analyticsEffect(DefaultAnalyticsEvent.TrackCalendarLargeCountOrganizationDialogShown)
                                            )
                                        )
                                    is CalendarAction.CalendarAndFormsListAction.ScrolledToChosenDate ->
                                        Pair(
                                            first = currentState.calendarAndFormsListState.copy(
                                                scrollToChosenDate = false
                                            ),
                                            second = emptyList()
                                        )
                                    is CalendarAction.CalendarAndFormsListAction.OrganizationFiltersCorrection ->
                                        when (action.request) {
                                            is NetworkResult.Error -> Pair(
                                                first = currentState.calendarAndFormsListState,
                                                second = emptyList()
                                            )
                                            is NetworkResult.Success ->
                                                if (action.request.data.notFoundOrganizationIds.isNotEmpty()) {
                                                    // Drops every selected id that the result lists as
                                                    // not found and saves the corrected list, keeping
                                                    // the order of the remaining ids. For example,
                                                    // selected [1, 2, 3] with notFound [2] gives [1, 3].
                                                    // An Error result or an empty notFound list leaves
                                                    // the state unchanged.
                                                    val newSelectedOrganizationIds = currentState.calendarAndFormsListState.selectedOrganizationIds
                                                        .filterNot { organizationId -> action.request.data.notFoundOrganizationIds.contains(organizationId) }
                                                    Pair(
                                                        first = currentState.calendarAndFormsListState.copy(
                                                            selectedOrganizationIds = newSelectedOrganizationIds
                                                        ),
                                                        second = listOf(
                                                            CalendarCoreEffect.SaveOrganizationFilters(newSelectedOrganizationIds)
                                                        )
                                                    )
                                                } else Pair(
                                                    first = currentState.calendarAndFormsListState,
                                                    second = emptyList()
                                                )
                                        }
                                    // Hides the count warning dialog and emits
                                    // SetOrganizationFilterCountWasShown, so the dismissal is
                                    // recorded outside this store.
                                    CalendarAction.CalendarAndFormsListAction.DismissOrganizationWarningCountDialog ->
                                        Pair(
                                            first = currentState.calendarAndFormsListState.copy(
                                                isVisibleOrganizationCountWarningDialog = false
                                            ),
                                            second = listOf(CalendarCoreEffect.SetOrganizationFilterCountWasShown)
                                        )
                                    // Forwards the check unchanged; ShowUpdateOnboarding below
                                    // navigates to the onboarding screen for the given type
                                    // without touching the state.
                                    CalendarAction.CalendarAndFormsListAction.CheckUpdateOnboarding ->
                                        Pair(
                                            first = currentState.calendarAndFormsListState,
                                            second = listOf(CalendarCoreEffect.CheckUpdateOnboarding)
                                        )
                                    is CalendarAction.CalendarAndFormsListAction.ShowUpdateOnboarding ->
                                        Pair(
                                            first = currentState.calendarAndFormsListState,
                                            second = listOf(
                                                navigationEffect(
                                                    DefaultNavigationAction.NavigateTo(
                                                        screensProvider.onboarding(action.onboardingType)
                                                    )
                                                )
                                            )
                                        )
                                }
                            }
                            // Only the calendar-and-forms-list part is replaced; the
                            // organization-statuses part is carried over from currentState as it
                            // is.
                            val newState = currentState.copy(
                                calendarAndFormsListState= caflState
                            )
                            // Typed as List<Effect> so that this arm and the organization-statuses
                            // arm yield the same Pair type for the destructuring of the outer
                            // when.
                            val newEffects: List<Effect> = caflEffects
                            newState to newEffects
                        }
                        is CalendarAction.OrganizationsStatusesListAction -> {
                            // These branches build the whole CalendarGlobalState directly, since
                            // they only touch organisationsStatusesListState, with
                            // organizationsStatusesListReducer as the receiver for the effect
                            // helpers.
                            val (newState, effects) = with(calendarGlobalReducer.organizationsStatusesListReducer) {
                                when (action) {
                                    is CalendarAction.OrganizationsStatusesListAction.OnFormItemClick -> {
                                        // Remembers the clicked form and its deadline;
                                        // OnOrganizationClick reads both from this state later to
                                        // build the document-flow request.
                                        val newState = currentState.copy(
                                            organisationsStatusesListState = currentState.organisationsStatusesListState.copy(
                                                currentDeadline = action.deadlineDate,
                                                currentForm = action.form
                                            )
                                        )
                                        // Emits two analytics events and then navigates to the
                                        // organizations statuses screen. The task-click event gets
                                        // the current organization filter and the form's count for
                                        // each status.
                                        val effects: List<Effect> = listOf(
                                            analyticsEffect(
                                                DefaultAnalyticsEvent.TrackCalendarTaskClick(
                                                    organizationIdsFilter = currentState.calendarAndFormsListState.selectedOrganizationIds,
                                                    formName = action.form.formFullName,
                                                    deadlineDate = action.deadlineDate,
                                                    daysBeforeDeadline = null,
                                                    totalCount = action.form.totalStatusCount.let{
                                                        // Sum of the six status counters; for example 2 not
                                                        // sent, 1 sent, 4 success, 0 declined, 0 rebuke and
                                                        // 1 not sent after the deadline give 8.
                                                        it.totalNotSentCount +
                                                        it.totalSentCount +
                                                        it.totalSuccessCount +
                                                        it.totalDeclinedCount +
                                                        it.totalRebukeCount +
                                                        it.totalNotSentAfterDeadlineCount
                                                    },
                                                    notReady = action.form.totalStatusCount.totalNotSentCount,
                                                    sent = action.form.totalStatusCount.totalSentCount,
                                                    judgeAccepted = action.form.totalStatusCount.totalSuccessCount,
                                                    judgeRebuked = action.form.totalStatusCount.totalDeclinedCount,
                                                    unpreparedNotAllowed = action.form.totalStatusCount.totalRebukeCount,
                                                    notSentAfterDeadline = action.form.totalStatusCount.totalNotSentAfterDeadlineCount
                                                ),
                                                DefaultAnalyticsEvent.TrackCalendarOrganizationListScreenOpen(
                                                    formName = action.form.formFullName,
                                                    deadlineDate = action.deadlineDate,
                                                    organizationIds = action.form.organizations.map { it.id })
                                            ),
                                            navigationEffect(
                                                DefaultNavigationAction.NavigateTo(
                                                    CalendarNavigation.organizationsStatuses()
                                                )
                                            )
                                        )
                                        newState to effects
                                    }
                                    is CalendarAction.OrganizationsStatusesListAction.OnOrganizationClick -> {
                                        // Marks the document-flow lookup as Loading and requests
                                        // the flows for this organization. It uses the form and
                                        // deadline stored by the last OnFormItemClick, or the
                                        // defaults from init if no form was clicked yet.
                                        currentState.copy(
                                            organisationsStatusesListState = currentState.organisationsStatusesListState.copy(
                                                documentFlowRequest = ILCE.Loading()
                                            )
                                        ) to listOf(
                                            OrganizationStatusesCoreEffect.SendDocumentFlowRequest(
                                                organizationId = action.organizationId,
                                                formId = currentState.organisationsStatusesListState.currentForm.id,
                                                deadlineDate = currentState.organisationsStatusesListState.currentDeadline,
                                                periodYear = currentState.organisationsStatusesListState.currentForm.periodYear,
                                                periodName = currentState.organisationsStatusesListState.currentForm.periodNumber
                                            )
                                        )
                                    }
                                    is CalendarAction.OrganizationsStatusesListAction.HandleDocumentFlowRequest -> {
                                        // The number of flows decides the outcome. None shows a
                                        // not-sent snackbar and tracks the click. Exactly one
                                        // navigates straight to that flow. Two or more are stored
                                        // in documentFlowList with a Complete request. In the
                                        // first two cases documentFlowRequest is left unchanged.
                                        when (action.request) {
                                            is NetworkResult.Error ->
                                                currentState.copy(
                                                    organisationsStatusesListState = currentState.organisationsStatusesListState.copy(
                                                        documentFlowRequest = ILCE.Error(throwable = action.request.error)
                                                    )
                                                ) to emptyList()
                                            is NetworkResult.Success -> when (action.request.data.size) {
                                                0 -> currentState to listOf(
                                                    analyticsEffect(
                                                        DefaultAnalyticsEvent.TrackCalendarNotSentReportClick(
                                                            formName = currentState.organisationsStatusesListState.currentForm.formFullName,
                                                            deadlineDate = currentState.organisationsStatusesListState.currentDeadline,
                                                            organizationIds = action.request.data.map { it.id }
                                                        )
                                                    ),
                                                    OrganizationStatusesCoreEffect.ShowSnackBar(
                                                        message = MessageState.TextWithIcon(
                                                            MessageState.TextContent.Resource(
                                                                id = R.string.calendar_document_not_send
                                                            ),
                                                            R.drawable.ic_snack_bar_no_day_deadline,
                                                            0
                                                        )
                                                    )
                                                )
                                                // A single flow needs no choice, so its id is opened
                                                // directly and any visible snackbar is hidden first.
                                                1 -> currentState to listOf(
                                                    OrganizationStatusesCoreEffect.HideSnackBar,
                                                    navigationEffect(
                                                        DefaultNavigationAction.NavigateTo(
                                                            screensProvider.documentFlowContainer(
                                                                DocumentFlowArgs(
                                                                    documentFlowId = action.request.data.first().id,
                                                                    isDocumentFlowIdForCommunal = false
                                                                )
                                                            )
                                                        )
                                                    )
                                                )
                                                else -> currentState.copy(
                                                    organisationsStatusesListState = currentState.organisationsStatusesListState.copy(
                                                        documentFlowRequest = ILCE.Complete(action.request.data),
                                                        documentFlowList = action.request.data
                                                    )
                                                ) to emptyList()
                                            }
                                        }
                                    }
                                    is CalendarAction.OrganizationsStatusesListAction.OnDismissDocumentFlowsBottomSheet ->
                                        currentState.copy(
                                            organisationsStatusesListState = currentState.organisationsStatusesListState.copy(
                                                documentFlowRequest = ILCE.Init()
                                            )
                                        ) to emptyList()
                                    is CalendarAction.OrganizationsStatusesListAction.OnDocumentFlowClick ->
                                        currentState to listOf(
                                            navigationEffect(
                                                DefaultNavigationAction.NavigateTo(
                                                    screensProvider.documentFlowContainer(
                                                        DocumentFlowArgs(
                                                            documentFlowId = action.documentFlowId,
                                                            isDocumentFlowIdForCommunal = false
                                                        )
                                                    )
                                                )
                                            )
                                        )
                                    // Back navigation leaves the state unchanged and only emits a
                                    // navigation effect.
                                    CalendarAction.OrganizationsStatusesListAction.NavigateBack -> currentState to listOf(
                                        navigationEffect(DefaultNavigationAction.Back)
                                    )
                                }
                            }
                            newState to effects
                        }
                    }
                    // States are compared with equals, so a branch that returns currentState or an
                    // equal copy, such as ClickFilter or a skipped LoadInitialData, emits nothing
                    // new to observeState subscribers.
                    if (currentState != newState) {
                        // The state is published before any effect is dispatched, so a handler
                        // reacting to an effect already finds the new state in stateSubject.
                        stateSubject.onNext(newState)
                    }
                    // Effects are routed by type in list order. UI effects go to effectSubject,
                    // analytics and navigation core effects go straight to their stores, and any
                    // other core effect goes to asyncEffectSubject for observeCoreEffect
                    // subscribers.
                    effects.forEach { effect ->
                        when (effect) {
                            is UiEffect -> effectSubject.onNext(effect)
                            is CoreEffect -> when (effect) {
                                is AnalyticsCoreEffect -> analyticsStore.proceed(effect)
                                is NavigationCoreEffect -> navigationStore.proceed(effect)
                                else -> asyncEffectSubject.onNext(effect)
                            }
                        }
                    }
                    // Logged once per action, after the state has been published and the effects
                    // dispatched.
                    Timber.d("New state: $newState")
                    Timber.d("Effects: $effects")
                }
                    .ignoreElement()
                    .doOnError { Timber.e(it) }
                    .onErrorComplete()
            }
            .subscribe(
                { },
                { Timber.e(it) }
            )
    }

    /**
     * Only core effects that the analytics and navigation stores did not take arrive here, and
     * only those emitted after subscribing.
     */
    override fun observeCoreEffect(): Observable<CoreEffect> = asyncEffectSubject
    /**
     * A new subscriber receives the current state at once and then every change published by the
     * queue.
     */
    override fun observeState(): Observable<CalendarGlobalState> = stateSubject
    /**
     * proceed only enqueues. If another action is still being reduced, this one is handled after
     * it, so its result should be read from observeState rather than expected when the call
     * returns.
     */
    override fun proceed(action: CalendarAction) {
        Timber.d("Action: $action")
        actionsPublishSubject.onNext(action)
    }
}

// Saves the current state under the same key it is restored from
private fun StateKeeper.registerSaver(stateSubject: BehaviorSubject<CalendarGlobalState>) {
    // Uses the same key that consume reads in init. The lambda reads stateSubject.value when it
    // runs, not at registration, and converts it with toSavedState; a null value, which the
    // nullable type allows, yields null.
    safeRegister(CalendarGlobalState::class.java.name) { stateSubject.value?.toSavedState() }
}
