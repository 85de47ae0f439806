package ru.brirolor.extern.feature.documentflow.domain.documentDecryption.decompose

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.messenger.store.Messenger
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore

/**
 * Зависимости для расшифровки документов.
 */
class DocumentDecryptionDependencies(
    val messenger: Messenger<MessageState>,
    val dataErrorHandler: DataErrorHandler,
    val store: DocumentFlowStore,
    val navigationStore: NavigationStore,
    resourceProvider: ResourceProvider,
)
