/*
 * Supplies Cicerone with a new AccountContainer fragment on each create call, ignoring the passed
 * FragmentFactory and constructing the fragment directly.
 */
package ru.brirolor.extern.feature.account.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.Creator

import ru.brirolor.extern.feature.account.presentation.flow.AccountContainer

internal class AccountContainerCreator : Creator<FragmentFactory, Fragment> {
    override fun create(factory: FragmentFactory): Fragment {
        return AccountContainer()
    }
}
