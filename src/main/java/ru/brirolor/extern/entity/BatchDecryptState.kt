package ru.brirolor.extern.entity

/**
 * @param totalDssCryptoStage - общее состояние расшифрововки
 * @param documentsDssCryptoStagesFile - состояние расшифрововки каждого документа, КЛЮЧ - файл зашифрованного документа
 * */
data class BatchDecryptState(
    val totalDssCryptoStage: DssCryptoStageTotal,
    val documentsDssCryptoStagesFile: Map<String, DssCryptoStageFile>,
)
