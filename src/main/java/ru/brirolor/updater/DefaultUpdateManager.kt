/*
 * Starts update checking from a config. init obtains the UpdateScope for the config, then, for the
 * Auto flow, creates an UpdateLifecycleManager with the scope's update handler. It also registers
 * activity callbacks sharing the scope's context holder, so results found later can reach a
 * resumed activity.
 */
package ru.brirolor.updater

import ru.brirolor.updater.di.UpdateScope
import ru.brirolor.updater.worker.UpdateLifecycleManager

internal class DefaultUpdateManager(
    private val config: UpdateConfig,
) : UpdateManager {

    private val scope by lazy {
        UpdateScope.getInstance(config)
    }

    override fun init() {
        UpdateScope.getInstance(config)
        when (val flow = config.handleFlow) {
            is UpdateHandleFlow.Auto -> initAutoFlow(flow)
        }
    }

    private fun initAutoFlow(flow: UpdateHandleFlow.Auto) {
        val application = config.application
        UpdateLifecycleManager(application, scope.updateHandler)
        application.registerActivityLifecycleCallbacks(
            UpdateLifecycleCallbacks(
                contextHolder = scope.contextHolder,
                trackActivities = flow.trackActivities,
            )
        )
    }
}
