/*
 * Which context DssInfoFragment was opened from, passed in its arguments.
 */
package ru.brirolor.extern.presentation.dss

enum class DssInfoContext {
    Banner,
    Document
}
