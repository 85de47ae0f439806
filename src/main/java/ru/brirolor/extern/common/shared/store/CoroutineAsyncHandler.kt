package ru.brirolor.extern.common.shared.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Обработчик эффектов из [BaseStore.observeEffects].
 *
 * В процессе обработки эффектов можно совершать action,
 * чтобы передать результат выполнения эффекта в редьюсер,
 * который обновит состояние экрана.
 */
interface CoroutineAsyncHandler {

    fun observeStoreEffects(): Flow<Unit>

    /**
     *  Функция, для сохранения возможности обрабатывать все эффекты
     *  в любом порядке, вызов mapper будет не блокирующим,
     *  но выброшенные exception, будут все равно отловлены
     */
    fun <T> Flow<T>.mapEffects(
        mapper: suspend (effect: T) -> Unit
    ): Flow<Unit> {
        // flatMapMerge collects effects concurrently up to its default limit, so a slow mapper
        // does not delay others.
        return flatMapMerge { effect: T ->
            flow {
                mapper.invoke(effect)
                emit(Unit)
            }.catch { throwable ->
                Timber.e(throwable)
                // Errors are logged and replaced by Unit, so one failing effect does not end
                // the stream.
                emit(Unit)
            }
        }
    }
}
