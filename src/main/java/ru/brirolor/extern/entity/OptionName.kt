/*
 * Enum of option names; EnableDecryptedContents corresponds by name to
 * Options.enableDecryptedContents.
 */
package ru.brirolor.extern.entity

enum class OptionName {
    EnableDecryptedContents
}
