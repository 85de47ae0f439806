/*
 * Declares the stateful document flow store contract, pairing DocumentFlowFeatureAction with
 * DocumentFlowState; DefaultDocumentFlowStore implements it by delegation.
 */
package ru.brirolor.extern.feature.documentflow.domain.store

import ru.brirolor.extern.common.shared.store.coroutines.CoroutineStatefulStore
import ru.brirolor.extern.feature.documentflow.domain.DocumentFlowFeatureAction
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentFlowState

interface DocumentFlowStore : CoroutineStatefulStore<DocumentFlowFeatureAction, DocumentFlowState>
