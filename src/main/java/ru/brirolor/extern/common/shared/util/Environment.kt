/*
 * Exposes build type and flavor checks from BuildConfig as flags computed once, on first access to
 * the object.
 */
package ru.brirolor.extern.common.shared.util

import ru.brirolor.extern.BuildConfig

object Environment {

    /**
     * Build type checks are exact and case-sensitive, while the flavor check below ignores case.
     */
    val isDebug = BuildConfig.BUILD_TYPE.equals("debug")
    val isStaging = BuildConfig.BUILD_TYPE.equals("staging")
    val isRelease = BuildConfig.BUILD_TYPE.equals("release")

    init {
        BuildConfig.FLAVOR.equals("appGallery", ignoreCase = true)
    }

    val isPlayMarket = BuildConfig.FLAVOR.equals("playMarket", ignoreCase = true)
}
