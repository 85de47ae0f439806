/*
 * Defines the closed set of Compose-typed UI models for a document-flow screen: two header items
 * and a nested Content family of body items. Content further splits into sealed document and
 * letter groups, so consumers can match on the top level or on any nested sealed level.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString

/**
 * Being sealed, a when over these items can be exhaustive without an else branch, and adding a
 * subtype forces every such when to handle it.
 */
sealed class DocumentFlowScreenUiItems {
    data class HeaderStatusUi(
        val text: AnnotatedString,
        val textColor: Color,
        val backgroundColor: Color,
    ) : DocumentFlowScreenUiItems()

    data class HeaderUi(
        val title: String,
        val description: String,
        val transport: String,
        val demandStatus: AnnotatedString,
        val organization: String,
    ) : DocumentFlowScreenUiItems()

    sealed class Content : DocumentFlowScreenUiItems() {

        /**
         * A data-free singleton, so every use shares one instance.
         */
        object TopBorderUi : Content()
        data class PlainUi(
            val iconVector: ImageVector,
            val iconBackgroundColor: Color,
            val statusCaption: String,
            val statusDescription: String,
        ) : Content()

        /**
         * date is nullable, so consumers must handle a chain entry without a date.
         */
        data class ChainUi(
            val id: String,
            val title: String,
            val subtitle: String,
            val date: String?,
            val type: DocumentFlowChainTypeUi,
            val isClickable: Boolean,
            val iconVector: ImageVector,
            val color: Color,
            val isBigCircleVisible: Boolean,
            val isSmallCircleVisible: Boolean,
        ) : Content()

        /**
         * Holds only CellUi entries; ListUi documents cannot be placed here.
         */
        data class DocumentCellsUi(val documents: List<DocumentUi.CellUi>) : Content()

        sealed class DocumentUi : Content() {

            /**
             * With the full constructor private, code outside this class can only build instances
             * through the secondary constructor, which fixes isLoading to false.
             */
            data class ListUi private constructor(
                val id: String,
                val size: String,
                val title: String,
                @DrawableRes val iconRes: Int,
                val isLoading: Boolean,
            ) : DocumentUi() {
                // List items are always created in the non-loading state
                constructor(
                    id: String,
                    size: String,
                    title: String,
                    @DrawableRes iconRes: Int,
                ) : this(id, size, title, iconRes, false)
            }

            /**
             * Unlike ListUi, the loading flag and title visibility are set freely by callers
             * through the public constructor.
             */
            data class CellUi(
                val id: String,
                val size: String,
                val title: String,
                @DrawableRes val iconRes: Int,
                val isVisibleTitle: Boolean,
                val isLoading: Boolean,
            ) : DocumentUi()
        }

        sealed class LetterUi : Content() {

            /**
             * Currently the only LetterUi subtype, so matching on LetterUi has one case.
             */
            data class TitleUi(
                val text: String,
                val color: Color,
            ) : LetterUi()
        }
    }
}
