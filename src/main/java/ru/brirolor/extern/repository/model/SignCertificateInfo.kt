/*
 * Immutable certificate details where legalStatus and subjectFio may be null and validTo is a
 * threeten OffsetDateTime.
 */
package ru.brirolor.extern.repository.model

import org.threeten.bp.OffsetDateTime

data class SignCertificateInfo(
    val serialNumber: String,
    val thumbprint: String,
    val legalStatus: LegalStatus?,
    val subjectFio: String?,
    val validTo: OffsetDateTime
)
