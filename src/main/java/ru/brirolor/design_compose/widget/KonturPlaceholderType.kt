/*
 * Lists two placeholder size variants, small and large, as an enum.
 */
package ru.brirolor.design_compose.widget

enum class KonturPlaceholderType {
    Small,
    Large,
}
