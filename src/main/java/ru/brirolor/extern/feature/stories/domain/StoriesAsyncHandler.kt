/*
 * Declares the stories async handler type as a CoroutineAsyncHandler with no added members.
 */
package ru.brirolor.extern.feature.stories.domain

import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler

interface StoriesAsyncHandler : CoroutineAsyncHandler
