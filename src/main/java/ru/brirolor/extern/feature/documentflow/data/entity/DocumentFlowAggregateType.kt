/*
 * Models the assembled content of one document flow as a sealed set of five variants: Letter,
 * Demand, Plain, Chain and Sedo. Each variant turns itself into its SavedDocumentFlowAggregate
 * counterpart through toSavedState. Most fields are copied as they are, but Demand passes its two
 * ILCE states through saveStateOrNull. Sedo maps its own nested sealed types onto the saved ones
 * case by case. Demand also works out which bottom button to show from its reply state, how far
 * its documents are decrypted, its certificates, and its checking and response progress. Every
 * variant writes its own toString.
 */
package ru.brirolor.extern.feature.documentflow.data.entity

import org.threeten.bp.OffsetDateTime

import ru.brirolor.extern.common.shared.entity.DemandActionState
import ru.brirolor.extern.common.shared.entity.DemandReceiptState
import ru.brirolor.extern.common.shared.entity.DocumentAggregate
import ru.brirolor.extern.common.shared.entity.DocumentDecryptedState
import ru.brirolor.extern.common.shared.entity.DocumentFlowChainType
import ru.brirolor.extern.common.shared.entity.DocumentFlowStatusInfo
import ru.brirolor.extern.common.shared.entity.EmptyResult
import ru.brirolor.extern.common.shared.entity.SickListStatus
import ru.brirolor.extern.common.shared.repository.model.CheckDemandResult
import ru.brirolor.extern.common.shared.repository.model.SignCertificateInfo
import ru.brirolor.extern.common.shared.repository.model.SignCertificatesStatus
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.common.shared.store.base.saveStateOrNull
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentFlowCertificateState
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder.demandBottomButton.DemandBottomButtonBuilder
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder.demandBottomButton.DemandButtonState

/**
 * Each subclass must supply toSavedState, so code holding any variant can get a saved form without
 * knowing which variant it is.
 */
sealed class DocumentFlowAggregateType {

    /**
     * Builds the saved counterpart of this variant. The saved type is chosen per subclass, and the
     * only variants that reshape fields on the way are Demand and Sedo.
     */
    abstract fun toSavedState(): SavedDocumentFlowAggregate

