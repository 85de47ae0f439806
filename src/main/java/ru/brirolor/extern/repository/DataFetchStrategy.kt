package ru.brirolor.extern.repository

/**
 * Cache compares the stored sync time with each repository's own period.
 */
enum class DataFetchStrategy {

    /** Получить ТОЛЬКО данные из кеша */
    Local,
    /** Получить данные из кеша; в случае, если кеш устарел - синхронизировать данные */
    Cache,
    /** Получить данные с сервера; независимо от кеша */
    Remote,

}
