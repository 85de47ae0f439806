package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder

import java.util.Comparator

import kotlin.comparisons.compareValues

import ru.brirolor.extern.common.shared.entity.DocumentAggregate

/** сортирует по признаку - дешифрованно ли Письмо */
class LetterDecryptedComparator : Comparator<DocumentAggregate.Letter> {

    /** сравнивает первое со вторым; недешифрованные письма идут первыми */
    override fun compare(p0: DocumentAggregate.Letter, p1: DocumentAggregate.Letter): Int =
        compareValues(p0.isDecrypted, p1.isDecrypted)

}
