package ru.brirolor.extern.store.smsSubscription

import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler

/**
 * Стор событий по SMS-доступам
 */
interface SmsSubscriptionAsyncHandler: CoroutineAsyncHandler
