/*
 * Lists the two button states, enabled and disabled, as an enum.
 */
package ru.brirolor.design_compose.widget

enum class KonturButtonState {
    Enabled,
    Disabled,
}
