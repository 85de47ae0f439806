package ru.brirolor.updater

/**
 * Интерфейс для проверки обновления версии приложения
 */
interface IUpdateManager {

    /**
     * The only entry point this interface declares for the version update check.
     */
    fun init()
}
