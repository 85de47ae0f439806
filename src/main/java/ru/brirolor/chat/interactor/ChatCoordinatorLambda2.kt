/*
 * Adapts one captured object into an RxJava Function. The object is cast on every apply call, so
 * its real type must match classId, or apply throws ClassCastException.
 */
package ru.brirolor.chat.interactor

import io.reactivex.functions.Function
import ru.brirolor.chat.entity.ChatMessageInfo
import ru.brirolor.extern.common.network.mappers.OrganizationMapper
import ru.brirolor.extern.feature.filters.organization.data.OrganizationRepository

// Kind 0 applies a message transform, any other kind maps an organization error
class ChatCoordinatorLambda2(private val classId: Int, private val captured: Any?) : Function<Any?, Any?> {
    override fun apply(value: Any?): Any? {
        return when (classId) {
            0 -> {
                // Only the Function1 type is checked here; its argument and result types are
                // erased.
                val function = captured as (Any?) -> Any?
                function.invoke(value) as ChatMessageInfo
            }
            else -> {
                val repository = captured as OrganizationRepository
                // The incoming value must be a Throwable, and mapError's result is returned as is.
                repository.organizationMapper.mapError(value as Throwable)
            }
        }
    }
}
