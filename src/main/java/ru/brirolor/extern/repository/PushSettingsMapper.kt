/*
 * Converts the push-settings response into a list of NotificationSettings, one per subscription
 * with its groups, keeping their order. Input that is not ApiPushSettings throws
 * ClassCastException, which inside Single.map becomes an error signal.
 */
package ru.brirolor.extern.repository

import ru.brirolor.extern.common.shared.entity.pushSettings.NotificationSettings
import ru.brirolor.extern.common.shared.entity.pushSettings.SubscriptionGroup
import ru.brirolor.extern.network.model.pushSettings.ApiPushSettings

// .map ApiPushSettings to List<NotificationSettings>
class PushSettingsMapper(
    val repository: OptionRepository
) : (Any)-> Any {
    override fun invoke(it: Any): Any {
        val settings = it as ApiPushSettings

        // An empty subscriptions list gives an empty result.
        return settings.subscriptions.map { subscription ->
            NotificationSettings(
                subscription.title,
                subscription.groups.map { group ->
                    SubscriptionGroup(
                        group.groupId,
                        group.title,
                        group.isEnabled
                    )
                }
            )
        }
    }
}
