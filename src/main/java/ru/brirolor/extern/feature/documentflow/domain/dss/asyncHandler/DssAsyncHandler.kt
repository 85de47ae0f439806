package ru.brirolor.extern.feature.documentflow.domain.dss.asyncHandler

import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler

/**
 * Обработчик эффектов для расшифровки и подписания документов.
 * Как и другие хендлеры, следит за соответствующими эффектами, связанными с криптографией.
 */
interface DssAsyncHandler: CoroutineAsyncHandler
