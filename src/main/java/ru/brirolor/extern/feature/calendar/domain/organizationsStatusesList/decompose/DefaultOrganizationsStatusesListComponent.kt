/*
 * Turns the calendar store's state into a UI state stream for the organizations statuses screen,
 * and sends the screen's user events back to that store as actions. All setup runs once, when the
 * `state` property is initialized while the component is constructed. That setup creates a
 * cancelable scope from the context, installs back handling on the navigation store, and starts
 * collecting the async handler's store effects. It then maps each store state through the list
 * state builder into that same scope. Each click handler only wraps its argument in a
 * `CalendarAction.OrganizationsStatusesListAction` and passes it to `store.proceed`.
 */
package ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList.decompose

import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent.Companion.asStateFlow
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import ru.brirolor.extern.common.baseFeature.disposableScope.cancelableCoroutineScope
import ru.brirolor.extern.common.baseFeature.extensions.defaultBackHandler
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.common.shared.view.documentPicker.DocumentFlowPickerStateUi
import ru.brirolor.extern.feature.calendar.domain.CalendarAction
import ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList.compose.OrganizationsStatusesStateUi

class DefaultOrganizationsStatusesListComponent constructor(
  context: DefaultComponentContext,
  private val dependencies: OrganizationsStatusesListDependencies,
) : OrganizationsStatusesListComponent, ComponentContext by context {

  override val state: StateFlow<OrganizationsStatusesStateUi> = run {
    // The effect collection and the mapped state flow both run in this one scope, so they share
    // its lifetime.
    val scope = context.cancelableCoroutineScope()

    context.backHandler.defaultBackHandler(dependencies.navigationStore)

    dependencies.organizationStatusesAsyncHandler.observeStoreEffects()
      .launchIn(scope.coroutineScope)

    dependencies.store.observeState()
      .map { state ->
        val listState = state.organisationsStatusesListState
        // Document flows can be shown only once they are loaded and there is at least one
        val isDocumentFlowsAvailable = when (val request = listState.documentFlowRequest) {
          is ILCE.Complete -> request.value.isNotEmpty()
          is ILCE.Error, is ILCE.Loading, is ILCE.Init -> false
        }
        dependencies.organizationsListStateBuilder.build(
          listState.currentForm,
          listState.documentFlowList,
          isDocumentFlowsAvailable,
        )
      }
      .asStateFlow(
        coroutineScope = scope.coroutineScope,
        initialValue = OrganizationsStatusesStateUi(
          emptyList(),
          DocumentFlowPickerStateUi("", emptyList()),
          false
        )
      )
  }

  /**
   * The system back press goes to the navigation store, but this button is routed through the
   * calendar store as `NavigateBack`.
   */
  override fun onBackClick() {
    dependencies.store.proceed(CalendarAction.OrganizationsStatusesListAction.NavigateBack)
  }

  override fun onOrganizationClick(id: String) {
    dependencies.store.proceed(CalendarAction.OrganizationsStatusesListAction.OnOrganizationClick(id))
  }

  override fun onDocumentFlowClick(documentFlowId: String) {
    dependencies.store.proceed(
      CalendarAction.OrganizationsStatusesListAction.OnDocumentFlowClick(
        documentFlowId
      )
    )
  }

  override fun onDismissDocumentFlowsBottomSheet() {
    dependencies.store.proceed(CalendarAction.OrganizationsStatusesListAction.OnDismissDocumentFlowsBottomSheet)
  }

}
