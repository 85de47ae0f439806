/*
 * Task state plus result links; the extra constructor takes the same two arguments in reverse
 * order.
 */
package ru.brirolor.extern.common.shared.entity.dssCrypto

data class CryptoSessionResult(
    override val taskState: DssCryptoTaskState,
    val resultLinks: List<String>
) : DssTask {
    constructor(resultLinks: List<String>, taskState: DssCryptoTaskState) : this(taskState, resultLinks)
}
