/*
 * Internal effects the reducer emits for the async handler; Logout starts sign-out.
 */
package ru.brirolor.extern.feature.application

import ru.brirolor.extern.common.shared.store.CoreEffect

internal sealed class ApplicationCoreEffect : CoreEffect {
    object Logout : ApplicationCoreEffect()
}
