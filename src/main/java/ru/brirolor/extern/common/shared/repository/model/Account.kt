/*
 * Holds an account's id, name, inn, kpp, access flag and role as an immutable value that can be
 * passed in an Android Parcel. Equality and hashCode cover all six fields, so two instances with
 * the same data count as the same key in sets and maps. The Parcel constructor must read the
 * fields in the order writeToParcel writes them: four strings, an Int for the flag, then the role
 * name.
 */
package ru.brirolor.extern.common.shared.repository.model

import android.os.Parcel
import android.os.Parcelable

class Account(
    val id: String,
    val name: String,
    val inn: String,
    val kpp: String,
    val hasAccess: Boolean,
    val role: UserRole
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Account) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (inn != other.inn) return false
        if (kpp != other.kpp) return false
        if (hasAccess != other.hasAccess) return false
        if (role != other.role) return false

        return true
    }

    /**
     * Each field is folded in as 31 * result + hash, starting from the id's hash, so the field
     * order changes the result.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + inn.hashCode()
        result = 31 * result + kpp.hashCode()
        result = 31 * result + hasAccess.hashCode()
        result = 31 * result + role.hashCode()
        return result
    }

    override fun toString(): String {
        return "Account(id=$id, name=$name, inn=$inn, kpp=$kpp, hasAccess=$hasAccess, role=$role)"
    }

    /**
     * The !! calls throw NullPointerException if the parcel holds a null string. UserRole.valueOf
     * throws for a role name with no matching constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        UserRole.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(inn)
        parcel.writeString(kpp)
        // The flag is written as 1 or 0. The reader treats any nonzero Int as true.
        parcel.writeInt(if (hasAccess) 1 else 0)
        parcel.writeString(role.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Account> {
            override fun createFromParcel(parcel: Parcel): Account {
                return Account(parcel)
            }

            override fun newArray(size: Int): Array<Account?> {
                return arrayOfNulls(size)
            }
        }
    }
}
