/*
 * Renders one document-flow chain item as a row: a narrow left column draws this item's piece of
 * the chain (a circle and vertical lines), a fixed gap follows, then the text block, an optional
 * arrow and a caller-supplied divider. ChainView decides clickability and the text offset, then
 * hands the text block to ChainViewLayout. ChainViewLayout measures the text first and uses its
 * height as the row height. The chain column is stretched to that height, so the weighted line
 * segments in the type-specific views run from the circle down to the row's bottom edge.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose.chain

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.design_compose_icons.arrows.arrowCRight.ArrowCRight16Regular
import ru.brirolor.extern.common.shared.extensions.compose.IfNotEmpty
import ru.brirolor.extern.common.shared.extensions.compose.test.backgroundWithTest
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowChainTypeUi
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowScreenUiItems

/**
 * Вьюха, используемая для отображения состояния документа в цепочке.
 * Выглядит как кружок с иконкой внутри, а также длинная линия вниз/вверх в зависимости от позиции
 * в цепочке документов.
 * Если нажатие на итем дает результат или же принимает вид нажимаемого, то с правой стороны добавляется "стрелка".
 */
@Composable
internal fun ChainView(
    item: DocumentFlowScreenUiItems.Content.ChainUi,
    bottomDivider: @Composable () -> Unit,
    onClick: (id: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth comes before the optional clickable, so the whole row width is the touch
    // target. The caller's modifier is appended after both. When isClickable is false no click
    // handling is attached, and onClick is never called.
    val clickableModifier =
        Modifier.fillMaxWidth().let { modifier ->
            if (item.isClickable) {
                modifier.clickable { onClick(item.id) }
            } else {
                modifier
            }
        }

    ChainViewLayout(
        infoContent =
            {
                Column {
                    Row {
                        // Lonely and Begin columns start with the 28 dp big circle at the top, so
                        // their text starts at 0. The other types start with a 16 dp line and then
                        // the small circle, so their text is pushed down 12 dp. The when has no
                        // else branch, so a new chain type will not compile until it gets a value
                        // here.
                        val topDescriptionPadding =
                            when (item.type) {
                                DocumentFlowChainTypeUi.LonelyChain,
                                DocumentFlowChainTypeUi.BeginChain,
                                ->
                                    0.dp

                                DocumentFlowChainTypeUi.EndChain,
                                DocumentFlowChainTypeUi.MiddleWithChildChain,
                                DocumentFlowChainTypeUi.MiddleChain,
                                DocumentFlowChainTypeUi.MiddleWithParentChain,
                                ->
                                    12.dp
                            }
                        ChainInfoView(item, topDescriptionPadding)

                        // The arrow appears exactly when the row is clickable, so clickable rows
                        // show the arrow as a hint.
                        if (item.isClickable) {
                            Column {
                                // The spacer uses the same padding as the text, so the arrow's top
                                // lines up with the title's top.
                                Spacer(modifier = Modifier.height(topDescriptionPadding))
                                ExternIcon(
                                    ArrowCRight16Regular,
                                    null,
                                    modifier =
                                        Modifier
                                            .testTag("DocumentFlowScreenChainNextButton")
                                            .size(16.dp),
                                    tint = LocalColors.current.gray.copy(alpha = 0.5f),
                                )
                            }
                        }
                    }
                    // The divider is part of the info content. It is therefore counted in the
                    // measured description height, and it starts at the description's x offset
                    // rather than under the chain column.
                    bottomDivider()
                }
            },
        item = item,
        modifier = clickableModifier.then(modifier),
    )
}

@Composable
private fun ChainViewLayout(
    item: DocumentFlowScreenUiItems.Content.ChainUi,
    infoContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier) {
        // These sizes are used by the composables below and also in the measure policy arithmetic,
        // so the two must change together.
        val chainViewSize = 28.dp
        val middleSpace = 16.dp
        val bottomDescriptionSpace = 24.dp

        // The policy is remembered with no keys, so it is created once per composition. It only
        // reads the three constant Dp values above.
        val chainMeasurePolicy =
            remember {
                MeasurePolicy { measurables, constraints ->
                    val infoMaxWidth =
                        constraints.maxWidth -
                            chainViewSize.roundToPx() -
                            middleSpace.roundToPx() -
                            bottomDescriptionSpace.roundToPx()
                    // Index 2 is infoContent, the third child in the content lambda. It is
                    // measured first because its height sets the height of the chain column and of
                    // the whole row.
                    val placeableDescription =
                        measurables[2].measure(
                            constraints.copy(
                                maxWidth = infoMaxWidth,
                            ),
                        )

                    // Index 0 is the chain Column. Setting minHeight to the text height makes the
                    // weighted boxes inside it expand, so the vertical line reaches the row's
                    // bottom edge.
                    val placeableChain =
                        measurables[0].measure(
                            constraints.copy(
                                minHeight = placeableDescription.height,
                            ),
                        )
                    // Index 1 is the 16 dp Spacer. Only its width is used, as the horizontal gap.
                    val placeableSpace = measurables[1].measure(constraints)
                    // The row takes the full available width, and its height equals the info
                    // content's height.
                    layout(width = constraints.maxWidth, height = placeableDescription.height) {
                        placeableChain.placeRelative(0, 0)
                        // Example: a 28 dp column plus a 16 dp spacer places the text at x = 44
                        // dp. placeRelative mirrors these positions in right-to-left layouts.
                        val xDescription =
                            placeableChain.width + placeableSpace.width
                        placeableDescription.placeRelative(xDescription, 0)
                    }
                }
            }

        // The order of the three children must match the indices used in the measure policy: chain
        // column, spacer, info content.
        Layout(
            content = {
                Column(
                    modifier = Modifier.width(chainViewSize),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Only these branches decide which lines are drawn. The text offset for each
                    // type is chosen separately in ChainView and must stay consistent with these
                    // branches.
                    when (item.type) {
                        DocumentFlowChainTypeUi.LonelyChain -> {
                            LonelyChainView(item)
                        }

                        DocumentFlowChainTypeUi.EndChain -> {
                            EndChainView(item)
                        }

                        DocumentFlowChainTypeUi.BeginChain -> {
                            BeginChainView(item)
                        }

                        DocumentFlowChainTypeUi.MiddleChain,
                        DocumentFlowChainTypeUi.MiddleWithChildChain,
                        -> {
                            MiddleChainView(item)
                        }

                        // This item type draws the same chain column as the middle items, matching
                        // the 12 dp offset of its text.
                        DocumentFlowChainTypeUi.MiddleWithParentChain -> {
                            MiddleChainView(item)
                        }
                    }
                }
                Spacer(modifier = Modifier.width(middleSpace))
                infoContent()
            },
            measurePolicy = chainMeasurePolicy,
        )
    }
}

