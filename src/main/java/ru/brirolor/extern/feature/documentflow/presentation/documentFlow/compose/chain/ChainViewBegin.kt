/*
 * Renders one ChainView from a hardcoded BeginChain sample item, with a click handler that does
 * nothing and an ExternDivider beneath it.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose.chain

import androidx.compose.runtime.Composable
import ru.brirolor.design_compose_icons.actionsAndStatuses.checkA.CheckA20Regular
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.view.ExternDivider
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowChainTypeUi
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowScreenUiItems

@Composable
fun chainViewBegin() {
    // Arguments are positional in ChainUi's order. Apart from the chain type, this sample differs
    // from the Lonely one only in the sixth flag, which is true here. It differs from the Middle
    // one only in the last two flags, which are true and false here.
    ChainView(
        item = DocumentFlowScreenUiItems.Content.ChainUi(
            "",
            "Принят",
            "Квитанция о приеме",
            "10 января 2022 в 11:05",
            DocumentFlowChainTypeUi.BeginChain,
            true,
            CheckA20Regular,
            LocalColors.current.red,
            true,
            false
        ),
        onClick = { },
        bottomDivider = { ExternDivider() },
    )
}
