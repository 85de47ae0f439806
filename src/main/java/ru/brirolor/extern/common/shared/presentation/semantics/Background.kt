/*
 * Modifier extensions that record a background colour or shape as custom semantics properties,
 * readable from the semantics tree rather than from drawing.
 */
package ru.brirolor.extern.common.shared.presentation.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/**
 * The key's name labels the property when the semantics tree is printed.
 */
private val BackgroundColorSemanticKey = SemanticsPropertyKey<Color>("BackgroundColor")
var SemanticsPropertyReceiver.backgroundColor by BackgroundColorSemanticKey

private val BackgroundShapeSemanticKey = SemanticsPropertyKey<Shape>("BackgroundShape")
var SemanticsPropertyReceiver.backgroundShape by BackgroundShapeSemanticKey

/**
 * Only adds the semantics entry; nothing is drawn.
 */
fun Modifier.backgroundColorSemantic(color: Color): Modifier =
    semantics { this.backgroundColor = color }

fun Modifier.backgroundShapeSemantic(shape: Shape): Modifier =
    semantics { this.backgroundShape = shape }
