/*
 * Supplies a composable that draws a date string in the theme's secondary text colour and bodyS
 * style, tagged for UI tests.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose.chain

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.common.shared.presentation.LocalColors

/**
 * The getter builds a new lambda on every read rather than storing one instance.
 */
val chainDateText: @Composable (text: String) -> Unit
    get() = { text ->
        Text(
            text = text,
            color = LocalColors.current.secondaryText,
            style = LocalTypography.current.bodyS,
            modifier = Modifier.testTag("DocumentFlowScreenChainDate")
        )
    }
