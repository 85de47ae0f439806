/*
 * Reducer that only keeps a public screens provider and adds no behavior to BaseReducer.
 */
package ru.brirolor.extern.store.documentflowlist

import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.shared.base.reducer.BaseReducer

class BannerReducer(
    val screensProvider: ScreensProvider
) : BaseReducer() {

}
