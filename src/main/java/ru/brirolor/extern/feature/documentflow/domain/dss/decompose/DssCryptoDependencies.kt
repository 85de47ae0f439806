package ru.brirolor.extern.feature.documentflow.domain.dss.decompose

import javax.inject.Inject

import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.messenger.store.Messenger
import ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore
import ru.brirolor.extern.feature.documentflow.presentation.dss.util.DssCryptoScreenUiBuilder

/**
 * Зависимости, необходимые для экрана криптоопераций в приложении dss
 */
class DssCryptoDependencies @Inject constructor(
    val messenger: Messenger<MessageState>,
    val dataErrorHandler: DataErrorHandler,
    val store: DocumentFlowStore,
    val dssCryptoScreenUiBuilder: DssCryptoScreenUiBuilder
)
