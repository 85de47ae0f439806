/*
 * Connects the stories store to the UI. On creation it registers a back handler and sends Init
 * with the feature. It then maps each store state to a StoriesStateUi, which is held in a scope
 * that can be cancelled. User clicks go to the store as Input actions, and a back press takes the
 * same path as the close button.
 */
package ru.brirolor.extern.feature.stories.domain.decompose.stories

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent.Companion.asStateFlow
import ru.brirolor.extern.common.baseFeature.disposableScope.cancelableCoroutineScope
import ru.brirolor.extern.common.baseFeature.extensions.customBackHandler
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.stories.StoriesArgs
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.feature.stories.domain.StoriesAction
import ru.brirolor.extern.feature.stories.presentation.StoriesStateUi

class DefaultStoriesComponent(
    componentContext: DefaultComponentContext,
    private val dependencies: StoriesDependencies,
    feature: StoriesArgs.Feature
) : StoriesComponent,
    ComponentContext by componentContext {

    /**
     * Scope tied to the component context; the state flow below is kept in it.
     */
    private val disposableCoroutineScope = componentContext.cancelableCoroutineScope()

    init {
        componentContext.backHandler.customBackHandler {
            onCloseClick()
        }
        // Sent once for each component instance, during construction.
        dependencies.store.proceed(StoriesAction.Init(feature))
    }

    override val state: StateFlow<StoriesStateUi> =
        dependencies.store.observeState().map {
            // Only a Complete value gives Loaded, while Error, Init and Loading all show Init, so
            // the UI does not tell an error apart from loading.
            when (val currentNewYearCongratulations = it.newYearCongratulation) {
                is ILCE.Error, is ILCE.Init, is ILCE.Loading -> StoriesStateUi.Init
                is ILCE.Complete -> {
                    val new = currentNewYearCongratulations.value
                    StoriesStateUi.Loaded(
                        template = new.template.toBannerUi(),
                        text = new.text,
                        dayOfMonth = new.date.dayOfMonth,
                        isViewed = new.isViewed
                    )
                }
            }
        }.asStateFlow(disposableCoroutineScope.coroutineScope, StoriesStateUi.Init)

    override fun onCloseClick() {
        dependencies.store.proceed(StoriesAction.Input.OnCloseClick)
    }

    override fun onSendCongratulationsClick() {
        // A missing user id is sent as an empty string instead of stopping the action.
        dependencies.store.proceed(
            StoriesAction.Input.OnSendCongratulationsClick(dependencies.authManager.userId.orEmpty())
        )
    }
}
