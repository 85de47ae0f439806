/*
 * Shows the stories screen inside a fragment. A Decompose component is built lazily from three
 * inputs: the fragment's args, the activity's back-press dispatcher and dependencies taken from
 * the DI scope. It is then exposed to the base class as component and drawn through Compose.
 * Whichever reads it first creates it, either the base class or the composition, so args must
 * already be set by then.
 */
package ru.brirolor.extern.feature.stories.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView

import com.arkivanov.decompose.defaultComponentContext
import com.google.accompanist.systemuicontroller.rememberSystemUiController

import kotlin.LazyThreadSafetyMode

import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.common.baseFeature.fragment.BaseDiDecomposeFragment
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.stories.StoriesArgs
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.util.fragmentArgument
import ru.brirolor.extern.feature.stories.domain.decompose.stories.DefaultStoriesComponent
import ru.brirolor.extern.feature.stories.domain.decompose.stories.StoriesComponent
import ru.brirolor.extern.feature.stories.domain.decompose.stories.StoriesDependencies
import ru.brirolor.extern.feature.stories.presentation.compose.StoriesScreen

import toothpick.ktp.extension.getInstance

internal class StoriesFragment : BaseDiDecomposeFragment() {

    /**
     * NONE mode skips synchronization, so first access has to happen on one thread.
     * requireActivity throws if the fragment is not attached when this first runs.
     */
    private val storiesComponent: StoriesComponent by lazy(LazyThreadSafetyMode.NONE) {
        DefaultStoriesComponent(
            componentContext = defaultComponentContext(onBackPressedDispatcher = requireActivity().onBackPressedDispatcher),
            dependencies = scope.getInstance<StoriesDependencies>(),
            feature = args.feature
        )
    }

    override val component: BaseScreenComponent
        get() = storiesComponent

    var args by fragmentArgument<StoriesArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ExternTheme {
                    // This is called during composition, so it sets black system bars again each
                    // time this content recomposes.
                    rememberSystemUiController().setSystemBarsColor(Color.Black)
                    StoriesScreen(
                        component = storiesComponent
                    )
                }
            }
        }
    }
    
    companion object
}
