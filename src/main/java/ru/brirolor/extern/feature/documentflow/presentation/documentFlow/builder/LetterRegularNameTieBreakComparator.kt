package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder

import java.util.Comparator

import kotlin.comparisons.compareValues

import ru.brirolor.extern.common.shared.entity.DocumentAggregate

/** сравнивает письма по [LetterDecryptedComparator], при равенстве - по имени файла */
class LetterRegularNameTieBreakComparator(
    private val primaryComparator: LetterDecryptedComparator
) : Comparator<DocumentAggregate.Letter> {

    override fun compare(p0: DocumentAggregate.Letter, p1: DocumentAggregate.Letter): Int {
        val primaryCompare = primaryComparator.compare(p0, p1)
        // Decryption state decides first. The regular name only breaks ties, so names never
        // reorder letters across the decrypted and undecrypted groups.
        return if (primaryCompare == 0) {
            // при равенстве исходных ключей, сравниваем по имени
            compareValues(p0.fileData.fileNameAndType.regularName, p1.fileData.fileNameAndType.regularName)
        } else primaryCompare
    }

}
