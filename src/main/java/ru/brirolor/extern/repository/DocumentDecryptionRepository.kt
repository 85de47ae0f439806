package ru.brirolor.extern.repository

import android.annotation.SuppressLint
import ru.brirolor.extern.network.ServiceApi
import ru.brirolor.extern.network.mapper.DssCryptoMapper

/**
 * Репозиторий для расшифровки файлов.
 */
@SuppressLint("CheckResult")
class DocumentDecryptionRepository(
    private val serviceApi: ServiceApi,
    val dssCryptoMapper: DssCryptoMapper,
)
