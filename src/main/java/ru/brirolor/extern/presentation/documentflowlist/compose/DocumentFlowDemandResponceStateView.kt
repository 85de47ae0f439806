/*
 * Turns a DemandActionState into a status chip made of an icon, a tint colour and a caption whose
 * date part comes from getFormattedDate. DocumentFlowDemandResponseStateView builds the caption,
 * picks the colour and asks getIconState for the icon. It calls
 * DocumentFlowDemandResponseStateContent only when all three are non-null; otherwise nothing is
 * drawn. The content composable lays the icon and text out in a rounded row and pads the icon so
 * it lines up with the first text line.
 */
package ru.brirolor.extern.presentation.documentflowlist.compose

import ru.brirolor.extern.common.shared.extensions.DateFormat
import org.threeten.bp.OffsetDateTime
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import ru.brirolor.design_compose.KonturColor
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.design_compose_icons.actionsAndStatuses.checkCircle.CheckCircle16Solid
import ru.brirolor.design_compose_icons.actionsAndStatuses.minusCircle.MinusCircle16Regular
import ru.brirolor.design_compose_icons.actionsAndStatuses.warningCircle.WarningCircle16Solid
import ru.brirolor.design_compose_icons.actionsAndStatuses.xCircle.XCircle16Solid
import ru.brirolor.design_compose_icons.additional.toolMagicWand.ToolMagicWand16Regular
import ru.brirolor.design_compose_icons.arrows.arrowFigureACircleRight.ArrowFigureACircleRight16Regular
import ru.brirolor.design_compose_icons.mainSection.timeClock.TimeClock16Regular
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.entity.DemandActionState
import ru.brirolor.extern.common.shared.entity.DemandActionState.DenialAcceptedByCu
import ru.brirolor.extern.common.shared.entity.DemandActionState.DenialAcceptedByCuLate
import ru.brirolor.extern.common.shared.entity.DemandActionState.DenialSent
import ru.brirolor.extern.common.shared.entity.DemandActionState.DenialSentLate
import ru.brirolor.extern.common.shared.entity.DemandActionState.ReceiptAcceptedByCu
import ru.brirolor.extern.common.shared.entity.DemandActionState.ReceiptAcceptedByCuLate
import ru.brirolor.extern.common.shared.entity.DemandActionState.ReceiptExpired
import ru.brirolor.extern.common.shared.entity.DemandActionState.ReceiptSent
import ru.brirolor.extern.common.shared.entity.DemandActionState.ReceiptSentLate
import ru.brirolor.extern.common.shared.presentation.ExternColors
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon

/**
 * Three separate `when` expressions, for text, colour and icon, cover the same set of states, so a
 * state added to one must be added to the other two or the chip silently disappears. For
 * EmptyDemandActionState the text is null and nothing is emitted. A state matched by none of the
 * branches gets an empty caption, but a null colour and icon, so it is not rendered either.
 */
