/*
 * Draws a scrollable help sheet for logging in with a certificate: a close icon, an intro line,
 * four numbered steps and a centred call-support link. AuthHelpScreen builds the column and hands
 * each step row to StepView and the dismiss button to CloseIcon. Both clicks are just passed to
 * the caller's lambdas. The only state held here is the remembered step map and the scroll
 * position.
 */
package ru.brirolor.extern.presentation.common.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.brirolor.extern.R
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.common.shared.extensions.compose.circleLayout
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon

@Composable
fun AuthHelpScreen(
    onCloseClick: () -> Unit,
    onCallClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val outerPaddingValue = 24.dp
    val padding32 = 32.dp
    val padding16 = 16.dp
    // remember keeps the map across recompositions. Keys are the badge strings and values are the
    // labels. mapOf keeps insertion order, so the steps render in order 1 to 4.
    val steps =
        remember {
            mapOf(
                R.string.wizard_login_with_certificate_step1_key to R.string.wizard_login_with_certificate_step1_label,
                R.string.wizard_login_with_certificate_step2_key to R.string.wizard_login_with_certificate_step2_label,
                R.string.wizard_login_with_certificate_step3_key to R.string.wizard_login_with_certificate_step3_label,
                R.string.wizard_login_with_certificate_step4_key to R.string.wizard_login_with_certificate_step4_label,
            )
        }

    val colors = LocalColors.current
    // Modifier order matters here. Background comes before padding, so the rounded top-corner fill
    // also covers the 24dp side padding. Padding comes before verticalScroll, so the side inset
    // stays fixed while the content scrolls inside it.
    Column(
        modifier =
            modifier
                .background(
                    colors.lightBackground,
                    RoundedCornerShape(topStart = outerPaddingValue, topEnd = outerPaddingValue),
                )
                .padding(horizontal = outerPaddingValue)
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(outerPaddingValue))
        // align(End) overrides the column's Start alignment for this child only, pushing the icon
        // to the right edge.
        CloseIcon(
            onCloseClick = onCloseClick,
            modifier = Modifier.align(Alignment.End),
        )

        // Half of 16dp, so an 8dp gap.
        Spacer(Modifier.height(padding16 / 2))

        Text(
            text = stringResource(R.string.auth_help_text_view),
            style = LocalTypography.current.subtitleS,
        )

        Spacer(Modifier.height(padding32))

        steps.entries.forEachIndexed { index, item ->
            StepView(item.key, item.value)
            // The gap goes only between rows. With four entries, indexes 0 to 2 get a 16dp spacer
            // after them and index 3 does not, so the space below the last step comes only from
            // the spacer that follows.
            if (index != steps.size - 1) Spacer(Modifier.height(padding16))
        }

        // 32 + 32 / 4 = 40dp before the questions text.
        Spacer(Modifier.height(padding32 + padding32 / 4))
        Text(
            text = stringResource(R.string.help_dialog_do_you_have_qestions),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = ExternTheme.colors.secondaryText,
            style = ExternTheme.typography.bodyM,
        )
        // Only this text is clickable, and a tap just calls onCallClick.
        Text(
            text = stringResource(R.string.help_dialog_call_support),
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickable { onCallClick() },
            style = ExternTheme.typography.subtitleS,
        )
        Spacer(Modifier.height(padding32))
    }
}

@Composable
fun CloseIcon(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalColors.current
    // clip comes before clickable, so the touch area and its feedback are bounded to the 24dp
    // circle. The tint is secondaryText at half opacity.
    ExternIcon(
        iconRes = R.drawable.ic_circle_close,
        contentDescription = null,
        modifier =
            modifier
                .size(24.dp)
                .clip(CircleShape)
                .clickable { onCloseClick() },
        tint = colors.secondaryText.copy(alpha = 0.5f),
    )
}

/**
 * Renders one step row: a primary-coloured circular badge with the keyRes text, a 12dp gap, then
 * the labelRes text. Both must be string resource ids.
 */
@Composable
fun StepView(
    @StringRes keyRes: Int,
    @StringRes labelRes: Int,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The circular background is drawn before circleLayout and the 2dp inner padding, so the
        // badge fill sits behind both.
        Text(
            stringResource(keyRes),
            modifier =
                Modifier
                    .background(ExternTheme.colors.primary, CircleShape)
                    .circleLayout()
                    .padding(2.dp),
            color = ExternTheme.colors.onPrimary,
            style = ExternTheme.typography.subtitleS,
        )
        Spacer(Modifier.width(12.dp))
        Text(
            stringResource(labelRes),
            style = ExternTheme.typography.bodyM,
        )
    }
}
