/*
 * Gson model of the certificates needed for signing and their status, with value-based equality
 * and hashing over both nullable fields.
 */
package ru.brirolor.extern.common.network.models.signCertificate

import com.google.gson.annotations.SerializedName

import ru.brirolor.extern.common.network.models.document.ApiDocumentCertificate

/**
 * Информация о необходимых сертификатах
 * @param status Статус
 * @param certificates Список сертификатов
 *
 */
class ApiSignCertificates {

    @SerializedName("status")
    var status: ApiSignCertificatesStatusValue? = null
        private set

    @SerializedName("certificates")
    var certificates: List<ApiDocumentCertificate>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiSignCertificates) return false

        if (certificates != other.certificates) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes certificates first and then status; a null field adds 0, so an instance with both
        // fields null hashes to 0 (31 * 0 + 0).
        var result = certificates?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiSignCertificates(certificates=$certificates, status=$status)"
    }
}
