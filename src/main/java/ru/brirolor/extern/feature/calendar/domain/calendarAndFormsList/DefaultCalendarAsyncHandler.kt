/*
 * Runs the side work behind calendar store effects and reports the results back to the store as
 * CalendarAndFormsListAction values. The side work covers reading and writing calendar settings,
 * loading reports, listening to the organization filter screen, and showing or hiding snackbars.
 * observeStoreEffects is the only entry point: it takes the store's core effect stream, keeps only
 * CalendarCoreEffect items and routes each one by type through mapEffects. Nothing runs until the
 * returned flow is collected. scopeName is the state the effects share: observeFilters uses it to
 * register the filter listener, and completion of the flow uses it to release that listener.
 */
package ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList

import ru.brirolor.extern.feature.calendar.extensions.toOffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onCompletion
import ru.brirolor.extern.common.baseFeature.extensions.objectScopeName
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.messenger.store.Messenger
import ru.brirolor.extern.common.shared.extensions.toMessageModel
import ru.brirolor.extern.common.shared.presentation.onboarding.OnboardingType
import ru.brirolor.extern.common.shared.repository.OptionInteractor
import ru.brirolor.extern.common.shared.rxBus.feature.filter.FilterOrganizationScreenListener
import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler
import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.extern.common.domain.models.organization.Organization
import ru.brirolor.extern.feature.calendar.data.CalendarRepository
import ru.brirolor.extern.feature.calendar.domain.CalendarAction.CalendarAndFormsListAction
import ru.brirolor.extern.feature.calendar.domain.store.CalendarCoreStore

