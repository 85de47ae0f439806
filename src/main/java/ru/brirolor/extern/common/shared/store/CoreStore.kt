package ru.brirolor.extern.common.shared.store

/**
 * Тип [Store], работающего на слое core
 */
interface CoreStore