@Composable
private fun ColumnScope.BeginChainView(item: DocumentFlowScreenUiItems.Content.ChainUi) {
    // The big circle is followed by a 1 dp line that takes all remaining column height, so the
    // chain continues below the first item.
    BigCircleView(color = item.color, iconVector = item.iconVector)
    Box(
        modifier =
            Modifier
                .testTag("DocumentFlowScreenChainBottomChain")
                .background(item.color, shape = RectangleShape)
                .width(1.dp)
                .weight(1f, true),
    )
}

@Composable
private fun ColumnScope.EndChainView(item: DocumentFlowScreenUiItems.Content.ChainUi) {
    // This is the upper connector only: a fixed 16 dp line. It lines up with the 12 dp text offset
    // chosen in ChainView.
    Box(
        modifier =
            Modifier
                .testTag("DocumentFlowScreenChainTopChain")
                .height(16.dp)
                .width(1.dp)
                .background(item.color, shape = RectangleShape),
    )
    // When isSmallCircleVisible is false, the lower part is left blank right after the top line,
    // with no dot.
    if (item.isSmallCircleVisible) {
        SmallCircleView(color = item.color)
    }
    // This empty weighted box fills the rest of the column without a background, so nothing is
    // drawn below the end item.
    Box(
        modifier =
            Modifier
                .weight(1f, true),
    )
}

