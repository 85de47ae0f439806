/*
 * Defines semantics keys for the image an icon shows and the color that tints it, with two
 * Modifier extensions that write them.
 */
package ru.brirolor.extern.common.shared.presentation.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/**
 * Typed as Any so the same key can hold either a Painter or an ImageVector, since ExternIcon
 * stores both kinds.
 */
private val ImageContentSemanticKey = SemanticsPropertyKey<Any>("ImageContent")
var SemanticsPropertyReceiver.imageContent by ImageContentSemanticKey

private val TintColorSemanticKey = SemanticsPropertyKey<Color>("TintColor")
var SemanticsPropertyReceiver.tintColor by TintColorSemanticKey

fun Modifier.imageContentSemantic(imageContent: Any): Modifier =
    semantics { this.imageContent = imageContent }

fun Modifier.tintColorSemantic(color: Color): Modifier =
    semantics { this.tintColor = color }
