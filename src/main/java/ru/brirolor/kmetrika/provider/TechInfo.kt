/*
 * Plain holder for device system version, app version name and a JSON string, all nullable.
 */
package ru.brirolor.kmetrika.provider

internal data class TechInfo(
    val deviceSystemVersion: String?,
    val appVersionName: String?,
    val jsonValue: String?
)
