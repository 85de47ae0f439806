/*
 * Holds the current user as deserialized from JSON: three name parts and a list of certificates.
 * UserMapper reads the names and CertificateMapper reads the certificates. Equality, hashing and
 * toString cover all four fields.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

class ApiUser {

    /**
     * The property names differ from the JSON keys: name reads firstName, surname reads lastName,
     * and patronymic reads middleName.
     */
    @SerializedName("firstName")
    val name: String? = null

    @SerializedName("lastName")
    val surname: String? = null

    @SerializedName("middleName")
    val patronymic: String? = null

    @SerializedName("certificates")
    val certificates: List<ApiCertificate>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ApiUser) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (surname != other.surname) {
            return false
        }
        if (patronymic != other.patronymic) {
            return false
        }
        // The certificate lists are compared element by element with each ApiCertificate's equals,
        // in order.
        if (certificates != other.certificates) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each null field contributes 0, and the running value is multiplied by 31 before the next
        // field is added.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (surname?.hashCode() ?: 0)
        result = 31 * result + (patronymic?.hashCode() ?: 0)
        result = 31 * result + (certificates?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiUser(" +
            "name=$name, " +
            "surname=$surname, " +
            "patronymic=$patronymic, " +
            "certificates=$certificates" +
            ")"
    }

}
