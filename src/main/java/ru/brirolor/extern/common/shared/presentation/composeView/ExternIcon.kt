/*
 * Draws a Material icon from either a drawable resource id or an ImageVector. Both overloads apply
 * the same default tint and the same modifier chain, which adds image-content and tint-color
 * semantics after the caller's modifier. This lets the drawn image and its color be read back from
 * the semantics tree.
 */
package ru.brirolor.extern.common.shared.presentation.composeView

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import ru.brirolor.extern.common.shared.presentation.semantics.imageContentSemantic
import ru.brirolor.extern.common.shared.presentation.semantics.tintColorSemantic

/**
 * The default tint is the ambient content color with the ambient content alpha applied to it. The
 * semantics store a painter loaded from the same id, so the recorded image content is a Painter,
 * not the raw id.
 */
@Composable
fun ExternIcon(
    @DrawableRes iconRes: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
) {
    val painter = painterResource(id = iconRes)
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier
            .imageContentSemantic(painterResource(id = iconRes))
            .tintColorSemantic(tint),
        tint = tint
    )
}

@Composable
fun ExternIcon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
) {
    // Here the recorded image content is the ImageVector itself rather than the painter built from
    // it, so readers compare against vectors.
    Icon(
        painter = rememberVectorPainter(image = imageVector),
        contentDescription = contentDescription,
        modifier = modifier
            .imageContentSemantic(imageVector)
            .tintColorSemantic(tint),
        tint = tint
    )
}
