/*
 * Turns a chain flow into one timeline row per document. The documents are sorted by send date,
 * newest first, and the chain type picks one icon and one colour that every row shares. Each row's
 * position in the sorted list decides its connector type and which circle it shows. Sorting must
 * happen before mapping, because the positions are read from the sorted list.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.design_compose_icons.actionsAndStatuses.checkA.CheckA20Regular
import ru.brirolor.design_compose_icons.actionsAndStatuses.x.X20Regular
import ru.brirolor.design_compose_icons.mainSection.timeClock.TimeClock20Regular
import ru.brirolor.extern.common.shared.entity.DocumentAggregate
import ru.brirolor.extern.common.shared.entity.DocumentFlowChainType
import ru.brirolor.extern.common.shared.extensions.DateFormat
import ru.brirolor.extern.common.shared.presentation.ExternColors
import ru.brirolor.extern.extensions.format
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregateType
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowChainTypeUi
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowScreenUiItems

class DocumentFlowChainUiBuilder(
    val resourceProvider: ResourceProvider
) {

    /**
     * One row per document, the newest first, each drawn at its place in the chain. The chain's
     * outcome picks the icon and colour of the first (big) circle.
     */
    fun build(chain: DocumentFlowAggregateType.Chain): List<DocumentFlowScreenUiItems.Content> {
        // Documents with no send date end up last, and their rows get a null date.
        val documents = chain.documents.sortedWith(ChainSendDateDescendingComparator())
        // The when has no else branch, so a new chain type will not compile until it gets an icon
        // and colour here; Warning reuses the check icon, in orange.
        val (icon, color) = when (chain.chainType) {
            DocumentFlowChainType.Success -> CheckA20Regular to ExternColors.green
            DocumentFlowChainType.Fail -> X20Regular to ExternColors.red
            DocumentFlowChainType.Warning -> CheckA20Regular to ExternColors.orange
            DocumentFlowChainType.NeutralFinished -> CheckA20Regular to ExternColors.gray
            DocumentFlowChainType.NeutralInProgress -> TimeClock20Regular to ExternColors.gray
        }
        return documents.mapIndexed { index, document ->
            val fileName = document.fileData.fileNameAndType.regularName
            // With no title, the file name becomes the title and the subtitle stays empty, so the
            // name is not shown twice.
            DocumentFlowScreenUiItems.Content.ChainUi(
                id = document.id,
                title = document.title ?: fileName,
                subtitle = if (document.title != null) fileName else "",
                date = document.sendDate?.format(DateFormat.D_MMMM_YYYY_HH_MM),
                type = when {
                    // This is checked before index 0, so a single document gets LonelyChain rather
                    // than BeginChain; three documents get Begin, Middle and End.
                    documents.size == 1 -> DocumentFlowChainTypeUi.LonelyChain
                    index == 0 -> DocumentFlowChainTypeUi.BeginChain
                    index == documents.lastIndex -> DocumentFlowChainTypeUi.EndChain
                    else -> DocumentFlowChainTypeUi.MiddleChain
                },
                isClickable = document.clickType != DocumentAggregate.Chain.ClickType.NotClickable,
                iconVector = icon,
                color = color,
                isBigCircleVisible = index == 0,
                isSmallCircleVisible = index != 0,
            )
        }
    }
}
