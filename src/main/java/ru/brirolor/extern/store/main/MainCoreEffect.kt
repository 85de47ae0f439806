/*
 * Effects the main store can emit; the second carries whether notification permission was granted.
 */
package ru.brirolor.extern.store.main

import ru.brirolor.extern.common.shared.store.CoreEffect

sealed class MainCoreEffect : CoreEffect {
    data object IncreaseColdStart : MainCoreEffect()
    data class SynchronizePushToken(val isGrantedNotificationPermission: Boolean) : MainCoreEffect()
}
