package ru.brirolor.extern.feature.documentflow.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Стадия расшифровки одного файла в пакетной задаче. Completed хранит ссылку на расшифрованный
 * файл и, если есть, идентификатор его содержимого.
 */
sealed class DssCryptoStageFile : Parcelable {
    @Parcelize
    data object Processing : DssCryptoStageFile()

    @Parcelize
    data class Completed(val fileHref: String, val contentId: String?) : DssCryptoStageFile()

    @Parcelize
    data object Failure : DssCryptoStageFile()

    @Parcelize
    data object Timeout : DssCryptoStageFile()

    @Parcelize
    data object Canceled : DssCryptoStageFile()
}
