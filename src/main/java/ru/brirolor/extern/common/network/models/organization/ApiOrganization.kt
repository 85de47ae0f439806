/*
 * Gson model of an organization with a required id and optional name, inn, kpp and status,
 * compared by value across all five fields.
 */
package ru.brirolor.extern.common.network.models.organization

import com.google.gson.annotations.SerializedName

class ApiOrganization {

    /**
     * As lateinit, reading id before Gson has filled it, for example when the JSON lacks "id",
     * throws UninitializedPropertyAccessException, and so do equals, hashCode and toString.
     */
    @SerializedName("id")
    lateinit var id: String
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("inn")
    var inn: String? = null
        private set

    @SerializedName("kpp")
    var kpp: String? = null
        private set

    @SerializedName("status")
    var status: ApiCalendarOrganizationStatus? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiOrganization) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (inn != other.inn) return false
        if (kpp != other.kpp) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31; a null optional field adds 0, so any two objects
        // that equals matches get the same hash.
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (inn?.hashCode() ?: 0)
        result = 31 * result + (kpp?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiOrganization(id=$id, name=$name, inn=$inn, kpp=$kpp, status=$status)"
    }
}
