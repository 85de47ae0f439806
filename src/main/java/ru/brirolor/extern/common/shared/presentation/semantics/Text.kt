/*
 * Records a text colour as a custom semantics property, so it can be read from the semantics tree.
 */
package ru.brirolor.extern.common.shared.presentation.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

private val TextColorSemanticKey = SemanticsPropertyKey<Color>("TextColor")
var SemanticsPropertyReceiver.textColor by TextColorSemanticKey

/**
 * Adds the entry only; the text itself is not recoloured.
 */
fun Modifier.textColorSemantic(color: Color): Modifier =
    semantics { this.textColor = color }
