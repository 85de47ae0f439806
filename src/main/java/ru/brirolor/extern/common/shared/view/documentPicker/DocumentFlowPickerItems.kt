/*
 * Models the rows a document flow picker can show, as a sealed hierarchy whose only current member
 * is DocumentFlowUi. That row holds its text fields plus two nested sealed choices: NextType (a
 * tinted vector, text, or none) and Icon (a vector on a background colour, a drawable resource, or
 * none).
 */
package ru.brirolor.extern.common.shared.view.documentPicker

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

sealed class DocumentFlowPickerItems {

    data class DocumentFlowUi(
        val id: String,
        val title: String,
        val subtitle: String,
        val description: String,
        val nextType: NextType?,
        val icon: Icon
    ) : DocumentFlowPickerItems() {
        sealed class NextType {

            data class Icon(
                val iconVector: ImageVector,
                val tint: Color
            ) : NextType()

            data class Text(
                val text: String
            ) : NextType()

            object None : NextType()
        }

        sealed class Icon {

            data class Vector(
                val iconVector: ImageVector,
                val backgroundColor: Color
            ) : Icon()

            data class Image(
                @DrawableRes val imageRes: Int
            ) : Icon()

            object None : Icon()
        }
    }
}
