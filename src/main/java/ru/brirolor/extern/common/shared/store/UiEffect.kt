package ru.brirolor.extern.common.shared.store

/**
 * Эффект, который не требует обработки в [AsyncHandler]
 *
 * @see BaseStore.sendUiEffect
 */
interface UiEffect : Effect
