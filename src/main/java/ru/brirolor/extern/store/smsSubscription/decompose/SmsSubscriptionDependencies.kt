/*
 * Groups the store and the effect handler that the SMS subscription component sends actions to and
 * observes.
 */
package ru.brirolor.extern.store.smsSubscription.decompose

import ru.brirolor.extern.store.global.GlobalStore
import ru.brirolor.extern.store.smsSubscription.SmsSubscriptionAsyncHandler

class SmsSubscriptionDependencies(
    val store: GlobalStore,
    val smsSubscriptionAsyncHandler: SmsSubscriptionAsyncHandler,
)
