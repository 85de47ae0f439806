/*
 * Names the flow-level navigation handler; adds nothing to AsyncHandler.
 */
package ru.brirolor.extern.common.navigation.domain

import ru.brirolor.extern.common.shared.store.AsyncHandler

interface FlowNavigationAsyncHandler : AsyncHandler
