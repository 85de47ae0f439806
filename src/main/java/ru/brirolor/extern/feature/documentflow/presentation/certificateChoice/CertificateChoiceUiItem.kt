package ru.brirolor.extern.feature.documentflow.presentation.certificateChoice

/**
 * Сертификат в списке выбора: отпечаток и серийный номер определяют его для подписи, описание и
 * срок действия показываются пользователю.
 */
data class CertificateChoiceUiItem(
    val thumbprint: String,
    val serialNumber: String,
    val description: String,
    val validTo: String,
)
