/*
 * Overall stage states, matching the per-file set plus an Error case.
 */
package ru.brirolor.extern.entity

sealed class DssCryptoStageTotal {
    object Processing : DssCryptoStageTotal()
    object Completed : DssCryptoStageTotal()
    object Canceled : DssCryptoStageTotal()
    object Timeout : DssCryptoStageTotal()
    object Failure : DssCryptoStageTotal()
    /**
     * Error is a plain class, so two Errors compare by identity, not by their throwable.
     */
    class Error(val error: Throwable) : DssCryptoStageTotal()
}
