package ru.brirolor.extern

/**
 * The build's type and flavour, as Android's build writes them for the app's package.
 */
object BuildConfig {
    const val BUILD_TYPE = "debug"
    const val FLAVOR = "playMarket"
}
