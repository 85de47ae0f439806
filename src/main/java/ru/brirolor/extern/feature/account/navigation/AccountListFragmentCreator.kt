/*
 * Gives Cicerone navigation a new AccountListFragment on every create call, constructing it
 * directly rather than through the supplied FragmentFactory.
 */
package ru.brirolor.extern.feature.account.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.Creator

import ru.brirolor.extern.feature.account.presentation.account.AccountListFragment

internal class AccountListFragmentCreator : Creator<FragmentFactory, Fragment> {
    override fun create(factory: FragmentFactory): Fragment {
        return AccountListFragment()
    }
}
