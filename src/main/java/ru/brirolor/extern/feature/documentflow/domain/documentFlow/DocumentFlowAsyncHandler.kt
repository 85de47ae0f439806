package ru.brirolor.extern.feature.documentflow.domain.documentFlow

import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler

/**
 * Обработчик эффектов, работающих и возвращающих результат в бизнес-логику приложения.
 */
interface DocumentFlowAsyncHandler : CoroutineAsyncHandler
