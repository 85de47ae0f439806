package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.interactor.DateTimeProvider
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregateType
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.demand.DemandBuilder
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.sedo.SedoChainBuilder
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.sedo.SedoRegularBuilder

class DocumentFlowAggregateBuilder(

    val dateTimeProvider: DateTimeProvider,
    val resourceProvider: ResourceProvider,

    val documentFlowMetaBuilder: DocumentFlowMetaBuilder,

    val chainFlowBuilder: ChainFlowBuilder,

    val demandBuilder: DemandBuilder,

    val fssBuilder: FssBuilder,
    val letterBuilder: LetterBuilder,
    val ovedBuilder: OvedBuilder,
    val plainBuilder: PlainBuilder,

    // Сэдо
    val sedoRegularBuilder: SedoRegularBuilder,
    val sedoChainBuilder: SedoChainBuilder

) {

    /**
     * A non-empty tradeOperationName wins over docFlowTypeName, except for demands with other
     * documents.
     */
    fun createTitle(
            flowType: DocumentFlowAggregateType,
            tradeOperationName: String,
            docFlowTypeName: String
    ): String {
        return when (flowType) {
            is DocumentFlowAggregateType.Demand -> {
                // Main documents never count toward the demand title.
                val dd = flowType.documents.filterNot { it.isMainDocument }
                // With two or more documents, the count is passed both to pick the plural form and
                // to fill it in, e.g. 3 gives the "3 demands" form.
                when(dd.size) {
                    // With no other documents, the demand falls back to the same rule as other
                    // flow types.
                    0 -> {
                      if (tradeOperationName.isNotEmpty()) {
                          tradeOperationName
                      } else {
                        docFlowTypeName
                      }
                    }
                    // A single other document titles the flow by its regularName.
                    1 -> dd[0].fileData.fileNameAndType.regularName
                    else -> resourceProvider.getQuantityString(
                        R.plurals.document_flow_demands, dd.size, dd.size)
                }
            }
            else -> if (tradeOperationName.isNotEmpty()) tradeOperationName
            else docFlowTypeName
        }
    }
}
