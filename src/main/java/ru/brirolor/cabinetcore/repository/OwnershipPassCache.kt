/*
 * Holds an ownership pass and its last verification time; the empty companion gives companion
 * extensions a target.
 */
package ru.brirolor.cabinetcore.repository

import io.ktor.util.date.GMTDate

data class OwnershipPassCache(val ownershipPass: String, val lastTimeOwnershipVerification: GMTDate) {
    companion object
}
