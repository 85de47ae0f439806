/*
 * Navigation target that builds the Fragment to show when asked.
 */
package ru.brirolor.cabinet.presentation

import androidx.fragment.app.Fragment

interface CabinetScreen {
    fun getFragment(): Fragment
}
