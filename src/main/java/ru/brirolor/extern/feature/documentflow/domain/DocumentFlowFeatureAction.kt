/*
 * Sealed root joining document-flow and DSS actions under the store's Action type.
 */
package ru.brirolor.extern.feature.documentflow.domain

import ru.brirolor.extern.common.shared.store.Action

sealed class DocumentFlowFeatureAction : Action
