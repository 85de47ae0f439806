/*
 * Update outcomes, each paired with its lowercase string form.
 */
package ru.brirolor.updater

enum class UpdateResult(val value: String) {

    Recommended("recommended"),
    Required("required"),
    None("none");

    companion object
}
