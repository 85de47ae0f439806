/*
 * Contract for the certificate-choice screen: a state stream for rendering, plus back and
 * selection callbacks that the screen invokes.
 */
package ru.brirolor.extern.feature.documentflow.domain.certificateChoice.decompose

import kotlinx.coroutines.flow.StateFlow

import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.feature.documentflow.presentation.certificateChoice.CertificateChoiceScreenState

interface CertificateChoiceComponent : BaseScreenComponent {
    /**
     * Read-only stream the screen collects for the list to draw.
     */
    val state: StateFlow<CertificateChoiceScreenState>
    fun onBackClick()
    /**
     * Receives the full certificate model picked by the user.
     */
    fun selectCertificate(certificate: CertificateInfo)
}
