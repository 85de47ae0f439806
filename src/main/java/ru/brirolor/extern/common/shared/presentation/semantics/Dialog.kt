/*
 * Defines semantics keys for a dialog's title and subtitle, plus Modifier extensions that write
 * them, so the text can be looked up in the semantics tree.
 */
package ru.brirolor.extern.common.shared.presentation.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

private val DialogTitleSemanticsKey = SemanticsPropertyKey<String>(
    name = "DialogTitle"
)

var SemanticsPropertyReceiver.dialogTitle by DialogTitleSemanticsKey

private val DialogSubtitleSemanticsKey = SemanticsPropertyKey<String>(
    name = "DialogSubtitle"
)

var SemanticsPropertyReceiver.dialogSubtitle by DialogSubtitleSemanticsKey

/**
 * Each call adds its own semantics block, so the title and subtitle can be set independently on
 * one node.
 */
fun Modifier.dialogTitleSemantic(dialogTitle: String): Modifier =
    semantics { this.dialogTitle = dialogTitle }

fun Modifier.dialogSubtitleSemantic(dialogSubtitle: String): Modifier =
    semantics { this.dialogSubtitle = dialogSubtitle }
