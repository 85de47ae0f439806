/*
 * Severity levels for a status badge, each mapped to an ExternColors background.
 */
package ru.brirolor.extern.common.shared.entity

import androidx.compose.ui.graphics.Color
import ru.brirolor.extern.common.shared.presentation.ExternColors

enum class DocumentFlowStatusType {
    Error,
    Success,
    Warning,
    Neutral;

    /**
     * The when is exhaustive, so adding a constant forces a new color branch.
     */
    val backgroundColor: Color get() = when (this) {
        Error -> ExternColors.red
        Success -> ExternColors.green
        Warning -> ExternColors.orange
        Neutral -> ExternColors.disabledText
    }
}
