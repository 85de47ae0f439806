/*
 * Read side: observe the shown message (null when none) and enable the hide delay.
 */
package ru.brirolor.extern.common.messenger.store

import kotlinx.coroutines.flow.StateFlow

interface MessengerStore<T> {
    fun observeState(): StateFlow<T?>
    fun setAnimationDuration()
}
