/*
 * Empty class that takes a storage argument in its constructor but does not keep it.
 */
package ru.brirolor.push.repository

import ru.brirolor.push.PushStorage

@SuppressWarnings("unused")
class PushTokenRepository(@Suppress("UNUSED_PARAMETER") storage: PushStorage)
