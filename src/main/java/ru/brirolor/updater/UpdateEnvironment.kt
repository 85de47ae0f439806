/*
 * Per-environment remote settings: fetch interval, forced-update URL and config key names.
 */
package ru.brirolor.updater

interface UpdateEnvironment {
    val fetchInterval: UpdateInterval
    val forceUpdateUrl: String
    val recommendedUpdateKey: String
    val supportedUpdateKey: String
}
