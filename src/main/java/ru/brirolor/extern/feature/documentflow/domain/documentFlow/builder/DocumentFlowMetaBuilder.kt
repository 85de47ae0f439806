/*
 * Builds display text for a document flow: a styled status line for a demand, and a description
 * line for the flow with optional section lines above it. Both methods work only from their
 * arguments and the injected ResourceProvider and DateFormatter, so they keep no state between
 * calls. The demand's receipt state picks the wording, and in the late variants the date is shown
 * in orange.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import ru.brirolor.extern.extensions.format

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.entity.DemandReceiptState.DemandStatus
import ru.brirolor.extern.common.shared.entity.SfrSectionInfo
import ru.brirolor.extern.common.shared.extensions.DateFormat
import ru.brirolor.extern.common.shared.presentation.ExternColors
import ru.brirolor.extern.common.shared.util.DateFormatter
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregateType
import ru.brirolor.extern.feature.documentflow.data.repository.model.DocumentFlow
import ru.brirolor.extern.repository.model.DocumentFlowContractorType
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status.DocumentFlowStatusInfoBuilder

class DocumentFlowMetaBuilder(
    private val statusInfoBuilder: DocumentFlowStatusInfoBuilder,
    private val resourceProvider: ResourceProvider,
    private val dateFormatter: DateFormatter
) {

	/**
	 * SentReceipt and SentDenial put a D_MMMM date into a resource template. Every other state
	 * except NotSent appends a label, a space and a date from formatWithoutTime. NotSent therefore
	 * gives an empty string.
	 */
	fun createDemandStatus(demand: DocumentFlowAggregateType.Demand): AnnotatedString = buildAnnotatedString {
		val demandStatus = demand.demandReceiptState.demandStatus

		with(resourceProvider) {
			when (demandStatus) {
				// Nothing is shown for an unsent demand
				DemandStatus.NotSent -> {}

				is DemandStatus.SentReceipt -> {
					append(
						getString(
							R.string.document_flow_status_demand_reply_sent_description,
							demandStatus.date.format(DateFormat.D_MMMM)
						)
					)
				}

				is DemandStatus.SentReceiptLate -> {
					val sentReceiptDate = dateFormatter.formatWithoutTime(demandStatus.date)

					append(getString(R.string.document_flow_status_demand_receipt_sent))
					append(" ")

					// Only the date span is orange; the label and the space before it keep the
					// default style, and this colouring is what marks the late variants.
					withStyle(SpanStyle(color = ExternColors.orange)) {
						append(sentReceiptDate)
					}
				}

				is DemandStatus.AcceptedReceipt -> {
					val acceptedDate = dateFormatter.formatWithoutTime(demandStatus.date)

					append(getString(R.string.document_flow_status_demand_accepted_by_cu))
					append(" ")
					append(acceptedDate)
				}

				is DemandStatus.AcceptedReceiptLate -> {
					val acceptedDate = dateFormatter.formatWithoutTime(demandStatus.date)

					append(getString(R.string.document_flow_status_demand_accepted_by_cu))
					append(" ")

					withStyle(SpanStyle(color = ExternColors.orange)) {
						append(acceptedDate)
					}
				}

				is DemandStatus.SentDenial -> {
					append(
						getString(
							R.string.document_flow_status_demand_rejected_sent_description,
							demandStatus.date.format(DateFormat.D_MMMM)
						)
					)
				}

				is DemandStatus.SentDenialLate -> {
					val sentDenialDate = dateFormatter.formatWithoutTime(demandStatus.date)

					append(getString(R.string.document_flow_status_demand_refusal_sent))
					append(" ")

					withStyle(SpanStyle(color = ExternColors.orange)) {
						append(sentDenialDate)
					}
				}

				is DemandStatus.AcceptedDenial -> {
					val acceptedDate = dateFormatter.formatWithoutTime(demandStatus.date)

					append(getString(R.string.document_flow_status_demand_denial_accepted_by_cu))
					append(" ")
					append(acceptedDate)
				}

				is DemandStatus.AcceptedDenialLate -> {
					val acceptedDate = dateFormatter.formatWithoutTime(demandStatus.date)

					append(getString(R.string.document_flow_status_demand_denial_accepted_by_cu))
					append(" ")

					withStyle(SpanStyle(color = ExternColors.orange)) {
						append(acceptedDate)
					}
				}
			}
		}
	}

	/**
	 * Returns the section lines first, each ending in a newline. Then comes one line made of the
	 * number, correction, period, contractor part and send date, joined by single spaces, with
	 * empty pieces dropped.
	 */
	fun getDescription(
		flow: DocumentFlow,
		formattedSendDate: String
	): String {
		val elements = mutableListOf<String>()

		elements.add(flow.correction)
		elements.add(flow.period)

		// A null or empty registration number gives an empty string, which the buildList below
		// skips.
		val number = with(resourceProvider) {
			flow.registrationNumber.takeIf { !it.isNullOrEmpty() }
		}?.let { registrationNumber ->
			resourceProvider.getString(R.string.symbol_number, registrationNumber)
		}.orEmpty()

		val sfrSectionInfos = flow.sfrSectionInfos

		// Example: sections ("A", "", "2") and ("", "", "") map to "A 2" and an empty entry. The
		// empty entry is filtered out, which gives "A 2\n". If every entry ends up empty, the
		// postfix still yields a lone "\n".
		val sfrSections = if (sfrSectionInfos.isEmpty()) {
			""
		} else {
			sfrSectionInfos.asSequence()
				.map { info: SfrSectionInfo ->
					listOf(
						info.formShortName,
						info.correction,
						info.period
					).filter {
						it.isNotEmpty()
					}.joinToString(separator = " ")
				}
				.filter { it.isNotEmpty() }
				.joinToString(separator = "\n", prefix = "", postfix = "\n")
		}

		val contractorName = flow.contractorName
		// The direction label, name and code are added only when the name is non-empty. An empty
		// code, or a null contractorType, adds an empty string that the filter below removes.
		if (contractorName.isNotEmpty()) {
			elements.add(
				when (flow.contractorType) {
					DocumentFlowContractorType.Sender -> resourceProvider.getString(R.string.document_flow_meta_to)
					DocumentFlowContractorType.Recipient -> resourceProvider.getString(R.string.document_flow_meta_from)
					null -> ""
				}
			)

			elements.add(contractorName)
			elements.add(flow.contractorCode)
		}

		val description = buildList {
			if (number.isNotEmpty()) {
				add(number)
			}
			// Empty correction, period, label or code entries are dropped here, so the joined line
			// never gets double spaces.
			elements.filter(String::isNotEmpty).takeIf(List<String>::isNotEmpty)?.let { elements ->
				addAll(elements)
			}
			if (formattedSendDate.isNotEmpty()) {
				add(formattedSendDate)
			}
		}.joinToString(separator = " ")

		// Section lines carry their own trailing newline, so the description starts on the line
		// after them.
		return "$sfrSections$description"
	}

}
