/*
 * Maps a domain letter to a DocumentFlowLetterVM. Because it is a singleton function object, it
 * can be passed wherever a (Letter) -> DocumentFlowLetterVM is expected, such as a list map call.
 */
package ru.brirolor.extern.presentation.documentflow.factory

import ru.brirolor.extern.entity.DocumentAggregate
import ru.brirolor.extern.presentation.documentflow.DocumentDecryptedState
import ru.brirolor.extern.presentation.documentflow.items.DocumentFlowLetterVM

internal object LetterToDocumentFlowLetterVM : (DocumentAggregate.Letter) -> DocumentFlowLetterVM {
    override fun invoke(letter: DocumentAggregate.Letter): DocumentFlowLetterVM = letter.run {
        DocumentFlowLetterVM(
                letter.id,
                fileSize.format(),
                fileNameAndType.regularName,
                fileNameAndType.mimeType,
                when (isDecrypted) {
                    true -> DocumentDecryptedState.Decrypted
                    false -> DocumentDecryptedState.Encrypted
                }
        )
    }
}
