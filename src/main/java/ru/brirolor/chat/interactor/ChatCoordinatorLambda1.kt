package ru.brirolor.chat.interactor

import io.reactivex.functions.Function
import ru.brirolor.chat.entity.ChatMessageInfo
import ru.brirolor.extern.common.domain.models.organization.OrganizationResult

// Kind 0 maps to a chat message info, any other kind to an organization result
class ChatCoordinatorLambda1(private val classId: Int, private val function: (Any?) -> Any?) : Function<Any?, Any?> {
    /**
     * classId is fixed at construction, so an instance always applies one cast.
     */
    override fun apply(value: Any?): Any? {
        return when (classId) {
            // Throws ClassCastException if the result doesn't match the type chosen.
            0 -> function.invoke(value) as ChatMessageInfo
            else -> function.invoke(value) as OrganizationResult
        }
    }
}
