/*
 * Drives a screen that pairs a calendar with a list of forms grouped by deadline, all backed by
 * one shared store. At startup it dispatches the initial and onboarding actions and turns a store
 * UI effect into a warning dialog hosted in a child slot. It exposes two StateFlows: the raw list
 * state, and a screen state built from the calendar request's ILCE status, with placeholder rows
 * for empty days and periods. Calendar gestures go to an inner DefaultCalendarComponent that
 * shares this context and store, while list events become store actions.
 */
package ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.decompose

import ru.brirolor.network.extensions.isHttpExceptionCode
import ru.brirolor.extern.feature.calendar.extensions.asYearMonth
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent.Companion.asStateFlow
import ru.brirolor.extern.common.baseFeature.disposableScope.cancelableCoroutineScope
import ru.brirolor.extern.common.baseFeature.extensions.defaultBackHandler
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.feature.calendar.data.models.CalendarForm
import ru.brirolor.extern.feature.calendar.domain.CalendarAction.CalendarAndFormsListAction
import ru.brirolor.extern.feature.calendar.domain.CalendarAction.OrganizationsStatusesListAction
import ru.brirolor.extern.feature.calendar.domain.calendar.decompose.CalendarComponent
import ru.brirolor.extern.feature.calendar.domain.calendar.decompose.DefaultCalendarComponent
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarAndFormsListState
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarRequestStates
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarUiEffect
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.RequestState
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.model.Day
import ru.brirolor.extern.feature.calendar.presentation.formsList.compose.CalendarScreenState
import ru.brirolor.extern.feature.calendar.presentation.formsList.compose.FormItemModel
import ru.brirolor.extern.feature.calendar.presentation.formsList.compose.FormListItem

