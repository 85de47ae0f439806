/*
 * Identifies a certificate by its thumbprint and serial number only.
 */
package ru.brirolor.extern.repository.model

data class CertificateInfo(
    val thumbprint: String,
    val serialNumber: String
)
