/*
 * Pairs a signing task's DSS session state with its optional reply-with-sign result.
 */
package ru.brirolor.extern.feature.documentflow.data.entity

import ru.brirolor.extern.feature.documentflow.data.repository.model.ReplyWithSignResult

data class CryptoSignTaskState(
    val dssCryptoStage: DssCryptoSessionState,
    val replyWithSignResult: ReplyWithSignResult?
)
