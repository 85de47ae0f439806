package ru.brirolor.design_compose.widget

/**
 * KonturTextField takes the same states and sizes as KonturInput.
 */
typealias KonturTextFieldState = KonturInputState
typealias KonturTextFieldSize = KonturInputSize
