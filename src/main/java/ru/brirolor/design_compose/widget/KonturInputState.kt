/*
 * Lists four input states; DefaultInputColors.hintColor gives Default and Disabled the same hint
 * color.
 */
package ru.brirolor.design_compose.widget

enum class KonturInputState {
    Default,
    Disabled,
    Error,
    Correct,
}
