/*
 * Adapts ReplyToSignTaskState to the RxJava Function interface so the repository can map each
 * reply into a sign task state.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.functions.Function
import ru.brirolor.extern.common.network.models.ApiReplyWithSign
import ru.brirolor.extern.feature.documentflow.data.entity.SignTaskState

internal class ReplyToSignTaskStateFunction(
    private val function: ReplyToSignTaskState
) : Function<ApiReplyWithSign, SignTaskState> {
    override fun apply(reply: ApiReplyWithSign): SignTaskState = function(reply)
}
