package ru.brirolor.updater

sealed interface UpdateSource {
    /**
     * Из REST-варика
     *
     * @property appMetricaAppId идентификатор приложения в appmetrica
     */
    data class Varioqub(val appMetricaAppId: String) : UpdateSource

    /**
     * Из Firebase
     */
    object Firebase : UpdateSource
}
