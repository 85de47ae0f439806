package ru.brirolor.extern.common.shared.store

/**
 * Эффект, порождаемый [Store] слоя core
 */
interface CoreEffect : Effect
