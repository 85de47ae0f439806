/*
 * Represents the outcome of a signing task: Success carries a non-null reply result, while
 * Conflict carries only the DSS application type.
 */
package ru.brirolor.extern.feature.documentflow.data.entity

import ru.brirolor.extern.common.shared.repository.model.dssCrypto.DssApplicationType
import ru.brirolor.extern.feature.documentflow.data.repository.model.ReplyWithSignResult

sealed class SignTaskState {

    abstract val dssApplicationType: DssApplicationType
    /**
     * Nullable here so that Conflict can return null while Success narrows it to non-null.
     */
    abstract val replyWithSignResult: ReplyWithSignResult?

    data class Success(override val dssApplicationType: DssApplicationType,
                       override val replyWithSignResult: ReplyWithSignResult) : SignTaskState()

    data class Conflict(override val dssApplicationType: DssApplicationType): SignTaskState() {
        override val replyWithSignResult: ReplyWithSignResult?
            get() = null
    }
}
