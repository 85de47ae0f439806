/*
 * Four states an input can take: default, disabled, error, correct.
 */
package ru.brirolor.extern.common.shared.view

enum class KonturInputState {
    Default,
    Disabled,
    Error,
    Correct
}
