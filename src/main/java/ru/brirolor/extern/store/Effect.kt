/*
 * Common parent of CoreEffect and UiEffect; declares no members itself.
 */
package ru.brirolor.extern.store

interface Effect
