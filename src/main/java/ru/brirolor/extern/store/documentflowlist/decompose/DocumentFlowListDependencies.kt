/*
 * Bundles the collaborators that the document flow list component is built from, so they are
 * passed in one object.
 */
package ru.brirolor.extern.store.documentflowlist.decompose

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.messenger.store.Messenger
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.common.shared.interactor.DateTimeProvider
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.DocumentFlowAggregateBuilder
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListAsyncHandler
import ru.brirolor.extern.store.documentflowlist.decompose.builderUi.BannersBuilderUi
import ru.brirolor.extern.store.global.GlobalStore

/**
 * Every field is a public val set once in the constructor. The class has no logic of its own, and
 * consumers read whichever of these objects they need.
 */
class DocumentFlowListDependencies(
    val store: GlobalStore,
    val navigationStore: NavigationStore,
    val resourceProvider: ResourceProvider,
    val documentFlowAggregateBuilder: DocumentFlowAggregateBuilder,
    val messenger: Messenger<MessageState>,
    val dateTimeProvider: DateTimeProvider,
    val documentFlowListAsyncHandler: DocumentFlowListAsyncHandler,
    val bannersBuilderUi: BannersBuilderUi,
)
