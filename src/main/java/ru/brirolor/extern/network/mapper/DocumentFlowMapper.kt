/*
 * Converts network document-flow models into repository models, and repository filter choices into
 * network filter values. map turns one API page into an EntityPage: mapDocumentFlow maps each
 * flow, and the next-page link is extracted. mapDocumentFlow flattens the optional description
 * into non-null strings and converts the status enums one to one. mapFilterType and
 * mapFilterControlUnit work in the opposite direction, and their catch-all choice maps to null.
 */
package ru.brirolor.extern.network.mapper

import ru.brirolor.extern.network.model.ApiControlUnitFilterType
import ru.brirolor.extern.network.model.ApiDocumentFlow
import ru.brirolor.extern.network.model.ApiDocumentFlowList
import ru.brirolor.extern.network.model.ApiDocumentFlowStatus
import ru.brirolor.extern.network.model.ApiDocumentFlowSuccessState
import ru.brirolor.extern.network.model.ApiFilterType
import ru.brirolor.extern.network.model.ApiLinkRel
import ru.brirolor.extern.repository.model.ControlUnitFilterType
import ru.brirolor.extern.repository.model.DocumentFlow
import ru.brirolor.extern.repository.model.DocumentFlowContractorType
import ru.brirolor.extern.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.repository.model.DocumentFlowStatus
import ru.brirolor.extern.repository.model.DocumentFlowSuccessState
import ru.brirolor.extern.repository.model.EntityPage

class DocumentFlowMapper(private val documentMapper: DocumentMapper) {

    fun map(
        source: ApiDocumentFlowList
    ): EntityPage<DocumentFlow> {
        // Keeps the page order; an empty list gives an empty page with the API's totalCount.
        val documentFlows = source.documentFlows
            .map(::mapDocumentFlow)

        // nextUrl is the href of the first link whose rel is Next; it is null when links is null
        // or holds no such entry.
        return EntityPage(
            entityList = documentFlows,
            totalCount = source.totalCount,
            nextUrl = source.links
                ?.find { it.rel == ApiLinkRel.Next }
                ?.href
        )

    }

    private fun mapDocumentFlow(source: ApiDocumentFlow): DocumentFlow {
        val documentFlowId = source.documentFlowId
        val accountId = source.accountId
        // A missing description or field becomes an empty string rather than null; the form and
        // organization fields below follow the same rule.
        val periodDescription = source.description?.period ?: ""
        val correctionDescription = source.description?.correction ?: ""
        val type = source.type
        // Exhaustive when over the API enum: a null status stays null, and a new API status fails
        // compilation until it is handled here.
        val status = when (source.status) {
            ApiDocumentFlowStatus.Sent -> DocumentFlowStatus.Sent
            ApiDocumentFlowStatus.Arrived -> DocumentFlowStatus.Arrived
            ApiDocumentFlowStatus.Delivered -> DocumentFlowStatus.Delivered
            ApiDocumentFlowStatus.Received -> DocumentFlowStatus.Received
            ApiDocumentFlowStatus.Processed -> DocumentFlowStatus.Processed
            ApiDocumentFlowStatus.ResponseArrived -> DocumentFlowStatus.ResponseArrived
            ApiDocumentFlowStatus.ResponseProcessed -> DocumentFlowStatus.ResponseProcessed
            ApiDocumentFlowStatus.Finished -> DocumentFlowStatus.Finished
            null -> null
        }
        // Same one-to-one mapping for the success state, with null kept as null.
        val successState = when (source.successState) {
            ApiDocumentFlowSuccessState.Failed -> DocumentFlowSuccessState.Failed
            ApiDocumentFlowSuccessState.Neutral -> DocumentFlowSuccessState.Neutral
            ApiDocumentFlowSuccessState.Warning -> DocumentFlowSuccessState.Warning
            ApiDocumentFlowSuccessState.Successful -> DocumentFlowSuccessState.Successful
            null -> null
        }
        val formName = source.description?.formName ?: ""
        val formShortName = source.description?.formShortName ?: ""
        val sendDate = source.sendDate
        // Unlike the text fields, the deadlines stay nullable.
        val replyTillDate = source.description?.replyTillDate
        val cuReplyTillDate = source.description?.cuReplyTillDate
        val lastChangeDate = source.lastChangeDate
        // Recipient takes precedence over sender. If a recipient exists but its name is null, the
        // sender's name is used, so the name and INN can come from different parties.
        val contractorName = source.description?.recipient?.name ?: source.description?.sender?.name ?: ""
        val contractorInn = source.description?.recipient?.code ?: source.description?.sender?.code ?: ""
        // The type depends on whether the recipient object is present, not on its fields; it is
        // null when neither party is present.
        val contractorType = when {
            source.description?.recipient != null -> DocumentFlowContractorType.Recipient
            source.description?.sender != null -> DocumentFlowContractorType.Sender
            else -> null
        }
        val organizationName = source.description?.organization?.name ?: ""
        val organizationInn = source.description?.organization?.inn ?: ""
        val organizationKpp = source.description?.organization?.kpp ?: ""

        return DocumentFlow(
            documentFlowId = documentFlowId,
            accountId = accountId,
            periodDescription = periodDescription,
            correctionDescription = correctionDescription,
            type = type,
            status = status,
            successState = successState,
            formName = formName,
            formShortName = formShortName,
            sendDate = sendDate,
            replyTillDate = replyTillDate,
            cuReplyTillDate = cuReplyTillDate,
            lastChangeDate = lastChangeDate,
            contractorName = contractorName,
            contractorInn = contractorInn,
            contractorType = contractorType,
            organizationName = organizationName,
            organizationInn = organizationInn,
            organizationKpp = organizationKpp
        )
    }

    /**
     * All returns null; each other choice maps to the API value with the singular name, e.g.
     * Reports becomes Report.
     */
    fun mapFilterType(filterTypes: DocumentFlowFilterType): ApiFilterType? = when (filterTypes) {
        DocumentFlowFilterType.All -> null
        DocumentFlowFilterType.Reports -> ApiFilterType.Report
        DocumentFlowFilterType.Demands -> ApiFilterType.Demand
        DocumentFlowFilterType.Letters -> ApiFilterType.Letter
        DocumentFlowFilterType.Reconciliations -> ApiFilterType.Reconciliation
        DocumentFlowFilterType.Applications -> ApiFilterType.Application
        DocumentFlowFilterType.Submissions -> ApiFilterType.Submission
    }

    /**
     * Any returns null, following the same convention as mapFilterType; the other units map one to
     * one by name.
     */
    fun mapFilterControlUnit(controlUnits: ControlUnitFilterType): ApiControlUnitFilterType? =
        when (controlUnits) {
            ControlUnitFilterType.Any -> null
            ControlUnitFilterType.Fns -> ApiControlUnitFilterType.Fns
            ControlUnitFilterType.Stat -> ApiControlUnitFilterType.Stat
            ControlUnitFilterType.Fss -> ApiControlUnitFilterType.Fss
            ControlUnitFilterType.Pfr -> ApiControlUnitFilterType.Pfr
        }
}
