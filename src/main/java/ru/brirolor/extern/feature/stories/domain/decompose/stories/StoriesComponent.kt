/*
 * Screen contract for stories: the UI reads state and reports close and send-congratulations
 * clicks through these callbacks.
 */
package ru.brirolor.extern.feature.stories.domain.decompose.stories

import kotlinx.coroutines.flow.StateFlow
import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.feature.stories.presentation.StoriesStateUi

interface StoriesComponent : BaseScreenComponent {
    val state: StateFlow<StoriesStateUi>
    fun onCloseClick()
    fun onSendCongratulationsClick()
}
