/*
 * Picks a readable text colour for a status header background.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder

import androidx.compose.ui.graphics.Color

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.common.shared.presentation.ExternColors
import ru.brirolor.extern.common.shared.util.DateFormatter

class DocumentFlowHeaderStatusUiBuilder(
    val resourceProvider: ResourceProvider,
    val dateFormatter: DateFormatter
) {

    companion object {
        /**
         * Only red, orange and green backgrounds get onPrimary text; grayBackground and every
         * other colour get the regular text colour. Matching is by Color value, so any other shade
         * gets the default.
         */
        fun getTextColorByBackground(backgroundColor: Color): Color = when (backgroundColor) {
            ExternColors.red -> ExternColors.onPrimary
            ExternColors.orange -> ExternColors.onPrimary
            ExternColors.green -> ExternColors.onPrimary
            ExternColors.grayBackground -> ExternColors.text
            // для остальных цветов фона - обычный цвет текста
            else -> ExternColors.text
        }
    }

}
