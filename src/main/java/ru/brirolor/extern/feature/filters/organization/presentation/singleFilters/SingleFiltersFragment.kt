/*
 * Shows the single-filters screen as Compose content inside a fragment. A Decompose component is
 * built lazily from the activity's back-pressed dispatcher and from dependencies taken from the DI
 * scope. The view returned from onCreateView renders SingleFiltersScreen in ExternTheme with that
 * component.
 */
package ru.brirolor.extern.feature.filters.organization.presentation.singleFilters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import com.arkivanov.decompose.defaultComponentContext

import kotlin.LazyThreadSafetyMode

import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.common.baseFeature.fragment.BaseDiDecomposeFragment
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.decompose.DefaultSingleFiltersComponent
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.decompose.SingleFiltersDependencies
import ru.brirolor.extern.feature.filters.organization.presentation.singleFilters.compose.SingleFiltersScreen

class SingleFiltersFragment: BaseDiDecomposeFragment() {

    override val component: BaseScreenComponent get() = componentLazy.value

    /**
     * NONE skips locking, so access must stay on the main thread; the component property and the
     * Compose content share this single instance.
     */
    private val componentLazy = lazy(LazyThreadSafetyMode.NONE) {
        DefaultSingleFiltersComponent(
            context = defaultComponentContext(requireActivity().onBackPressedDispatcher),
            dependencies = scope.getInstance(SingleFiltersDependencies::class.java, null),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ExternTheme {
                    // Passes the lazy's value, typed as DefaultSingleFiltersComponent, rather than
                    // the component property, which is typed only as BaseScreenComponent.
                    SingleFiltersScreen(
                        component = componentLazy.value,
                    )
                }
            }
        }
    }

}
