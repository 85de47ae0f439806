/*
 * Each demand-check result is paired with the error-code string that identifies it.
 */
package ru.brirolor.extern.common.shared.repository.model

enum class CheckDemandResultType(val errorCode: String) {
    Acceptance(""),
    WrongSign("0100100004"),
    ElementNotFound("0300300030"),
    WrongDocumentScheme("0300300001"),
    OrganizationNotFound("0400100005"),
    UnknownError("unknown")
}
