/*
 * Provides a click callback that takes an id string and ignores it.
 */
package ru.brirolor.extern.feature.account.presentation.account.compose

internal val ItemClickHandler: (String) -> Unit = {

}
