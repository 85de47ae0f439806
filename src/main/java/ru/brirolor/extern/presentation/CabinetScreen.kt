/*
 * Navigation screen creator that ignores the supplied fragment factory and builds a fresh cabinet
 * fragment, with no arguments, on each call.
 */
package ru.brirolor.extern.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import ru.brirolor.cabinet.CabinetManager
import ru.brirolor.cabinet.presentation.CabinetFragment

internal class CabinetScreen(private val cabinetManager: CabinetManager) : Creator<FragmentFactory, Fragment> {
    override fun create(fragmentFactory: FragmentFactory): Fragment {
        return CabinetFragment()
    }
}
