/*
 * Holds a PinStorage instance, exposed as its public storage property.
 */
package ru.brirolor.pinlock.migration

import ru.brirolor.pinlock.PinStorage

class PinMigrations(
    val storage: PinStorage
){

}
