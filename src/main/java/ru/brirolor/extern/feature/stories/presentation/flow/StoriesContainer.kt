/*
 * Hosts the stories flow as a fragment whose navigation is driven by a decompose component. The
 * StoriesArgs are written to the instance state bundle on save and put back before super.onCreate,
 * so the component, built lazily from the args and the DI scope on first access, sees the restored
 * values. Navigation is started only when the child fragment manager is empty.
 */
package ru.brirolor.extern.feature.stories.presentation.flow

import android.os.Build
import android.os.Bundle
import android.view.View

import com.arkivanov.decompose.defaultComponentContext

import kotlin.LazyThreadSafetyMode

import ru.brirolor.extern.R
import ru.brirolor.extern.common.baseFeature.decompose.FlowContainerComponent
import ru.brirolor.extern.common.baseFeature.fragment.BaseDiDecomposeFlowFragment
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.stories.StoriesArgs
import ru.brirolor.extern.common.shared.util.fragmentArgument
import ru.brirolor.extern.feature.stories.domain.decompose.storiesContainer.DefaultStoriesContainerComponent
import ru.brirolor.extern.feature.stories.domain.decompose.storiesContainer.StoriesContainerDependencies

import toothpick.ktp.extension.getInstance

internal class StoriesContainer : BaseDiDecomposeFlowFragment(
    fragmentLayout = R.layout.fragment_stories_container,
    containerId = R.id.stories_flow_container
) {

    internal var args: StoriesArgs by fragmentArgument()

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the component must be first read on one thread.
     * It captures args at that moment, and later assignments to args do not reach it.
     */
    override val component: FlowContainerComponent by lazy(LazyThreadSafetyMode.NONE) {
        DefaultStoriesContainerComponent(
            componentContext = defaultComponentContext(requireActivity().onBackPressedDispatcher),
            dependencies = scope.getInstance<StoriesContainerDependencies>(),
            scope = scope,
            args = args
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val savedArgs = savedInstanceState?.run {
            // API 33 and later has a typed getParcelable. Older versions use the deprecated
            // untyped call with a safe cast, which gives null for a missing or foreign value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(SAVE_INSTANCE_ARGS, StoriesArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable(SAVE_INSTANCE_ARGS) as? StoriesArgs
            }
        }

        // A null savedArgs keeps the args already set through fragmentArgument.
        savedArgs?.let { args = it }

        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved before super so the args sit in the same bundle that onCreate reads after
        // recreation.
        outState.putParcelable(SAVE_INSTANCE_ARGS, args)

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Children already present mean the fragment manager restored them after recreation, so
        // navigation is not started a second time.
        if (childFragmentManager.fragments.isEmpty()) {
            component.startNavigation()
        }
    }

    companion object {
        const val SAVE_INSTANCE_ARGS = "SAVE_INSTANCE_ARGS"
    }
}
