/*
 * Describes a certificate with its DSS flag, thumbprint, serial number and expiry time.
 */
package ru.brirolor.extern.repository.model

import org.threeten.bp.OffsetDateTime

data class Certificate(
    val id: String,
    val isDss: Boolean,
    val thumbprint: String,
    val serialNumber: String,
    val validTo: OffsetDateTime
)
