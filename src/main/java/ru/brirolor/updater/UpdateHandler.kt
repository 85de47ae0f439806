package ru.brirolor.updater

import ru.brirolor.updater.domain.UpdateInteractor

internal class UpdateHandler(
    val contextHolder: UpdateContextHolder,
    val updateInteractor: UpdateInteractor,
) {

    /**
     * Shows the result on the activity in front, or on the next tracked activity that resumes.
     */
    fun handleUpdateRemoteConfigInContext(result: UpdateResult) {
        val action = HandleUpdateRemoteConfigAction(this, result)
        val activity = contextHolder.weakContext?.get()
        if (activity != null) {
            action(activity)
        } else {
            contextHolder.weakTask = action
        }
    }
}
