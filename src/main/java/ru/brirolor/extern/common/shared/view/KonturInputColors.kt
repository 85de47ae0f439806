/*
 * Names a TextFieldColors subtype for Kontur input colour sets and adds no members.
 */
package ru.brirolor.extern.common.shared.view

import androidx.compose.material.TextFieldColors

interface KonturInputColors : TextFieldColors
