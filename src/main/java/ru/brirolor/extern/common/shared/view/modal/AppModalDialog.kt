/*
 * Builds a bottom-sheet style dialog in Jetpack Compose: a rounded, inset surface holding a close
 * icon pinned top-right over a centered column of optional icon, title, message and one or two
 * full-width buttons. AppModalDialog places its content inside ModalBottomSheet and hands the
 * buttons to two private helpers. All behaviour comes in as callbacks, so none of these
 * composables keep state and dismissing the dialog is left to the caller.
 */
package ru.brirolor.extern.common.shared.view.modal

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.design_compose.widget.KonturButton
import ru.brirolor.design_compose.widget.KonturButtonSize
import ru.brirolor.design_compose.widget.KonturButtonStyle
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.presentation.LocalColors

/**
 * The close icon, positive button and optional negative button each only invoke their own
 * callback. The negative button is shown unless hasNegativeButton is false, and its label is
 * whatever negativeButtonText holds.
 */
@Composable
fun AppModalDialog(
    title: String,
    message: String,
    positiveButtonText: String,
    @DrawableRes iconRes: Int?,
    onPositiveButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    negativeButtonText: String = "",
    hasNegativeButton: Boolean = true,
    onNegativeButtonClick: () -> Unit = {},
) {
    ModalBottomSheet(modifier = modifier) {
        Box(modifier = Modifier.fillMaxWidth().padding(16.dp, 16.dp)) {
            // Clipping to CircleShape before clickable keeps the touch ripple round. The SrcIn
            // tint recolours the icon gray while keeping its alpha.
            Image(
                painterResource(R.drawable.ic_circle_close),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .clickable { onCloseButtonClick() },
                colorFilter = ColorFilter.tint(ExternTheme.colors.gray, blendMode = BlendMode.SrcIn)
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Without an icon, the column starts with the 20dp gap, so the title sits 20dp
                // below the 16dp padding. With an icon, an 8dp gap and the image come first.
                if (iconRes != null) {
                    Spacer(modifier = Modifier.height(8.dp))

                    Image(
                        painterResource(iconRes),
                        contentDescription = null,
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = title,
                    style = ExternTheme.typography.H4,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = message,
                    color = ExternTheme.colors.secondaryText,
                    textAlign = TextAlign.Center,
                    style = ExternTheme.typography.bodyM,
                )
                // 32dp separates the text block from the buttons. With the negative button, the
                // buttons are spaced 12dp apart.
                Spacer(modifier = Modifier.height(32.dp))
                PositiveButton(positiveButtonText, onPositiveButtonClick)
                // This flag gates both the spacer and the button. When it is false, the positive
                // button is the last item and nothing is left below it.
                if (hasNegativeButton) {
                    Spacer(modifier = Modifier.height(12.dp))
                    NegativeButton(negativeButtonText, onNegativeButtonClick)
                }
            }
        }
    }
}

@Composable
fun ModalBottomSheet(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val shape = RoundedCornerShape(24.dp)
    // Modifier order matters here. The navigation bar inset and the 12/24dp margins are applied
    // before clip, so they stay outside the rounded area. The rectangular background is painted
    // after clip, so the 24dp corners come from the clip.
    Surface(
        modifier = modifier
            .navigationBarsPadding()
            .padding(start = 12.dp, end = 12.dp, bottom = 24.dp)
            .clip(shape)
            .background(
                color = LocalColors.current.background,
                shape = RectangleShape,
            ),
        color = LocalColors.current.background,
        content = content
    )
}

/**
 * This matches PositiveButton except for the OverlayPrimary style. Both fill the width, use Medium
 * size and use buttonMediumS text.
 */
@Composable
private fun NegativeButton(text: String, onClick: () -> Unit) {
    KonturButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        style = KonturButtonStyle.OverlayPrimary,
        size = KonturButtonSize.Medium
    ) {
        Text(
            text,
            style = LocalTypography.current.buttonMediumS,
        )
    }
}

/**
 * No style is passed, so the appearance is KonturButton's default style.
 */
@Composable
private fun PositiveButton(text: String, onClick: () -> Unit) {
    KonturButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        size = KonturButtonSize.Medium
    ) {
        Text(
            text,
            style = LocalTypography.current.buttonMediumS,
        )
    }
}
