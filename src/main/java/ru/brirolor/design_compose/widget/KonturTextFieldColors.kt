/*
 * Marker type over Material TextFieldColors that adds no members of its own.
 */
package ru.brirolor.design_compose.widget

import androidx.compose.material.TextFieldColors

interface KonturTextFieldColors : TextFieldColors
