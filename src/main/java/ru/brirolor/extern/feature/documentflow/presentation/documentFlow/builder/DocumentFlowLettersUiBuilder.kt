/*
 * Lays out a letter as an optional text row followed by one list row per file, with the files
 * sorted by two keys.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.common.shared.presentation.ExternColors
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregateType
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowScreenUiItems

class DocumentFlowLettersUiBuilder(
    val resourceProvider: ResourceProvider,
    val fileUiBuilder: DocumentFlowFileUiBuilder
) {

    /** The letter's text, then its files: decrypted ones last, each group by name. */
    fun build(letter: DocumentFlowAggregateType.Letter): List<DocumentFlowScreenUiItems.Content> = buildList {
        // An empty description adds no title row, so the list then starts with a file.
        if (letter.description.isNotEmpty()) {
            add(DocumentFlowScreenUiItems.Content.LetterUi.TitleUi(text = letter.description, color = ExternColors.text))
        }
        // Encrypted files sort before decrypted ones, and ties are broken by file name: decrypted
        // a, encrypted b and encrypted c give b, c, a. The qualified this is needed because a
        // plain this inside buildList refers to the list.
        addAll(
            letter.documents
                .sortedWith(LetterRegularNameTieBreakComparator(LetterDecryptedComparator()))
                .map(LetterToListUiMapper(this@DocumentFlowLettersUiBuilder))
        )
    }
}
