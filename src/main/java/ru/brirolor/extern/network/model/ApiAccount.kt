/*
 * Holds one account as Gson reads it from JSON, with every field nullable and null when its key is
 * absent. Value equality and hashing cover all six fields, so two accounts are equal only when
 * every field matches. toString prints each field.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName
import ru.brirolor.extern.common.shared.repository.model.UserRole

class ApiAccount {

    @SerializedName("id")
    val id: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("inn")
    val inn: String? = null

    @SerializedName("kpp")
    val kpp: String? = null

    @SerializedName("webAccess")
    val webAccess: ApiWebAccessType? = null

    @SerializedName("role")
    val role: UserRole? = null

    /**
     * Fields are compared in declaration order, and the method returns false at the first
     * mismatch; a null field equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ApiAccount) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (inn != other.inn) {
            return false
        }
        if (kpp != other.kpp) {
            return false
        }
        if (webAccess != other.webAccess) {
            return false
        }
        return role == other.role
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, and each step multiplies by 31 before adding the next field,
        // which keeps the hash consistent with equals.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (inn?.hashCode() ?: 0)
        result = 31 * result + (kpp?.hashCode() ?: 0)
        result = 31 * result + (webAccess?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiAccount(" +
            "id=$id, " +
            "name=$name, " +
            "inn=$inn, " +
            "kpp=$kpp, " +
            "webAccess=$webAccess, " +
            "role=$role" +
            ")"
    }

}
