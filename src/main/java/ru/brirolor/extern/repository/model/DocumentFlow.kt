/*
 * Holds one document flow as a plain data record: its identifiers, period and correction strings,
 * classification, dates, and contractor and organization details.
 */
package ru.brirolor.extern.repository.model

import androidx.annotation.Keep
import org.threeten.bp.OffsetDateTime

@Keep
data class DocumentFlow(
        val id: String,
        val accountId: String,
        val period: String,
        val correction: String,
        val type: DocumentFlowType?,
        val status: DocumentFlowStatus?,
        val successState: DocumentFlowSuccessState?,
        val formName: String,
        val formShortName: String,
        val sendDate: OffsetDateTime,
        val replyTillDate: OffsetDateTime?,
        val cuReplyTillDate: OffsetDateTime?,
        val lastChangeDate: OffsetDateTime,
        val contractorName: String,
        val contractorCode: String,
        val contractorType: DocumentFlowContractorType?,
        val organizationName: String,
        val organizationInn: String,
        val organizationKpp: String)
