/*
 * Draws the New Year banner's foreground over whatever background the caller provides, and keeps
 * no state of its own. The outer Box stacks two layers: a padded row with the text column and the
 * close button, and a box holding the day number. The day number is drawn after the row, so it
 * lies on top and can overlap the title or button. Callbacks and the icon slot are passed straight
 * through to the button and the close button.
 */
package ru.brirolor.extern.presentation.documentflowlist.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.design_compose.widget.KonturButton
import ru.brirolor.design_compose.widget.KonturButtonSize
import ru.brirolor.design_compose.widget.KonturButtonStyle
import ru.brirolor.extern.common.shared.extensions.compose.nonScaledSp
import ru.brirolor.extern.common.shared.presentation.ExternColors
import ru.brirolor.extern.common.shared.presentation.LocalColors

/**
 * Содержимое новогоднего баннера: заголовок, кнопка, кнопка закрытия и число дня в правом нижнем углу.
 */
@Composable
internal fun FullNewYearBannerContent(
    title: String,
    buttonText: String,
    buttonIconContent: @Composable () -> Unit,
    onBannerButtonClick: () -> Unit,
    dayOfMonth: Int,
    onCloseButtonClick: () -> Unit,
) {
    // A Box rather than a Column lets the day number be placed in a corner independently of the
    // row's layout.
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // weight(1f) gives the column all width left after the close button, so a long title
            // wraps instead of pushing the button out of the row.
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 16.dp, end = 24.dp)
                    .weight(1f),
            ) {
                Text(
                    text = title,
                    color = ExternColors.onPrimary,
                    style = LocalTypography.current.subtitleS,
                    fontSize = 16.nonScaledSp,
                    lineHeight = 20.nonScaledSp,
                )

                Spacer(modifier = Modifier.height(16.dp))

                KonturButton(
                    onClick = onBannerButtonClick,
                    style = KonturButtonStyle.OverlayPrimary,
                    size = KonturButtonSize.Small,
                ) {
                    // The slot content is a Row so the caller's icon sits to the left of the
                    // label, and both are centred vertically.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        buttonIconContent()
                        Text(
                            text = buttonText,
                            color = ExternColors.onPrimary,
                        )
                    }
                }
            }
            // The row pads only its start, so the close button's own 12dp padding sets its gap
            // from the top and right edges.
            CloseButton(
                color = LocalColors.current.secondaryText,
                modifier = Modifier.padding(12.dp),
                onClick = onCloseButtonClick,
            )
        }
        // align(BottomEnd) is available here only because this call is inside the outer Box's
        // scope; the padding keeps the number 20dp from the right edge and 12dp from the bottom.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 20.dp, bottom = 12.dp)
        ) {
            // The value is shown without any range check, for example 31 becomes "31".
            Text(
                text = dayOfMonth.toString(),
                fontSize = 64.nonScaledSp,
                fontWeight = FontWeight.Black,
                color = LocalColors.current.white,
                lineHeight = 80.nonScaledSp,
            )
        }
    }
}
