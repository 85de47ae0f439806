/*
 * Pairs a visible item index with an integer threshold value.
 */
package ru.brirolor.extern.common.shared.view

data class ScrollInformation(
    val visibleIndex : Int,
    val visibleThreshold : Int
)
