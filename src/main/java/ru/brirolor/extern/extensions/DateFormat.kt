package ru.brirolor.extern.extensions

/**
 * The date formats live in common.shared.extensions; this name keeps the older imports working.
 */
typealias DateFormat = ru.brirolor.extern.common.shared.extensions.DateFormat
