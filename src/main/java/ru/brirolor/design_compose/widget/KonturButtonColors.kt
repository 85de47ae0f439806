/*
 * Declares an empty marker interface for button color sets, with no members.
 */
package ru.brirolor.design_compose.widget

interface KonturButtonColors
