/*
 * Selects the cabinet API base endpoint, which CabinetSDK passes to backendUrlOr before stripping
 * a trailing slash. Debug and Staging share the same URL.
 */
package ru.brirolor.cabinetcore

sealed class CabinetCoreEnvironment {
    abstract val endpoint: String

    object Debug : CabinetCoreEnvironment() {
        override val endpoint: String = "https://api.sandbox.example/cabinet"
    }

    object Staging : CabinetCoreEnvironment() {
        override val endpoint: String = "https://api.sandbox.example/cabinet"
    }

    object Production : CabinetCoreEnvironment() {
        override val endpoint: String = "https://api.prod.example/cabinet"
    }
}
