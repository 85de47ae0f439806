/*
 * Per-file stage states for a crypto operation; only Completed carries data.
 */
package ru.brirolor.extern.entity

sealed class DssCryptoStageFile {
    object Processing : DssCryptoStageFile()
    /**
     * contentId may be null even when the file href is present.
     */
    data class Completed(val fileHref: String, val contentId: String?) : DssCryptoStageFile()
    object Failure : DssCryptoStageFile()
    object Timeout: DssCryptoStageFile()
    object Canceled : DssCryptoStageFile()
}
