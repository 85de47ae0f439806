/*
 * Immutable value wrapping a single feedback message string.
 */
package ru.brirolor.extern.entity

data class Feedback(val message: String)
