/*
 * Screen creator that returns a new web view fragment with its loading URL set to a fixed policy
 * page address.
 */
package ru.brirolor.extern.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator

internal class PrivacyPolicyScreen : Creator<FragmentFactory, Fragment> {
    override fun create(param: FragmentFactory): Fragment {
        return WebViewFragment()
                .apply { loadingUrl = "https://company.example/about/policy" }
    }
}
