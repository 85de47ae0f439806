/*
 * Lists four button style variants as an enum, in declaration order.
 */
package ru.brirolor.design_compose.widget

enum class KonturButtonStyle {
    Primary,
    OverlayPrimary,
    Secondary,
    Tertiary,
}
