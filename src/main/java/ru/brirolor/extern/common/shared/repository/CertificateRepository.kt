package ru.brirolor.extern.common.shared.repository

import io.reactivex.internal.operators.single.SingleMap
import ru.brirolor.extern.common.shared.repository.model.Certificate

interface CertificateRepository {

    /**
     * The emitted list is nullable, so subscribers must treat null separately from an empty list.
     */
    val dssCertificates: SingleMap<*, List<Certificate>?>
}
