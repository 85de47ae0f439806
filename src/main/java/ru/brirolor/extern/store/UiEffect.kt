/*
 * Marks effects delivered through Store.observeUiEffect, separate from CoreEffect values.
 */
package ru.brirolor.extern.store

interface UiEffect : Effect
