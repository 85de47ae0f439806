package ru.brirolor.updater

/**
 *  Инициализация проверки обновлений
 */
interface UpdateManager {

    /**
     * Инициализирует проверку доступности приложения
     */
    fun init()
}