    /**
     * A letter-type flow. mainDocumentId is nullable, and toSavedState carries the null through
     * unchanged.
     */
    data class Letter(
        val mainDocumentId: String?,
        val isEncrypted: Boolean,
        val description: String,

        /**
         * All contents of document flow
         */
        val documents: List<DocumentAggregate.Letter>,
    ) : DocumentFlowAggregateType() {
        override fun toSavedState() = SavedDocumentFlowAggregate.Letter(
            mainDocumentId = mainDocumentId,
            isEncrypted = isEncrypted,
            description = description,
            documents = documents
        )

        /**
         * The list of documents is written between square brackets with ", " between items. Two
         * documents give "[a, b]" and an empty list gives "[]".
         */
        override fun toString(): String {
            return buildString {
                append("Letter(")
                append("mainDocumentId=$mainDocumentId, ")
                append("isEncrypted=$isEncrypted, ")
                append("description=$description, ")
                append("documents=${documents.joinToString(
                    prefix = "[", separator = ", ", postfix = "]"
                )}")
                append(")")
            }
        }
    }

    /**
     * A demand-type flow. It holds the reply state, certificate availability, documents and the
     * progress of checking and responding, from which responseButtonState is derived.
     */
    data class Demand(
        val demandReceiptState: DemandReceiptState,
        val certificateState: DocumentFlowCertificateState,
        val documents: List<DocumentAggregate.Demand>,
        val signCertificateStatus: SignCertificatesStatus,
        val responseState: ILCE<EmptyResult>,
        val checkingState: ILCE<CheckDemandResult>,
        val signCertificatesInfo: List<SignCertificateInfo>,
    ) : DocumentFlowAggregateType() {
        /**
         * responseState and checkingState are the only fields that go through saveStateOrNull. All
         * other fields reach the saved Demand as the same values.
         */
        override fun toSavedState() = SavedDocumentFlowAggregate.Demand(
            demandReceiptState = demandReceiptState,
            certificateState = certificateState,
            documents = documents,
            signCertificateStatus = signCertificateStatus,
            responseState = responseState.saveStateOrNull(),
            checkingState = checkingState.saveStateOrNull(),
            signCertificatesInfo = signCertificatesInfo,
        )

        /**
         * Current button for a demand
         */
        val responseButtonState: DemandButtonState get() {
            // true while a receipt for the demand still has to be sent
            val isReceiptRequired = when (demandReceiptState.replyState) {
                is DemandActionState.DenialRejectedByCu,
                is DemandActionState.ReceiptRejectedByCu,
                is DemandActionState.ReceiptAcceptedDeferred,
                is DemandActionState.ReceiptSendBefore,
                DemandActionState.ReceiptDeadlineToday,
                DemandActionState.ReceiptDeadlineTomorrow,
                is DemandActionState.DenialRejectedByCuExpired,
                is DemandActionState.ReceiptRejectedByCuExpired,
                is DemandActionState.ReceiptExpired -> true
                // Warning, the sent and accepted states, the answer-deadline states and
                // EmptyDemandActionState give false. The when has no else branch, so a new
                // DemandActionState case will not compile until it is placed in one of the two
                // groups.
                DemandActionState.Warning,
                is DemandActionState.DenialSent,
                is DemandActionState.DenialSentLate,
                is DemandActionState.ReceiptSent,
                is DemandActionState.ReceiptSentLate,
                is DemandActionState.ReceiptAcceptedByCu,
                is DemandActionState.ReceiptAcceptedByCuLate,
                is DemandActionState.DenialAcceptedByCu,
                is DemandActionState.DenialAcceptedByCuLate,
                is DemandActionState.AnswerDeadlineBefore,
                DemandActionState.AnswerDeadlineToday,
                DemandActionState.AnswerDeadlineTomorrow,
                is DemandActionState.NearestAnswerDeadlineBefore,
                DemandActionState.NearestAnswerDeadlineToday,
                DemandActionState.NearestAnswerDeadlineTomorrow,
                DemandActionState.EmptyDemandActionState -> false
            }
            // The order of tests decides the result when documents are mixed. All Decrypted gives
            // Decrypted. Otherwise any Processing gives Decrypting, and anything else gives
            // Encrypted. For example, [Decrypted, Processing] gives Decrypting. An empty list
            // satisfies all() and so counts as Decrypted.
            val batchDecryptState = if (documents.all { it.documentDecryptedState == DocumentDecryptedState.Decrypted }) {
                DemandBottomButtonBuilder.BatchDecryptState.Decrypted
            } else if (documents.any { it.documentDecryptedState == DocumentDecryptedState.Processing }) {
                DemandBottomButtonBuilder.BatchDecryptState.Decrypting
            } else {
                DemandBottomButtonBuilder.BatchDecryptState.Encrypted
            }
            // checkingState is tested first. Only in Init do decryption and certificates matter.
            // Error and Loading map straight to CheckingError and Checking. In Complete,
            // responseState decides the result: Error or Init offer ResponseReady with the check
            // result, Loading shows SendingResponse for its type, and Complete hides the button.
            return when (checkingState) {
                is ILCE.Init -> when (batchDecryptState) {
                    // While any document is still being decrypted, the button shows decryption
                    // progress whatever the certificate state is.
                    DemandBottomButtonBuilder.BatchDecryptState.Decrypting ->
                        DemandButtonState.Decrypting(isReceiptRequired)
                    // For an encrypted flow the certificates decide. With none at all, the button
                    // is hidden. With no decryption certificate, it is disabled and marked as
                    // encrypted. With Success, the choice is handed to the sign-certificate
                    // builder.
                    DemandBottomButtonBuilder.BatchDecryptState.Encrypted -> when (certificateState) {
                        DocumentFlowCertificateState.NoCertificates -> DemandButtonState.Hidden
                        // The disabled state still carries isReceiptRequired, so the receipt case
                        // stays known even though no action is possible.
                        DocumentFlowCertificateState.NoDecryptionCertificate -> DemandButtonState.Disabled(
                            DemandButtonState.DisabledReason.DocumentFlowEncrypted,
                            isReceiptRequired
                        )
                        is DocumentFlowCertificateState.Success -> DemandBottomButtonBuilder.getSignCertificateButtonState(
                            isReceiptRequired,
                            true,
                            signCertificateStatus
                        )
                    }
                    // This is the same builder call as the Success branch above. The only
                    // difference is that the second argument is false rather than true, so the
                    // builder can tell a decrypted batch from an encrypted one.
                    DemandBottomButtonBuilder.BatchDecryptState.Decrypted ->
                        DemandBottomButtonBuilder.getSignCertificateButtonState(
                            isReceiptRequired,
                            false,
                            signCertificateStatus
                        )
                }
                is ILCE.Error -> DemandButtonState.CheckingError
                is ILCE.Loading -> DemandButtonState.Checking
                is ILCE.Complete -> when (responseState) {
                    is ILCE.Error,
                    is ILCE.Init -> DemandButtonState.ResponseReady(checkingState.value)
                    is ILCE.Complete -> DemandButtonState.Hidden
                    is ILCE.Loading -> DemandButtonState.SendingResponse(checkingState.value.type)
                }
            }
        }

        /**
         * Both lists are written in bracketed, comma-separated form. Every other field uses its
         * own toString.
         */
        override fun toString(): String {
            return buildString {
                append("Demand(")
                append("demandReceiptState=$demandReceiptState, ")
                append("certificateState=$certificateState, ")
                append("documents=${documents.joinToString(
                    prefix = "[", separator = ", ", postfix = "]"
                )}, ")
                append("signCertificateStatus=$signCertificateStatus, ")
                append("responseState=$responseState, ")
                append("checkingState=$checkingState, ")
                append("signCertificatesInfo=${signCertificatesInfo.joinToString(
                    prefix = "[", separator = ", ", postfix = "]"
                )}")
                append(")")
            }
        }
    }

    /**
     * A flow with no document list, described only by its status info, a caption and a
     * description.
     */
    data class Plain(
        val statusInfo: DocumentFlowStatusInfo,
        val caption: String,
        val description: String,
    ) : DocumentFlowAggregateType() {
        /**
         * A field-for-field copy. The named arguments are listed in a different order from the
         * constructor, which has no effect on the result.
         */
        override fun toSavedState(): SavedDocumentFlowAggregate = SavedDocumentFlowAggregate.Plain(
            description = description,
            statusInfo = statusInfo,
            caption = caption,
        )

        override fun toString(): String {
            return buildString {
                append("Plain(")
                append("statusInfo=$statusInfo, ")
                append("caption=$caption, ")
                append("description=$description")
                append(")")
            }
        }
    }

    /**
     * A chain-type flow. Its chainType is kept with the list of chain documents.
     */
    data class Chain(
        val chainType: DocumentFlowChainType,

        /**
         * All contents of document flow
         */
        val documents: List<DocumentAggregate.Chain>,
    ) : DocumentFlowAggregateType() {
        /**
         * Both fields are passed to the saved Chain without change.
         */
        override fun toSavedState(): SavedDocumentFlowAggregate = SavedDocumentFlowAggregate.Chain(
            chainType = chainType,
            documents = documents
        )

        /**
         * Same bracketed list format as Letter, with the chain type written first.
         */
        override fun toString(): String {
            return buildString {
                append("Chain(")
                append("chainType=$chainType, ")
                append("documents=${documents.joinToString(
                    prefix = "[", separator = ", ", postfix = "]"
                )}")
                append(")")
            }
        }
    }

    /**
     * The state field is always present. status and sedoDemandStatus may be null, and toSavedState
     * keeps them null in that case.
     */
    data class Sedo(
        val state: State,
        val status: Status?,
        val sedoDemandStatus: SedoDemandStatus?,
    ) : DocumentFlowAggregateType() {
        /**
         * Message and Error each carry the document aggregate, while NoDocument carries nothing.
         * toSavedState maps each case to the saved case of the same name.
         */
        sealed class State {
            data class Message(val documentAggregate: DocumentAggregate.Sedo) : State()
            data class Error(val documentAggregate: DocumentAggregate.Sedo) : State()
            data object NoDocument : State()
        }

        /**
         * Variants with a date hold an OffsetDateTime. The Today, Tomorrow, Expired and Error
         * variants are objects with no data, so they are compared by identity in the when below.
         */
        sealed class Status {
            data class NoDocument(val date: OffsetDateTime) : Status()
            data class ReplyDeadlineDate(val date: OffsetDateTime) : Status()
            data object Error : Status()
            data class SendDate(val date: OffsetDateTime) : Status()
            data class ReplyDate(val date: OffsetDateTime) : Status()
            data object ExpiryDateToday : Status()
            data object ExpiryDateTomorrow : Status()
            data object ExpiryDateExpired : Status()
            data class ExpiryDate(val date: OffsetDateTime) : Status()
            /**
             * Wraps a SickListStatus so that it can stand as one of the Sedo status cases.
             */
            data class StatusSickListStatus(
                val sickListStatus: SickListStatus
            ) : Status()

            data class AnswerDeadlineBefore(val date: OffsetDateTime) : Status()
            data object AnswerDeadlineToday : Status()
            data object AnswerDeadlineTomorrow : Status()
            /**
             * "Reciept" is spelled this way here and in the saved type, so the case names match on
             * both sides of the mapping.
             */
            data class RecieptDeadlineDate(val date: OffsetDateTime) : Status()
            data object RecieptDeadlineToday : Status()
            data object RecieptDeadlineTomorrow : Status()
        }

        /**
         * Either Sent with its date or NotSent. A null field is a third possible value, separate
         * from NotSent.
         */
        sealed class SedoDemandStatus {
            data class Sent(val date: OffsetDateTime) : SedoDemandStatus()
            data object NotSent : SedoDemandStatus()
        }

        /**
         * The saved Sedo declares its own nested State, Status and SedoDemandStatus classes, so
         * each value is rebuilt case by case instead of being passed through. Dates and wrapped
         * values are copied into the matching saved case.
         */
        override fun toSavedState() = SavedDocumentFlowAggregate.Sedo(
            state = when (state) {
                is State.Error -> SavedDocumentFlowAggregate.Sedo.State.Error(
                    state.documentAggregate
                )
                is State.Message -> SavedDocumentFlowAggregate.Sedo.State.Message(
                    state.documentAggregate
                )
                State.NoDocument -> SavedDocumentFlowAggregate.Sedo.State.NoDocument
            },
            status = status?.let {
                // This when is exhaustive with no else branch. Adding a Status case requires a
                // matching saved case and a branch here before the code compiles.
                when (it) {
                    is Status.AnswerDeadlineBefore -> SavedDocumentFlowAggregate.Sedo.Status.AnswerDeadlineBefore(
                        it.date
                    )
                    Status.AnswerDeadlineToday -> SavedDocumentFlowAggregate.Sedo.Status.AnswerDeadlineToday
                    Status.AnswerDeadlineTomorrow -> SavedDocumentFlowAggregate.Sedo.Status.AnswerDeadlineTomorrow
                    Status.Error -> SavedDocumentFlowAggregate.Sedo.Status.Error
                    is Status.ExpiryDate -> SavedDocumentFlowAggregate.Sedo.Status.ExpiryDate(
                        it.date
                    )
                    Status.ExpiryDateExpired -> SavedDocumentFlowAggregate.Sedo.Status.ExpiryDateExpired
                    Status.ExpiryDateToday -> SavedDocumentFlowAggregate.Sedo.Status.ExpiryDateToday
                    Status.ExpiryDateTomorrow -> SavedDocumentFlowAggregate.Sedo.Status.ExpiryDateTomorrow
                    is Status.NoDocument -> SavedDocumentFlowAggregate.Sedo.Status.NoDocument(
                        it.date
                    )
                    is Status.RecieptDeadlineDate -> SavedDocumentFlowAggregate.Sedo.Status.RecieptDeadlineDate(
                        it.date
                    )
                    Status.RecieptDeadlineToday -> SavedDocumentFlowAggregate.Sedo.Status.RecieptDeadlineToday
                    Status.RecieptDeadlineTomorrow -> SavedDocumentFlowAggregate.Sedo.Status.RecieptDeadlineTomorrow
                    is Status.ReplyDate -> SavedDocumentFlowAggregate.Sedo.Status.ReplyDate(
                        it.date
                    )
                    is Status.ReplyDeadlineDate -> SavedDocumentFlowAggregate.Sedo.Status.ReplyDeadlineDate(
                        it.date
                    )
                    is Status.SendDate -> SavedDocumentFlowAggregate.Sedo.Status.SendDate(
                        it.date
                    )
                    is Status.StatusSickListStatus -> SavedDocumentFlowAggregate.Sedo.Status.StatusSickListStatus(
                        it.sickListStatus
                    )
                }
            },
            sedoDemandStatus = sedoDemandStatus?.let {
                // A null sedoDemandStatus skips this block through ?.let. Otherwise NotSent and
                // Sent each map to the saved case of the same name, with Sent keeping its date.
                when (it) {
                    SedoDemandStatus.NotSent -> SavedDocumentFlowAggregate.Sedo.SedoDemandStatus.NotSent
                    is SedoDemandStatus.Sent -> SavedDocumentFlowAggregate.Sedo.SedoDemandStatus.Sent(
                        it.date
                    )
                }
            }
        )

        /**
         * Nested values are written with their own toString, which data classes and data objects
         * generate.
         */
        override fun toString(): String {
            return "Sedo(state=$state, status=$status, sedoDemandStatus=$sedoDemandStatus)"
        }
    }
}
