package ru.brirolor.chat.repository

import io.reactivex.functions.Function

import ru.brirolor.auth.repository.DefaultAuthRepositoryExternalSyntheticOutline0

/**
 * Adapts a Kotlin function to an RxJava Function: with classId 0 the function is called directly,
 * and any other id passes the function and value to
 * DefaultAuthRepositoryExternalSyntheticOutline0.m.
 */
class ChatRepositoryExternalSyntheticLambda14(
    val classId: Int,
    val function: Function1<Any, Any?>,
) : Function<Any, Any?> {
    override fun apply(value: Any): Any? {
        return when (classId) {
            0 -> function.invoke(value)
            else -> DefaultAuthRepositoryExternalSyntheticOutline0.m("\$tmp0", function, "p0", value, value)
        }
    }
}