@Composable
fun DocumentFlowDemandResponseStateView(
    state: DemandActionState,
    modifier: Modifier = Modifier,
) {
    // Stored once because it picks both the expired caption branch and the red colour group.
    val isExpiredDemand = state is ReceiptExpired

    // Null only for EmptyDemandActionState; every other state produces an AnnotatedString,
    // possibly empty.
    val text: AnnotatedString? = if (state == DemandActionState.EmptyDemandActionState) {
        null
    } else {
        buildAnnotatedString {
            // Branches are tried top to bottom and the first match wins. Type checks (`is`) cover
            // states that carry `date` and `currentDate`, and equality checks cover the dateless
            // singleton states.
            when {
                isExpiredDemand -> {
                    // The match came through a Boolean rather than an `is` check, so this cast
                    // makes ReceiptExpired's `date` and `currentDate` reachable below.
                    state as ReceiptExpired
                    // If the date is missing or falls on the current day, this yields an empty
                    // string and the resource is formatted with an empty argument.
                    val date = getFormattedDate(state.date, state.currentDate)
                    append(
                        stringResource(
                            id = R.string.document_flow_status_demand_reply_expired_description,
                            date
                        )
                    )
                }

                // Label, a space and then the date, all in the default text colour; the date part
                // may be empty, as getFormattedDate describes.
                state is ReceiptSent -> {
                    append(stringResource(id = R.string.document_flow_status_demand_receipt_sent))
                    append(" ")
                    append(getFormattedDate(state.date, state.currentDate))
                }

                // Late variants show the date in orange. The space and the coloured span are added
                // only when the formatted date is non-empty, so a date equal to today leaves just
                // the label.
                state is ReceiptSentLate -> {
                    append(stringResource(id = R.string.document_flow_status_demand_receipt_sent))
                    val orangeString = getFormattedDate(state.date, state.currentDate)
                    if (orangeString.isNotEmpty()) {
                        append(" ")
                        // The span colours only the date; the label keeps the colour Text applies
                        // in DocumentFlowDemandResponseStateContent.
                        withStyle(style = SpanStyle(color = ExternColors.orange)) {
                            state as ReceiptSentLate
                            append(getFormattedDate(state.date, state.currentDate))
                        }
                    }
                }

                // Same layout as ReceiptSent but with the accepted-by-CU label; the tint and icon
                // for this state come out green with a check mark.
                state is ReceiptAcceptedByCu -> {
                    append(stringResource(id = R.string.document_flow_status_demand_accepted_by_cu))
                    append(" ")
                    append(getFormattedDate(state.date, state.currentDate))
                }

                // Late counterpart of the branch above, with the same orange-date rule as
                // ReceiptSentLate.
                state is ReceiptAcceptedByCuLate -> {
                    append(stringResource(id = R.string.document_flow_status_demand_accepted_by_cu))
                    val orangeString = getFormattedDate(state.date, state.currentDate)
                    if (orangeString.isNotEmpty()) {
                        append(" ")
                        withStyle(style = SpanStyle(color = ExternColors.orange)) {
                            append(orangeString)
                        }
                    }
                }

                // Refusal-sent label followed by the plain date.
                state is DenialSent -> {
                    append(stringResource(id = R.string.document_flow_status_demand_refusal_sent))
                    append(" ")
                    append(getFormattedDate(state.date, state.currentDate))
                }

                // Refusal counterpart of ReceiptSentLate: orange date, omitted when empty.
                state is DenialSentLate -> {
                    append(stringResource(id = R.string.document_flow_status_demand_refusal_sent))
                    val orangeString = getFormattedDate(state.date, state.currentDate)
                    if (orangeString.isNotEmpty()) {
                        append(" ")
                        withStyle(style = SpanStyle(color = ExternColors.orange)) {
                            append(orangeString)
                        }
                    }
                }

                // Accepted-by-CU wording for a denial rather than a receipt; the date is appended
                // as in the other accepted branches.
                state is DenialAcceptedByCu -> {
                    append(stringResource(id = R.string.document_flow_status_demand_denial_accepted_by_cu))
                    append(" ")
                    append(getFormattedDate(state.date, state.currentDate))
                }

                // Late variant of the branch above, using the same orange-date rule.
                state is DenialAcceptedByCuLate -> {
                    append(stringResource(id = R.string.document_flow_status_demand_denial_accepted_by_cu))
                    val orangeString = getFormattedDate(state.date, state.currentDate)
                    if (orangeString.isNotEmpty()) {
                        append(" ")
                        withStyle(style = SpanStyle(color = ExternColors.orange)) {
                            append(orangeString)
                        }
                    }
                }

                // Dateless states need no formatting, only a fixed string resource.
                state == DemandActionState.ReceiptDeadlineToday -> {
                    append(stringResource(id = R.string.document_flow_status_demand_send_today))
                }

                // Here the date is a format argument inside the resource rather than appended
                // after it, so the resource text decides where the date appears.
                state is DemandActionState.ReceiptSendBefore -> {
                    append(
                        stringResource(
                            id = R.string.document_flow_status_demand_send_before_date,
                            getFormattedDate(state.date, state.currentDate)
                        )
                    )
                }

                state == DemandActionState.ReceiptDeadlineTomorrow -> {
                    append(stringResource(id = R.string.document_flow_status_demand_send_tomorrow))
                }

                // The deferral date is placed into the resource the same way as the send-before
                // date.
                state is DemandActionState.ReceiptAcceptedDeferred -> {
                    append(
                        stringResource(
                            id = R.string.document_flow_status_demand_reply_accepted_deferred,
                            getFormattedDate(state.date, state.currentDate)
                        )
                    )
                }

                // Fixed text; this state has no date fields.
                state == DemandActionState.Warning -> {
                    append(stringResource(id = R.string.document_flow_status_demand_warning))
                }

                // DenialRejectedByCu and DenialRejectedByCuExpired differ only in the resource
                // chosen; both take the formatted date and are tinted red below.
                state is DemandActionState.DenialRejectedByCu -> {
                    append(
                        stringResource(
                            id = R.string.document_flow_status_demand_denial_rejected_by_cu_try_send,
                            getFormattedDate(state.date, state.currentDate)
                        )
                    )
                }

                state is DemandActionState.DenialRejectedByCuExpired -> {
                    append(
                        stringResource(
                            id = R.string.document_flow_status_demand_denial_rejected_by_cu_expired,
                            getFormattedDate(state.date, state.currentDate)
                        )
                    )
                }

                // Receipt counterparts of the two denial-rejected branches above.
                state is DemandActionState.ReceiptRejectedByCu -> {
                    append(
                        stringResource(
                            id = R.string.document_flow_status_demand_rejected_by_cu_try_send,
                            getFormattedDate(state.date, state.currentDate)
                        )
                    )
                }

                state is DemandActionState.ReceiptRejectedByCuExpired -> {
                    append(
                        stringResource(
                            id = R.string.document_flow_status_demand_rejected_by_cu_expired,
                            getFormattedDate(state.date, state.currentDate)
                        )
                    )
                }

                // AnswerDeadlineBefore and NearestAnswerDeadlineBefore use the same resource, icon
                // and colour, so they look identical in this view.
                state is DemandActionState.AnswerDeadlineBefore -> {
                    append(
                        stringResource(
                            R.string.document_flow_list_status_demand_answer_before,
                            getFormattedDate(state.date, state.currentDate)
                        )
                    )
                }

                state is DemandActionState.NearestAnswerDeadlineBefore -> {
                    append(
                        stringResource(
                            R.string.document_flow_list_status_demand_answer_before,
                            getFormattedDate(state.date, state.currentDate)
                        )
                    )
                }

                // The Nearest and plain variants share the "today" text; the "tomorrow" pair below
                // is merged the same way.
                state == DemandActionState.NearestAnswerDeadlineToday
                        || state == DemandActionState.AnswerDeadlineToday -> {
                    append(stringResource(R.string.document_flow_list_status_demand_answer_today))
                }

                state == DemandActionState.NearestAnswerDeadlineTomorrow
                        || state == DemandActionState.AnswerDeadlineTomorrow -> {
                    append(stringResource(R.string.document_flow_list_status_demand_answer_tomorrow))
                }
            }
        }
    }

    // Despite its name, this value only tints the icon (passed as iconColor). The caption itself
    // is drawn in LocalColors.current.text, apart from the orange date spans. A null result
    // suppresses the whole chip.
    val textColor: Color? = when {
        // Red group: every rejection by CU, plus the expired receipt.
        state is DemandActionState.DenialRejectedByCuExpired
                || state is DemandActionState.DenialRejectedByCu
                || state is DemandActionState.ReceiptRejectedByCu
                || state is DemandActionState.ReceiptRejectedByCuExpired
                || isExpiredDemand ->
            LocalColors.current.red

        // Green group: acceptance by CU, including the late variants.
        state is DemandActionState.DenialAcceptedByCu
                || state is DemandActionState.DenialAcceptedByCuLate
                || state is DemandActionState.ReceiptAcceptedByCu
                || state is DemandActionState.ReceiptAcceptedByCuLate ->
            LocalColors.current.green

        // Orange group: deadlines falling today or tomorrow, for both answers and receipts.
        state == DemandActionState.NearestAnswerDeadlineToday
                || state == DemandActionState.NearestAnswerDeadlineTomorrow
                || state == DemandActionState.AnswerDeadlineToday
                || state == DemandActionState.AnswerDeadlineTomorrow
                || state == DemandActionState.ReceiptDeadlineToday
                || state == DemandActionState.ReceiptDeadlineTomorrow ->
            LocalColors.current.orange

        // Secondary-text group: items already sent (on time or late), upcoming deadlines with a
        // date, deferral, and Warning.
        state is DemandActionState.ReceiptSentLate
                || state is DemandActionState.ReceiptSent
                || state is DemandActionState.DenialSent
                || state is DemandActionState.DenialSentLate
                || state is DemandActionState.NearestAnswerDeadlineBefore
                || state is DemandActionState.AnswerDeadlineBefore
                || state is DemandActionState.ReceiptSendBefore
                || state is DemandActionState.ReceiptAcceptedDeferred
                || state == DemandActionState.Warning ->
            LocalColors.current.secondaryText

        else -> null
    }

    // The icon is looked up separately from the colour, so the pairing of shape and tint is spread
    // across the two mappings.
    val icon = getIconState(state)

    // All three values must be present; any null skips rendering without a placeholder.
    if (text != null && textColor != null && icon != null) {
        DocumentFlowDemandResponseStateContent(
            icon = icon,
            iconColor = textColor,
            text = text,
            modifier = modifier,
        )
    }
}

