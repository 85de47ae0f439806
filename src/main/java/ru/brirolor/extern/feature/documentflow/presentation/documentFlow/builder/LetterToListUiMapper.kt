/*
 * Converts a letter document into a list row for the letters builder's map step.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder

import ru.brirolor.extern.common.shared.entity.DocumentAggregate
import ru.brirolor.extern.common.shared.entity.DocumentDecryptedState
import ru.brirolor.extern.common.shared.extensions.getDocumentTypeIconId
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowScreenUiItems

/**
 * Implemented as a function type, so an instance can be passed straight to map.
 */
class LetterToListUiMapper(
    private val builder: DocumentFlowLettersUiBuilder
) : (DocumentAggregate.Letter) -> DocumentFlowScreenUiItems.Content.DocumentUi.ListUi {

    override fun invoke(letter: DocumentAggregate.Letter): DocumentFlowScreenUiItems.Content.DocumentUi.ListUi {
        // Only Decrypted or Encrypted is produced, never Processing, so letter rows have no
        // loading state.
        val decryptedState = if (letter.isDecrypted) {
            DocumentDecryptedState.Decrypted
        } else {
            DocumentDecryptedState.Encrypted
        }
        return with(letter.fileData) {
            // The icon comes from the MIME type alone; unlike the file cells, a print form is not
            // consulted.
            DocumentFlowScreenUiItems.Content.DocumentUi.ListUi(
                id = letter.id,
                size = fileSize.format(),
                title = fileNameAndType.regularName,
                iconRes = getDocumentTypeIconId(fileNameAndType.mimeType, decryptedState)
            )
        }
    }

}
