/*
 * Draws the reset button of the filters screen. It is a tertiary-style KonturButton, tagged for UI
 * tests, that shows the reset label and sends each press to the component through
 * ResetClickFunction.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import ru.brirolor.design_compose.widget.KonturButton
import ru.brirolor.design_compose.widget.KonturButtonStyle
import ru.brirolor.extern.R
import ru.brirolor.extern.store.documentflowlist.filters.DocumentFlowFiltersComponent

internal class ResetButtonContent(
    private val component: DocumentFlowFiltersComponent
) {
    @Composable
    fun invoke(scope: RowScope) {
        run {
            KonturButton(
                onClick = ResetClickFunction(component),
                modifier = Modifier.testTag("DocumentFlowFiltersScreenResetButton"),
                style = KonturButtonStyle.Tertiary
            ) {
                Text(text = stringResource(R.string.document_flow_filter_button_reset))
            }
        }
    }
}
