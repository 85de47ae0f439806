/*
 * Holds the list of congratulation strings from the server's JSON, or null when the key is absent.
 * Equality and hashing delegate to the list itself, so two instances match when their lists hold
 * equal strings in the same order.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

class ApiNewYearCongratulations {

    @SerializedName(value = "congratulations")
    val congratulations: List<String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ApiNewYearCongratulations) {
            return false
        }
        if (congratulations != other.congratulations) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, and a non-null list uses its element-based hash.
        return congratulations?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ApiNewYearCongratulations(" +
            "congratulations=$congratulations" +
            ")"
    }
}
