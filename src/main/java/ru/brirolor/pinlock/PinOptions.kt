/*
 * Serializable options for the pin screen holding a single flag fixed at true, so every instance
 * is equal and hashes to 1.
 */
package ru.brirolor.pinlock

import java.io.Serializable

class PinOptions : Serializable {

    /**
     * Доступна ли кнопка "Назад"?
     */
    val isBackNavigationAvailable: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinOptions) return false

        if (isBackNavigationAvailable != other.isBackNavigationAvailable) return false

        return true
    }

    override fun hashCode(): Int = if (isBackNavigationAvailable) 1 else 0

    override fun toString(): String = "PinOptions(isBackNavigationAvailable=$isBackNavigationAvailable)"

}
