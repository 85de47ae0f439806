/*
 * Supplies the Cicerone screen creator that builds a new CalendarFragment on every call and
 * ignores the FragmentFactory it is given.
 */
package ru.brirolor.extern.feature.calendar.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.Creator

import ru.brirolor.extern.feature.calendar.presentation.CalendarFragment

internal class CalendarFragmentCreator : Creator<FragmentFactory, Fragment> {
    override fun create(it: FragmentFactory) = CalendarFragment()
}
