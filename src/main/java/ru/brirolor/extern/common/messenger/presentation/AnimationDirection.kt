/*
 * Two vertical directions, top-to-bottom and bottom-to-top, as an enum.
 */
package ru.brirolor.extern.common.messenger.presentation

enum class AnimationDirection { TopToBottom, BottomToTop }