/**
 * Draws a light-grey pill with 12.dp corners: a 16.dp icon, a 4.dp gap, then caption text. Colour
 * and icon are given by the caller and are not checked here.
 */
@Composable
fun DocumentFlowDemandResponseStateContent(
    icon: ImageVector,
    iconColor: Color,
    text: AnnotatedString,
    modifier: Modifier = Modifier,
) {
    // One typography drives both the Text style and the icon offset. For example, a line height of
    // 20 with a 16-unit viewport gives (20 - 16) / 2 = 2 dp of top padding; a line height at or
    // below 16 gives 0. The arithmetic treats viewportHeight as dp, which matches the drawn 16.dp
    // size only when the viewport is 16 units high.
    val captionTypography = LocalTypography.current.captionL
    // Shifts the icon down by half the difference between the text line height and the icon height
    val topPadding = with(LocalDensity.current) {
        (captionTypography.lineHeight.toDp().value - icon.viewportHeight)
            .takeIf { it > 0f }
            ?.let { it / 2 }
            ?: 0f
    }

    // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height. Because
    // background comes before padding, the 8/4 dp padding sits inside the grey area.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .background(
                color = KonturColor.GrayscaleLightBackgroundLight,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The content description is null, so the icon is decorative for accessibility. Padding
        // comes before size, so the icon occupies 16.dp plus topPadding vertically. The test tags
        // on icon and text are how UI tests locate them.
        ExternIcon(
            icon,
            null,
            Modifier
                .testTag("DocumentFlowListScreenItemStatusDemandIcon")
                .padding(top = topPadding.dp)
                .size(16.dp)
                .align(Alignment.Top),
            iconColor
        )
        // Fixed 4.dp gap between icon and caption.
        Spacer(modifier = Modifier.width(4.dp))
        // The base colour applies to unstyled parts only; SpanStyle colours inside the
        // AnnotatedString take precedence.
        Text(
            text = text,
            color = LocalColors.current.text,
            style = captionTypography,
            modifier = Modifier.testTag("DocumentFlowListScreenItemStatus"),
        )
    }
}

