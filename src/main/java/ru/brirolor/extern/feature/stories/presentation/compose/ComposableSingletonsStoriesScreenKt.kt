/*
 * Holds two ready-made composable content lambdas for the stories screen: a row pairing a fir tree
 * icon with a localized congratulations label, and a tinted close icon. Both read theme values
 * from composition locals each time they run, so their look follows whatever typography and colors
 * are provided where they are invoked.
 */
package ru.brirolor.extern.feature.stories.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.design_compose_icons.actionsAndStatuses.xCircle.XCircle24Solid
import ru.brirolor.design_compose_icons.additional.naturePlantTreeFir.NaturePlantTreeFir24Regular
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.extensions.compose.nonScaledSp
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon

// Content of the "send congratulations" button: fir tree icon followed by the label.
internal val `lambda-1`: @Composable RowScope.() -> Unit = @Composable {
    // The nested Row lays out the icon and label itself, so their order and top alignment come
    // from here rather than from the caller's RowScope.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        ExternIcon(
            NaturePlantTreeFir24Regular,
            null
        )

        // Keeps an 8 dp gap between the icon and the label.
        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = stringResource(id = R.string.stories_send_congratulations),
            style = LocalTypography.current.buttonMediumL.copy(
                fontSize = 20.nonScaledSp,
                lineHeight = 26.nonScaledSp
            )
        )
    }
}

// Close icon tinted with the secondary text color.
internal val `lambda-2`: @Composable () -> Unit = @Composable {
    // The tint comes from LocalColors at the call site, so it changes with the color set in scope.
    ExternIcon(
        XCircle24Solid,
        null,
        tint = LocalColors.current.secondaryText
    )
}
