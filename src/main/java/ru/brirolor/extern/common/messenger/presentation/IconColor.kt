package ru.brirolor.extern.common.messenger.presentation

/**
 * Tint of a message's icon.
 */
enum class IconColor {
    Red,
    Green,
    White
}