@Suppress(
    "LongMethod",
    "ExplicitTypeReturn",
    "NestedBlockDepth",
    "WhenExpressionsMustHaveElseBranch",
)
class DefaultCalendarScreenComponent(
    context: DefaultComponentContext,
    private val dependencies: CalendarScreenDependencies,
) : CalendarScreenComponent, ComponentContext by context, CalendarComponent {

    /**
     * Scope created from the component context; every flow collected by this class (async effects,
     * UI effects and both StateFlows) runs in it.
     */
    private val cancelableScope = context.cancelableCoroutineScope()
    private val store = dependencies.store
    /**
     * Built on the same context and store, so calendar actions it dispatches change the same
     * calendarAndFormsListState that this class maps.
     */
    private val calendarComponent = DefaultCalendarComponent(context, store = store)

    init {
        backHandler.defaultBackHandler(navigationStore = dependencies.navigationStore)
        // The async handler's effect stream is launched before any of the actions below are
        // dispatched.
        dependencies.calendarAsyncHandler.observeStoreEffects().launchIn(cancelableScope.coroutineScope)

        store.proceed(CalendarAndFormsListAction.InitialScreen)
        store.proceed(CalendarAndFormsListAction.CheckOnboardingState)
        store.proceed(CalendarAndFormsListAction.CheckUpdateOnboarding)

        // Only CalendarUiEffect values are handled here; other UI effects emitted by the shared
        // store are dropped by the filter.
        store.observeUiEffect()
            .filterIsInstance<CalendarUiEffect>()
            .onEach { uiEffect ->
                when (uiEffect) {
                    CalendarUiEffect.ShowOrganizationCountWarningDialog -> {
                        // Each time the store emits this effect, the dialog config is activated in
                        // the slot declared below.
                        slotNavigation.activate(CalendarScreenComponent.SlotConfig.OrganizationCountWarningDialog)
                    }
                }
            }
            .launchIn(cancelableScope.coroutineScope)
    }

    /**
     * Exposes only the calendarAndFormsListState slice of the store, with default() as the value
     * until the store emits.
     */
    override val state: StateFlow<CalendarAndFormsListState> =
        store
            .observeState()
            .map { storeState -> storeState.calendarAndFormsListState }
            .asStateFlow(cancelableScope.coroutineScope, CalendarAndFormsListState.default())

    private val slotNavigation = SlotNavigation<CalendarScreenComponent.SlotConfig>()
    /**
     * With a null serializer the active dialog config is not saved with the component state, so an
     * open dialog is not restored after recreation.
     */
    override val childSlot = childSlot(
        source = slotNavigation,
        serializer = null,
        childFactory = { config: CalendarScreenComponent.SlotConfig, _ ->
            when (config) {
                CalendarScreenComponent.SlotConfig.OrganizationCountWarningDialog -> {
                    CalendarScreenComponent.SlotChild.OrganizationCountWarningDialog
                }
            }
        },
    )

    /**
     * Maps the calendar request status to what the screen renders; onboarding, the 404 placeholder
     * and the extra rows exist only in this mapping, not in the store.
     */
    override val screenState: StateFlow<ILCE<CalendarScreenState>> =
        store
            .observeState()
            .map { screenState ->
                with(screenState.calendarAndFormsListState) {
                    when (this.calendarRequest) {
                        is ILCE.Init -> if (isOnboardingEnabled) {
                            ILCE.Complete(CalendarScreenState.OnboardingState)
                        } else {
                            ILCE.Init()
                        }

                        is ILCE.Loading -> ILCE.Loading()

                        is ILCE.Error -> {
                            // 404 means there are no forms at all: show a single placeholder for today
                            if ((this.calendarRequest as ILCE.Error).error.isHttpExceptionCode(404)) {
                                // The placeholder keeps the store's chosenDate and scroll flag but
                                // gets a fresh CalendarRequestStates, since no page state comes
                                // with an error.
                                ILCE.Complete(
                                    value = CalendarScreenState.ListState(
                                        formListItems = listOf(
                                            FormListItem(
                                                deadlineDate = dependencies.dateTimeProvider.currentDate.toLocalDate(),
                                                formItem = FormItemModel.CalendarFormsErrorState.NoFormsError,
                                            ),
                                        ),
                                        today = dependencies.dateTimeProvider.currentDate.toLocalDate(),
                                        chosenDate = chosenDate,
                                        scrollToChosenDate = scrollToChosenDate,
                                        paginationState = CalendarRequestStates(),
                                    ),
                                )
                            } else {
                                // Any error other than 404 is passed through unchanged for the
                                // generic error UI.
                                ILCE.Error((calendarRequest.error))
                            }
                        }

                        is ILCE.Complete -> {
                            // Each calendarForms group becomes one row dated by its deadline; the
                            // list is mutable because rows may be added below.
                            val list = calendarForms
                                .map { forms ->
                                    FormListItem(
                                        deadlineDate = forms.deadLineDate,
                                        formItem = FormItemModel.FormsList(forms.forms),
                                    )
                                }
                                .toMutableList()

                            // Only when today is the chosen date and no group has today's deadline
                            // does a NoFormsToday row get added, so the chosen day always has a
                            // row to show.
                            val isTodayChosen = dependencies.dateTimeProvider.currentDate.toLocalDate() == chosenDate
                            if (isTodayChosen) {
                                val isTodayExists =
                                    list.firstOrNull {
                                            it.deadlineDate == dependencies.dateTimeProvider
                                                .currentDate
                                                .toLocalDate()
                                        } != null

                                if (!isTodayExists) {
                                    list.add(
                                        FormListItem(
                                            deadlineDate = dependencies.dateTimeProvider.currentDate.toLocalDate(),
                                            formItem = FormItemModel.NoFormsToday,
                                        ),
                                    )
                                }
                            }

                            // Sorting after that insertion places the today row among the groups
                            // by date; for example, if groups fall before and after today, the new
                            // row ends up between them.
                            if (list.size > 1) list.sortBy { it.deadlineDate }

                            val calendarVisibleMonth = dateTo.asYearMonth()
                            // True when the last visible month, taken from dateTo, equals
                            // maximumUploadMonth, meaning no later period can be loaded.
                            val checkMaximumDate = calendarVisibleMonth == maximumUploadMonth

                            // At that limit, with no next-period request running, a
                            // NoFormsForNextYear row is appended after sorting, so it comes last;
                            // if maximumUploadMonth is December, the row is dated January 1 of the
                            // following year.
                            if (checkMaximumDate && calendarRequest.value.nextPeriod == RequestState.NoLoading) {
                                val firstDayOfNextMonth = maximumUploadMonth.plusMonths(1).atDay(1)
                                list.add(
                                    FormListItem(
                                        deadlineDate = firstDayOfNextMonth,
                                        formItem = FormItemModel.CalendarFormsErrorState.NoFormsForNextYear,
                                    ),
                                )
                            }

                            // paginationState carries the Complete request's own value, so the
                            // list can show the loading or error state of the previous and next
                            // periods.
                            ILCE.Complete(
                                value = CalendarScreenState.ListState(
                                    formListItems = list,
                                    today = dependencies.dateTimeProvider.currentDate.toLocalDate(),
                                    chosenDate = chosenDate,
                                    scrollToChosenDate = scrollToChosenDate,
                                    paginationState = calendarRequest.value,
                                ),
                            )
                        }
                    }
                }
            }
            .asStateFlow(cancelableScope.coroutineScope, ILCE.Init())

    override fun onFirstRequestErrorClick() {
        // Restarts the first request after it failed, through the same action the retry path uses.
        store.proceed(CalendarAndFormsListAction.Requests.Initial)
    }

    /**
     * These calendar callbacks only forward to the inner component, which dispatches its own
     * actions to the shared store.
     */
    override fun loadNextPeriod(month: YearMonth) {
        calendarComponent.loadNextPeriod(month)
    }

    override fun loadPreviousPeriod(month: YearMonth) {
        calendarComponent.loadPreviousPeriod(month)
    }

    override fun onTodayClick() {
        calendarComponent.onTodayClick()
    }

    override fun onDayClick(day: Day) {
        calendarComponent.onDayClick(day)
    }

    override fun onMonthSlide(month: YearMonth) {
        calendarComponent.onMonthSlide(month)
    }

    /**
     * Retry actions re-run a failed earlier or later period load without restarting the whole
     * list.
     */
    override fun onRetryPreviousPeriodLoadClick() {
        store.proceed(CalendarAndFormsListAction.Requests.RetryPreviousPeriod)
    }

    override fun onRetryNextPeriodLoadClick() {
        store.proceed(CalendarAndFormsListAction.Requests.RetryNextPeriod)
    }

    /**
     * Scrolling the list up asks for the earlier period, and scrolling down asks for the later
     * one; the result arrives through paginationState.
     */
    override fun onCalendarScrolledUp() {
        store.proceed(CalendarAndFormsListAction.Requests.LoadPreviousPeriod)
    }

    override fun onCalendarScrolledDown() {
        store.proceed(CalendarAndFormsListAction.Requests.LoadNextPeriod)
    }

    override fun onOnboardingButtonClick() {
        store.proceed(CalendarAndFormsListAction.OnOnboardingClick)
    }

    override fun onFilterClick() {
        store.proceed(CalendarAndFormsListAction.ClickFilter)
    }

    override fun dismissOrganizationCountWarningDialog() {
        // The store is told the warning was shown before the slot is closed; both steps happen on
        // every dismissal.
        store.proceed(CalendarAndFormsListAction.SetOrganizationFilterCountWasShown)
        slotNavigation.dismiss()
    }

    override fun onFormItemCardClick(form: CalendarForm, deadlineDate: LocalDate) {
        // Goes out as an OrganizationsStatusesListAction rather than a list action, carrying the
        // form and the deadline of the row it was tapped in.
        store.proceed(OrganizationsStatusesListAction.OnFormItemClick(form, deadlineDate))
    }

    override fun scrolledToChosenDate() {
        // Reports that the UI has scrolled to chosenDate; the store's scrollToChosenDate value is
        // what ListState hands to the UI.
        store.proceed(CalendarAndFormsListAction.ScrolledToChosenDate)
    }
}
