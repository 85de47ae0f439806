/*
 * Appends the application type's text and then the character to the given builder, and returns the
 * builder's entire contents.
 */
package ru.brirolor.extern.analytics

import ru.brirolor.extern.common.shared.repository.model.dssCrypto.DssApplicationType

internal object DssBatchDecryptFailText {
    fun append(stringBuilder: StringBuilder, dssApplicationType: DssApplicationType, character: Char): String {
        stringBuilder.append(dssApplicationType)
        stringBuilder.append(character)
        return stringBuilder.toString()
    }
}
