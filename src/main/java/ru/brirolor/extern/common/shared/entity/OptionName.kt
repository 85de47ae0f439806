/*
 * Names of options, with one constant, EnableDecryptedContents.
 */
package ru.brirolor.extern.common.shared.entity

enum class OptionName {
    EnableDecryptedContents,
}
