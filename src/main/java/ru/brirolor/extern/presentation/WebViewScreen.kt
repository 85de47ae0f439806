/*
 * Screen creator that returns a new web view fragment whose loading URL is the string given to the
 * constructor.
 */
package ru.brirolor.extern.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator

internal class WebViewScreen(private val url: String) : Creator<FragmentFactory, Fragment> {
    override fun create(param: FragmentFactory): Fragment {
        return WebViewFragment()
                .apply { loadingUrl = url }
    }
}