internal class DefaultCalendarAsyncHandler(
  private val store: CalendarCoreStore,
  private val calendarRepository: CalendarRepository,
  private val optionInteractor: OptionInteractor,
  private val sessionRepository: SessionRepository,
  private val organizationFilterScreenListener: FilterOrganizationScreenListener,
  private val messenger: Messenger<MessageState>,
) : CalendarAsyncHandler {

  /**
   * Derived from this instance, so disposeObserveActions releases the subscription that
   * observeFilters made, keyed by the same name.
   */
  private val scopeName = objectScopeName(this)

  /**
   * onCompletion sits upstream of the filtering, so it runs when the effect stream ends, whether
   * normally, by cancellation or by an error, and the filter listener is never left registered.
   */
  override fun observeStoreEffects(): Flow<Unit> = store.observeCoreEffect()
    .onCompletion { organizationFilterScreenListener.disposeObserveActions(scopeName) }
    .filterIsInstance<CalendarCoreEffect>()
    .mapEffects { effect ->
      when (effect) {
        CalendarCoreEffect.CheckUpdateOnboarding -> checkUpdateOnboarding()
        CalendarCoreEffect.ObserveFilters -> observeFilters()
        CalendarCoreEffect.CheckOnboardingState -> checkOnboardingState()
        CalendarCoreEffect.CheckOrganizationFilterCountWarning -> checkOrganizationFilterCountWarning()
        is CalendarCoreEffect.SaveOrganizationFilters -> saveOrganizationFilters(effect.filters)
        is CalendarCoreEffect.HideSnackBar -> messenger.hideMessage()
        is CalendarCoreEffect.SendCalendarRequest -> handleSendCalendarRequest(effect)
        is CalendarCoreEffect.SetOnboardingState -> handleSetOnboardingState(effect)
        is CalendarCoreEffect.SetOrganizationFilterCountWarning -> setOrganizationFilterCountWarning()
        CalendarCoreEffect.SetOrganizationFilterCountWasShown -> setOrganizationFilterCountWasShown()
        is CalendarCoreEffect.LoadInitialData -> handleLoadInitialData()
        is CalendarCoreEffect.ShowSnackBar -> handleShowSnackbar(effect)
      }
    }

  private fun checkUpdateOnboarding() {
    // Only the NewYear onboarding is checked here; when the option is false, type stays null and
    // no action reaches the store.
    val type = if (optionInteractor.getNewYear2024OnboardingIsVisible()) {
      OnboardingType.NewYear
    } else null
    type?.let { store.proceed(CalendarAndFormsListAction.ShowUpdateOnboarding(it)) }
  }

  private fun observeFilters() {
    // Expects each payload to be an Iterable of Organization. Only the ids are forwarded, in
    // iteration order, replacing the store's filters.
    organizationFilterScreenListener.observeActions(scopeName) {
      val currentFilters = (it.data as Iterable<Organization>).map { it.id }
      store.proceed(CalendarAndFormsListAction.ApplyNewOrganizationFilters(currentFilters))
    }
  }

  private fun checkOnboardingState() {
    store.proceed(
      CalendarAndFormsListAction.SetOnboardingState(calendarRepository.getIsOnboardingState())
    )
  }

  private fun checkOrganizationFilterCountWarning() {
    // The warning action is sent only when the repository flag is set; otherwise this effect does
    // nothing.
    if (calendarRepository.getNeedToShowOrganizationFilterCountWarning()) {
      store.proceed(CalendarAndFormsListAction.ShowOrganizationFilterCountWarning)
    }
  }

  private fun setOrganizationFilterCountWarning() {
    calendarRepository.setNeedToShowOrganizationFilterCountWarning()
  }

  private fun setOrganizationFilterCountWasShown() {
    calendarRepository.setNeedToShowOrganizationFilterCountWarning()
  }

  private fun handleShowSnackbar(effect: CalendarCoreEffect.ShowSnackBar) {
    messenger.showMessage(effect.messageState.toMessageModel())
  }

  /**
   * Requests all reports, not only active ones, for the given organizations, with both dates
   * converted to OffsetDateTime.
   */
  private suspend fun handleSendCalendarRequest(effect: CalendarCoreEffect.SendCalendarRequest) {
    val lastDataEvent = calendarRepository.getReports(
      effect.organizationIds,
      effect.dateFrom.toOffsetDateTime(),
      effect.dateTo.toOffsetDateTime(),
      activeOnly = false,
    )
    // Filter correction is dispatched before HandleCalendarRequest, so the store adjusts its
    // organization filters from the same result before it processes the request itself.
    store.proceed(CalendarAndFormsListAction.OrganizationFiltersCorrection(lastDataEvent))

    store.proceed(
      CalendarAndFormsListAction.HandleCalendarRequest(
        dateTo = effect.dateTo,
        dateFrom = effect.dateFrom,
        sourceAction = effect.sourceAction,
        request = lastDataEvent,
      )
    )
  }

  private fun handleSetOnboardingState(effect: CalendarCoreEffect.SetOnboardingState) {
    // Persists the flag before updating the store, so a later checkOnboardingState reads the same
    // value the store now holds.
    calendarRepository.setIsOnboardingState(effect.isOnboarding)
    store.proceed(CalendarAndFormsListAction.SetOnboardingState(effect.isOnboarding))
  }

  private suspend fun handleLoadInitialData() {
    val currentAccountId = sessionRepository.getAccountId()
    // Saved filters are scoped to the current account; a null result becomes an empty list below.
    val organizationFilters = calendarRepository.getSavedOrganizationFilters(currentAccountId)
    val maxYearRange = calendarRepository.getCalendarMaxUploadYear()

    store.proceed(
      CalendarAndFormsListAction.LoadInitialData(
        organizationIds = organizationFilters.orEmpty().toList(),
        maxUploadYear = maxYearRange
      )
    )
  }

  /**
   * Stored as a set for the current account, so duplicates collapse: ["a", "b", "a"] is saved as
   * {"a", "b"}.
   */
  private fun saveOrganizationFilters(filters: List<String>) {
    val currentAccountId = sessionRepository.getAccountId()
    calendarRepository.saveOrganizationFilters(
      currentAccountId,
      filters.toSet(),
    )
  }
}
