package ru.brirolor.cabinet

/**
 * Класс, хранящий необходимые для работы модуля кабинета зависимости
 *
 * @property config Необходимые зависимости
 */
class CabinetManager(
    val config: CabinetConfig
)
