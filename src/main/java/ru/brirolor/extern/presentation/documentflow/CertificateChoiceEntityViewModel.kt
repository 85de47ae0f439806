/*
 * Carries one certificate row: its identifiers plus two display strings.
 */
package ru.brirolor.extern.presentation.documentflow

data class CertificateChoiceEntityViewModel(
    val thumbprint: String,
    val serialNumber: String,
    val certificateName: String,
    val certificateDate: String
)
