/*
 * Stories event bus; subscribers use the inherited rxBusSubject, a PublishSubject.
 */
package ru.brirolor.extern.common.shared.rxBus.feature.stories

import ru.brirolor.extern.common.shared.rxBus.BaseRxBus

class DefaultStoriesRxBus : BaseRxBus<StoriesRxBusActions>()
