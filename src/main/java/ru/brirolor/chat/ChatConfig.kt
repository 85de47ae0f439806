/*
 * Bundles the chat module's dependencies and checks the context provider at construction. A blank
 * appId or topic, or a wrong platform suffix, throws IllegalArgumentException.
 */
package ru.brirolor.chat

import android.app.Application
import okhttp3.Interceptor

class ChatConfig(
    val application: Application,
    val environment: ChatEnvironment,
    val contextProvider: ChatContextProvider,
    val lifecycle: ChatLifecycle,
    val onUnauthorizedListener: OnUnauthorizedListener,
    val logger: ChatLogger,
) {
    val interceptors: Collection<Interceptor> = listOf()

    /**
     * Each getter is read once here; values it returns later are not rechecked.
     */
    init {
        require(contextProvider.getAppId().isNotBlank()) {
            "Context provider appId is empty"
        }

        require(contextProvider.getTopic().isNotBlank()) {
            "Context provider topic is empty"
        }

        // Only the suffix is checked, so "shop-mobile-android" passes and "shop-android" fails.
        require(contextProvider.getPlatform().endsWith("-mobile-android")) {
            "Context provider platform must match pattern <project name>-mobile-android"
        }
    }
}
