/*
 * Turns any Throwable into a NetworkResult.Error value. An error in a reply-with-sign chain can
 * then be handled as an ordinary NetworkResult.
 */
package ru.brirolor.extern.repository

import io.reactivex.functions.Function
import ru.brirolor.extern.repository.model.ReplyWithSignResult
import ru.brirolor.extern.store.base.NetworkResult

object ReplyWithSignErrorFunction : Function<Throwable, NetworkResult<ReplyWithSignResult>> {
    override fun apply(throwable: Throwable): NetworkResult.Error<ReplyWithSignResult> =
        NetworkResult.Error(throwable)
}
