/*
 * Reducer for the organization statuses list that holds a screens provider and adds nothing to
 * BaseReducer.
 */
package ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList

import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.shared.base.reducer.BaseReducer

class OrganizationsStatusesListReducer(val screensProvider: ScreensProvider) : BaseReducer()
