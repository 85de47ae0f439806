package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items

/**
 * Место документа в цепочке: от него зависит, какие линии рисуются над и под его кружком.
 */
enum class DocumentFlowChainTypeUi {
    LonelyChain,
    BeginChain,
    EndChain,
    MiddleChain,
    MiddleWithChildChain,
    MiddleWithParentChain,
}
