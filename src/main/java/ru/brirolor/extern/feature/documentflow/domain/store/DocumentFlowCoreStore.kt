/*
 * Declares the document flow store contract that is parameterised only by
 * DocumentFlowFeatureAction.
 */
package ru.brirolor.extern.feature.documentflow.domain.store

import ru.brirolor.extern.common.shared.store.coroutines.CoroutineCoreStore
import ru.brirolor.extern.feature.documentflow.domain.DocumentFlowFeatureAction

interface DocumentFlowCoreStore : CoroutineCoreStore<DocumentFlowFeatureAction>
