/*
 * Screen creator that builds a forbidden error fragment and passes it the boolean constructor flag
 * through an arguments bundle.
 */
package ru.brirolor.extern.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import ru.brirolor.extern.presentation.forbidden.error.ForbiddenErrorFragment

internal class ForbiddenErrorScreen(
    private val apiErrorResponseType: Boolean
) : Creator<FragmentFactory, Fragment> {
    override fun create(fragmentFactory: FragmentFactory): Fragment {
        return ForbiddenErrorFragment().apply {
            arguments = Bundle().apply {
                // The fragment has to read this flag under the exact key "ApiErrorResponseType".
                putBoolean("ApiErrorResponseType", apiErrorResponseType);
            }
        }
    }
}
