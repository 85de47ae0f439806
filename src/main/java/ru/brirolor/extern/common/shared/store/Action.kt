package ru.brirolor.extern.common.shared.store

/**
 * Действие пользователя, по которому нужно обновить состояние экрана
 */
@Suppress("EmptyClassBlock")
interface Action
