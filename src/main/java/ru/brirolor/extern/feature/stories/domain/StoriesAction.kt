/*
 * Defines the actions the stories reducer handles. Init starts a feature, Input carries user
 * clicks, and Requests carries results that the async handler feeds back into the store after
 * loading.
 */
package ru.brirolor.extern.feature.stories.domain

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.stories.StoriesArgs
import ru.brirolor.extern.common.shared.repository.model.newYear.NewYearCongratulation
import ru.brirolor.extern.common.shared.store.Action

sealed class StoriesAction : Action {

    data class Init(val feature: StoriesArgs.Feature) : StoriesAction()

    sealed class Input : StoriesAction() {
        object OnCloseClick : Input()
        data class OnSendCongratulationsClick(val portalUserId: String) : Input()
    }

    sealed class Requests : StoriesAction() {
        data class LoadedNewYearStory(val result: NetworkResult<List<NewYearCongratulation>>) : Requests()
    }
}
