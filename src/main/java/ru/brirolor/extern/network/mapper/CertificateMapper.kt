/*
 * Converts the certificates listed in a deserialized ApiUser into repository Certificate models,
 * replacing every absent field with a default so each result holds non-null values.
 */
package ru.brirolor.extern.network.mapper

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import ru.brirolor.extern.common.shared.repository.model.Certificate
import ru.brirolor.extern.network.model.ApiCertificateType
import ru.brirolor.extern.network.model.ApiUser
import java.util.UUID

object CertificateMapper {

    @JvmStatic
    fun map(user: ApiUser): List<Certificate> {
        // A null certificate list yields an empty list, not null; otherwise entries map one to
        // one, in order.
        return user.certificates?.map { certificate ->
            Certificate(
                id = UUID.randomUUID().toString(),
                isDss = certificate.type === ApiCertificateType.Dss,
                thumbprint = certificate.thumbprint.orEmpty(),
                serialNumber = certificate.serialNumber.orEmpty(),
                validTo = certificate.validTo ?: OffsetDateTime.of(
                    LocalDateTime.of(
                        LocalDate.ofEpochDay(0),
                        LocalTime.MIN
                    ), ZoneOffset.UTC
                )
            )
        } ?: emptyList()
    }

}
