/*
 * Collects the document flow's store, the global store, the async handler, three UI builders, the
 * data error handler, a messenger, the resource provider, the DocumentFlowArgs and the navigation
 * store into one holder, so they can be passed around as a single value.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.decompose

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.messenger.store.Messenger
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentFlow.DocumentFlowArgs
import ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler
import ru.brirolor.extern.common.shared.store.global.GlobalCoreStore
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.DocumentFlowAsyncHandler
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder.DocumentFlowDocumentPickerBuilder
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder.DocumentFlowResponseButtonUiBuilder
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder.DocumentFlowScreenUiBuilder

/**
 * Has no methods or logic: each property is a read-only val set once by the constructor, so
 * replacing a dependency means building a new instance; the messenger is typed to MessageState.
 */
class DocumentFlowDependencies(
    val store: DocumentFlowStore,
    val globalStore: GlobalCoreStore,
    val documentFlowAsyncHandler: DocumentFlowAsyncHandler,
    val responseButtonUiBuilder: DocumentFlowResponseButtonUiBuilder,
    val documentPickerBuilder: DocumentFlowDocumentPickerBuilder,
    val dataErrorHandler: DataErrorHandler,
    val messenger: Messenger<MessageState>,
    val screenBuilder: DocumentFlowScreenUiBuilder,
    val resourceProvider: ResourceProvider,
    val args: DocumentFlowArgs,
    val navigationStore: NavigationStore
)
