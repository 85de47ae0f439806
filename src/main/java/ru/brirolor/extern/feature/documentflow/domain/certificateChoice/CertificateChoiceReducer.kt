/*
 * Declares the certificate-choice reducer, which adds nothing to BaseReducer.
 */
package ru.brirolor.extern.feature.documentflow.domain.certificateChoice

import ru.brirolor.extern.common.shared.base.reducer.BaseReducer

class CertificateChoiceReducer : BaseReducer()
