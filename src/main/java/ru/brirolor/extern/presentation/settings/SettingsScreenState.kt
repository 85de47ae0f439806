/*
 * Immutable snapshot of what the settings screen shows: account and user labels, loading and error
 * flags, and the fingerprint and decrypted-content switches.
 */
package ru.brirolor.extern.presentation.settings

data class SettingsScreenState(
    val isSingleAccount: Boolean,
    val activeAccount: String?,
    val activeAccountRequisites: String?,
    val activeUser: String,
    val isLoading: Boolean,
    val isErrorVisible: Boolean,
    val isFingerprintCheckActive: Boolean,
    val isFingerprintCheckSupported: Boolean,
    val isDecryptedContentsEnabled: Boolean,
    val highlightDecryptedSwitch: Boolean
)
