/*
 * Carries the shared document-flow store and string lookup into the certificate-choice component.
 */
package ru.brirolor.extern.feature.documentflow.domain.certificateChoice.decompose

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore

class CertificateChoiceDependencies(
    val store: DocumentFlowStore,
    val resourceProvider: ResourceProvider,
)
