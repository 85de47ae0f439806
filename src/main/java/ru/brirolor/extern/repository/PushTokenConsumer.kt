/*
 * Adapts a Kotlin function to an RxJava Consumer of PushToken, so doOnSuccess can call a
 * repository method.
 */
package ru.brirolor.extern.repository

import io.reactivex.functions.Consumer

import ru.brirolor.extern.common.shared.entity.notification.PushToken

internal class PushTokenConsumer(
    private val function: (PushToken) -> Unit
) : Consumer<PushToken> {
    override fun accept(t: PushToken) = function(t)
}
