/*
 * Lays out the document flow screen header from one HeaderUi value as a full-width column, aligned
 * to the top and start. The title comes first in H3, then description, transport and demand status
 * in bodyM, then the organization in the secondary text color. Each line sits in an IfNotEmpty
 * block, which gets the string as its receiver. The column always ends with a 32 dp spacer, so
 * content below keeps its distance even when every field is empty.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.common.shared.extensions.compose.IfNotEmpty
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowScreenUiItems

@Composable
internal fun DocumentFlowHeaderView(
    ui: DocumentFlowScreenUiItems.HeaderUi,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The testTag strings are how UI tests find each line, so renaming one changes what a test
        // must look up.
        ui.title.IfNotEmpty {
            Text(
                text = this,
                modifier = Modifier.testTag("DocumentFlowScreenHeaderTestTitle"),
                color = LocalColors.current.text,
                style = LocalTypography.current.H3
            )
        }
        // Gap between the title and the sub-header lines, only when any of them is shown
        if (ui.description.isNotEmpty() || ui.transport.isNotEmpty() || ui.demandStatus.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Description, transport and status stack directly under one another with no spacing
        // between them.
        ui.description.IfNotEmpty {
            Text(
                text = this,
                modifier = Modifier.testTag("DocumentFlowScreenHeaderTestDescription"),
                color = LocalColors.current.text,
                style = LocalTypography.current.bodyM
            )
        }
        ui.transport.IfNotEmpty {
            Text(
                text = this,
                modifier = Modifier.testTag("DocumentFlowScreenHeaderTestTransport"),
                color = LocalColors.current.text,
                style = LocalTypography.current.bodyM
            )
        }
        ui.demandStatus.IfNotEmpty {
            Text(
                text = this,
                modifier = Modifier.testTag("DocumentFlowScreenHeaderTestStatus"),
                color = LocalColors.current.text,
                style = LocalTypography.current.bodyM
            )
        }
        // This 8 dp spacer sits inside the organization block, so its gap appears only with the
        // organization text, apart from the gap under the title.
        ui.organization.IfNotEmpty {
            Spacer(modifier = Modifier.height(8.dp))
            // The secondary text color sets the organization apart from the other lines, which all
            // use the main text color.
            Text(
                text = this,
                modifier = Modifier.testTag("DocumentFlowScreenHeaderTestOrganization"),
                color = LocalColors.current.secondaryText,
                style = LocalTypography.current.bodyM
            )
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}