@Composable
fun ColumnScope.MiddleChainView(item: DocumentFlowScreenUiItems.Content.ChainUi) {
    // Same top connector as EndChainView. The difference lies in the bottom box, which draws a
    // line.
    Box(
        modifier =
            Modifier
                .testTag("DocumentFlowScreenChainTopChain")
                .height(16.dp)
                .width(1.dp)
                .background(item.color, shape = RectangleShape),
    )
    // When this is false, the top and bottom lines meet directly and form one continuous line.
    if (item.isSmallCircleVisible) {
        SmallCircleView(color = item.color)
    }
    // The weight takes all height left after the 16 dp top line and the optional 12 dp circle.
    // That height comes from the minHeight set in the measure policy.
    Box(
        modifier =
            Modifier
                .testTag("DocumentFlowScreenChainBottomChain")
                .weight(1f, true)
                .background(item.color, shape = RectangleShape)
                .width(1.dp),
    )
}

@Composable
private fun LonelyChainView(
    item: DocumentFlowScreenUiItems.Content.ChainUi,
    modifier: Modifier = Modifier,
) {
    // A lonely item draws only the circle. With no lines above or below, it is not visually joined
    // to any neighbour.
    BigCircleView(color = item.color, iconVector = item.iconVector, modifier = modifier)
}

@Composable
internal fun BigCircleView(
    color: Color,
    iconVector: ImageVector,
    modifier: Modifier = Modifier,
) {
    // There is no content description, so accessibility services skip the icon.
    ExternIcon(
        iconVector,
        null,
        modifier =
            modifier
                .testTag("DocumentFlowScreenChainBigCircle")
                .backgroundWithTest(color = color, shape = CircleShape)
                .size(28.dp)
                .padding(6.dp),
        tint = LocalColors.current.white,
    )
}

@Composable
internal fun SmallCircleView(
    color: Color,
) {
    // This 12 dp dot is centred in the 28 dp column by the parent Column's horizontal alignment.
    Box(
        modifier =
            Modifier
                .testTag("DocumentFlowScreenChainSmallCircle")
                .size(12.dp)
                .backgroundWithTest(color, shape = CircleShape),
    )
}

@Composable
private fun RowScope.ChainInfoView(
    item: DocumentFlowScreenUiItems.Content.ChainUi,
    topDescriptionPadding: Dp,
) {
    // The weight makes the text take all Row width left after the optional 16 dp arrow, so long
    // text wraps before the arrow.
    Column(
        modifier =
            Modifier
                .padding(top = topDescriptionPadding)
                .weight(1f, true),
    ) {
        // The title and subtitle are passed to IfNotEmpty, and their Text calls appear only inside
        // those blocks.
        item.title.IfNotEmpty {
            Text(
                text = item.title,
                style = LocalTypography.current.subtitleS,
                color = LocalColors.current.text,
                modifier = Modifier.testTag("DocumentFlowScreenChainTitle"),
            )
        }

        item.subtitle.IfNotEmpty {
            Text(
                text = item.subtitle,
                style = LocalTypography.current.bodyS,
                color = LocalColors.current.text,
                modifier = Modifier.testTag("DocumentFlowScreenChainSubtitle"),
            )
        }

        // The date is nullable: null skips the block entirely. Inside the block the date is the
        // lambda's receiver, which is why ChainDate gets this.
        item.date?.IfNotEmpty {
            ChainDate(this)
        }

        // This bottom gap always sits under the text, even when every text field is skipped. It is
        // part of the measured height, so it also lengthens the chain lines.
        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
private fun ChainDate(date: String) {
    // The date uses the gray colour and the smallest body style, making it visually secondary to
    // the title and subtitle.
    Text(date, color = LocalColors.current.gray, style = LocalTypography.current.bodyXS)
}
