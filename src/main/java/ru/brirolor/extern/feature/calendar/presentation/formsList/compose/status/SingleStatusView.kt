/*
 * Renders the status of calendar forms in Compose as a single icon, a pill-shaped chip with a
 * count, or a wrapping row of chips. SingleStatusView shows an icon drawable when the count is
 * exactly one and a chip when it is larger. MultipleStatusView lays out one chip for each entry of
 * a MultipleStatuses value. Both paths go through MultipleStatusChip, which maps a FormStatus to
 * colours, border and icon and then calls CalendarFormStatusChip to draw.
 */
package ru.brirolor.extern.feature.calendar.presentation.formsList.compose.status

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import ru.brirolor.design_compose.KonturTypography
import ru.brirolor.design_compose_icons.actionsAndStatuses.checkA.CheckA16Regular
import ru.brirolor.design_compose_icons.actionsAndStatuses.x.X16Regular
import ru.brirolor.design_compose_icons.mainSection.timeClock.TimeClock16Regular
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.ExternColors
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon

/**
 * Draws the count, with an optional icon after it, in a centred box at least 28 by 28 dp. A null
 * chipColor gives a transparent fill, so outlined chips must bring their own border through
 * modifier. The icon tint is always onPrimary, whatever textColor is.
 */
@Composable
fun CalendarFormStatusChip(
    count: Int,
    modifier: Modifier = Modifier,
    chipColor: Color? = null,
    textColor: Color = ExternColors.onPrimary,
    iconVector: ImageVector? = null
) {
    Box(
        modifier = modifier
            .defaultMinSize(28.dp, 28.dp)
            .background(chipColor ?: Color.Transparent, RoundedCornerShape(48))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = count.toString(),
                modifier = Modifier.weight(1f),
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = KonturTypography.buttonRegularS
            )
            iconVector?.let {
                ExternIcon(
                    imageVector = iconVector,
                    contentDescription = null,
                    modifier = Modifier.padding(start = 4.dp),
                    tint = ExternColors.onPrimary
                )
            }
        }
    }
}

@Composable
fun MultipleStatusChip(status: FormStatus, count: Int) {
    when (status) {
        FormStatus.NotSent -> {
            // The outlined statuses have no fill, so the 1.3 dp border, in the same shape as the
            // clip, is what outlines the chip. The text takes the border colour.
            val modifier = Modifier.clip(RoundedCornerShape(48))
            CalendarFormStatusChip(
                count = count,
                modifier = modifier.border(1.3.dp, ExternColors.text, RoundedCornerShape(48)),
                textColor = ExternColors.text
            )
        }

        FormStatus.NotSentAfterDeadline -> {
            val modifier = Modifier.clip(RoundedCornerShape(48))
            CalendarFormStatusChip(
                count = count,
                modifier = modifier.border(1.3.dp, ExternColors.red, RoundedCornerShape(48)),
                textColor = ExternColors.red
            )
        }

        FormStatus.Sent -> {
            CalendarFormStatusChip(
                count = count,
                chipColor = ExternColors.secondaryText,
                iconVector = TimeClock16Regular
            )
        }

        FormStatus.Success -> {
            CalendarFormStatusChip(
                count = count,
                chipColor = ExternColors.green,
                iconVector = CheckA16Regular
            )
        }

        FormStatus.Declined -> {
            val iconVector = X16Regular
            CalendarFormStatusChip(
                count = count,
                chipColor = ExternColors.red,
                iconVector = iconVector
            )
        }

        // Rebuke uses the same check icon as Success, so only the yellow fill tells the two apart.
        FormStatus.Rebuke -> {
            CalendarFormStatusChip(
                count = count,
                chipColor = ExternColors.yellow,
                iconVector = CheckA16Regular
            )
        }
    }
}

@Composable
fun MultipleStatusView(
    multipleStatuses: FormListStatus.MultipleStatuses,
    modifier: Modifier = Modifier
) {
    // Rows are pushed to the end edge, and wrapped lines are 8 dp apart.
    FlowRow(
        modifier = modifier,
        mainAxisAlignment = MainAxisAlignment.End,
        crossAxisAlignment = FlowCrossAxisAlignment.End,
        crossAxisSpacing = 8.dp
    ) {
        // A 4 dp spacer follows every chip, including the last, so the chips sit 4 dp apart. The
        // last spacer also shifts the end-aligned row 4 dp in from the edge.
        multipleStatuses.formsStatuses.forEach {
            MultipleStatusChip(it.status, it.count)
            Spacer(Modifier.width(4.dp))
        }
    }
}

@Composable
fun SingleStatusView(
    singleStatus: FormListStatus.SingleStatus,
    modifier: Modifier = Modifier
) {
    val formStatusItem = singleStatus.formStatusItem
    val count = formStatusItem.count
    val status = formStatusItem.status

    // The when has no else branch, so a count of zero or less draws nothing. For example, a count
    // of 1 with Sent shows the ic_sent image, while a count of 3 with Success shows a green chip
    // reading 3 with a check icon.
    when {
        count == 1 -> {
            // This when is used as a value and has no else, so it must cover every FormStatus. A
            // new status needs a drawable here and a branch in MultipleStatusChip.
            val icon = when (status) {
                FormStatus.NotSent -> R.drawable.ic_not_sent_before_deadline
                FormStatus.NotSentAfterDeadline -> R.drawable.ic_not_sent_after_deadline
                FormStatus.Sent -> R.drawable.ic_sent
                FormStatus.Success -> R.drawable.ic_success
                FormStatus.Declined -> R.drawable.ic_declined
                FormStatus.Rebuke -> R.drawable.ic_need_correction
            }

            // The caller's modifier is applied only on this path. The chip path below ignores it.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = modifier
            )
        }
        count > 1 -> {
            MultipleStatusChip(status, count)
        }
    }
}