/**
 * Non-composable mapping from state to icon, also used for the chip's visibility check; null means
 * no icon. Its groups mostly follow the colour groups, but ReceiptExpired gets the warning icon
 * while being tinted red, and Warning gets the minus icon while its tint is secondary.
 */
fun getIconState(demandState: DemandActionState): ImageVector? {
    return when {
        demandState is DemandActionState.DenialAcceptedByCu
                || demandState is DemandActionState.DenialAcceptedByCuLate
                || demandState is DemandActionState.ReceiptAcceptedByCu
                || demandState is DemandActionState.ReceiptAcceptedByCuLate ->
            CheckCircle16Solid

        // Sent states, on time or late, share the clock icon whatever the lateness.
        demandState is ReceiptSent || demandState is ReceiptSentLate
                || demandState is DenialSent || demandState is DenialSentLate ->
            TimeClock16Regular

        // Deadlines today or tomorrow and the expired receipt all use the warning icon.
        demandState == DemandActionState.NearestAnswerDeadlineToday
                || demandState == DemandActionState.NearestAnswerDeadlineTomorrow
                || demandState == DemandActionState.AnswerDeadlineToday
                || demandState == DemandActionState.AnswerDeadlineTomorrow
                || demandState is DemandActionState.ReceiptExpired
                || demandState == DemandActionState.ReceiptDeadlineToday
                || demandState == DemandActionState.ReceiptDeadlineTomorrow ->
            WarningCircle16Solid


        // Upcoming deadlines that carry a date use the arrow icon.
        demandState is DemandActionState.NearestAnswerDeadlineBefore
                || demandState is DemandActionState.AnswerDeadlineBefore
                || demandState is DemandActionState.ReceiptSendBefore ->
            ArrowFigureACircleRight16Regular

        // Deferral has its own icon.
        demandState is DemandActionState.ReceiptAcceptedDeferred ->
            ToolMagicWand16Regular

        // Warning is a singleton state, so it is matched by equality.
        demandState == DemandActionState.Warning ->
            MinusCircle16Regular

        // Every rejected-by-CU state, expired or not, uses the cross icon, matching their red
        // tint.
        demandState is DemandActionState.DenialRejectedByCuExpired
                || demandState is DemandActionState.DenialRejectedByCu
                || demandState is DemandActionState.ReceiptRejectedByCuExpired
                || demandState is DemandActionState.ReceiptRejectedByCu ->
            XCircle16Solid

        // Gives the same result as `else`, but names the empty state explicitly.
        demandState == DemandActionState.EmptyDemandActionState ->
            null

        else -> null
    }
}

/**
 * The date of a demand status: empty when unknown or today, day and month within the current year, the full
 * date otherwise.
 */
private fun getFormattedDate(date: OffsetDateTime?, currentDate: OffsetDateTime): String = when {
    // A missing date becomes empty text; the Late branches then omit the coloured span entirely.
    date == null -> ""
    // Compares calendar days using each value's own offset, so a date on the current day is hidden
    // as redundant.
    date.toLocalDate() == currentDate.toLocalDate() -> ""
    // Within the current year only the day and month are shown; any other year, past or future,
    // gets the full format below.
    date.year == currentDate.year -> DateFormat.D_MMMM.formatter.format(date)
    else -> DateFormat.D_MMMM_YYYY.formatter.format(date)
}
