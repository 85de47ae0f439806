/*
 * Core effects the application emits; Logout starts the asynchronous logout cleanup.
 */
package ru.brirolor.extern.store.application

import ru.brirolor.extern.common.shared.store.CoreEffect

sealed class ApplicationCoreEffect : CoreEffect {
    object Logout : ApplicationCoreEffect()
}
