/*
 * Draws a flat, pill-shaped clickable button whose look is chosen by three enum parameters. The
 * style picks a color set from KonturButtonDefaults.primaryColors, with some colors switched on
 * whether the Material theme is light. The state decides whether the button is enabled and which
 * of that set's colors is used. The size sets the minimum dimensions, and the caller's content is
 * laid out in a centered row under the buttonMediumS text style.
 */
package ru.brirolor.design_compose.widget

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.brirolor.design_compose.KonturColor
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.design_compose.buttonSecondaryText

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun KonturButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    state: KonturButtonState = KonturButtonState.Enabled,
    style: KonturButtonStyle = KonturButtonStyle.Primary,
    size: KonturButtonSize = KonturButtonSize.Small,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable RowScope.() -> Unit,
) {
    // Any state other than Enabled disables the Surface's click handling and switches to the
    // disabled colors below.
    val enabled = state == KonturButtonState.Enabled
    val colors = when (style) {
        KonturButtonStyle.Primary -> KonturButtonDefaults.primaryColors()
        KonturButtonStyle.OverlayPrimary -> KonturButtonDefaults.primaryColors(
            backgroundColor = if (MaterialTheme.colors.isLight) KonturColor.GrayscaleBackgroundLight else KonturColor.GrayscaleBackgroundDark,
            contentColor = if (MaterialTheme.colors.isLight) KonturColor.GrayscaleTextLight else KonturColor.GrayscaleTextDark,
        )
        KonturButtonStyle.Secondary -> KonturButtonDefaults.primaryColors(
            backgroundColor = if (MaterialTheme.colors.isLight) KonturColor.GrayscaleLightBackgroundLight else KonturColor.GrayscaleLightBackgroundDark,
            contentColor = MaterialTheme.colors.buttonSecondaryText,
        )
        // These arguments are positional, so which color each one sets depends on the parameter
        // order of primaryColors.
        KonturButtonStyle.Tertiary -> KonturButtonDefaults.primaryColors(
            Color.Transparent,
            MaterialTheme.colors.buttonSecondaryText,
            Color.Transparent,
        )
    }
    // This property delegates to a State that always holds the color chosen in the latest
    // composition; backgroundColor below is read the same way.
    val contentColor by rememberUpdatedState(if (enabled) colors.contentColor else colors.disabledContentColor)
    // The corner size is a percentage, so 50 makes each end a half circle, whatever the button's
    // height.
    val shape = RoundedCornerShape(50)
    val backgroundColor by rememberUpdatedState(if (enabled) colors.backgroundColor else colors.disabledBackgroundColor)

    // A null border and zero elevation keep the button flat. The content color is given to Surface
    // fully opaque, and its alpha is passed separately below.
    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor.copy(alpha = 1f),
        border = null,
        elevation = 0.dp,
        interactionSource = interactionSource,
    ) {
        // Material Text and Icon apply LocalContentAlpha to the opaque content color. A content
        // color with alpha 0.4 therefore still draws at 0.4. The minimum size is applied outside
        // the padding, so size.minWidth and size.minHeight include ContentPadding, and larger
        // content can still grow the row.
        CompositionLocalProvider(
            LocalContentAlpha provides contentColor.alpha,
            content = {
                val typography = LocalTypography.current
                ProvideTextStyle(
                    value = typography.buttonMediumS,
                    content = {
                        Row(
                            modifier = Modifier
                                .defaultMinSize(
                                    minWidth = size.minWidth,
                                    minHeight = size.minHeight,
                                )
                                .padding(KonturButtonDefaults.ContentPadding),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                            content = content,
                        )
                    }
                )
            }
        )
    }
}
