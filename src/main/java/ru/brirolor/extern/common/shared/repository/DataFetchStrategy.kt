package ru.brirolor.extern.common.shared.repository

/**
 * Стратегия загрузки данных
 * */
enum class DataFetchStrategy {
    /**
     * Reordering these constants changes their ordinal values.
     */
    Local,
    Cache,
    Remote
}
