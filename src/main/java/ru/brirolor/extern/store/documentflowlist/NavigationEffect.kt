package ru.brirolor.extern.store.documentflowlist

import ru.brirolor.extern.store.UiEffect

/**
 * All variants are singleton objects with no payload, so repeated emissions of one variant are the
 * same instance.
 */
sealed class NavigationEffect : UiEffect {

    /**
     * Переводит на экран документопотока
     */
    object NavigateToDocumentFlow : NavigationEffect()

    /**
     * Переводит назад
     */
    object NavigateBack : NavigationEffect()

    /**
     * Открывает список документопотоков как новый корневой экран
     */
    object NewRootScreenDocumentFlowList : NavigationEffect()

    /**
     * Отправляет на экран настройки пин-кода
     */
    object NavigateToPinSetup : NavigationEffect()

    /**
     * Открывает список аккаунтов как новый корневой экран
     */
    object NewRootScreenAccountList : NavigationEffect()
}
