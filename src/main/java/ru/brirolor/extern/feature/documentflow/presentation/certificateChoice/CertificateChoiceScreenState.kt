package ru.brirolor.extern.feature.documentflow.presentation.certificateChoice

/**
 * Состояние экрана выбора сертификата для подписи.
 */
data class CertificateChoiceScreenState(
    val items: List<CertificateChoiceUiItem>,
)
