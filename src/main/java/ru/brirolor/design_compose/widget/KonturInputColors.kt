/*
 * Marks input color sets as Material TextFieldColors that Compose may treat as stable.
 */
package ru.brirolor.design_compose.widget

import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Stable

@Stable
interface KonturInputColors : TextFieldColors
