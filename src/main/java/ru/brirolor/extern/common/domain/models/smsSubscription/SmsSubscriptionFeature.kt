/*
 * Main or Settings; the SMS subscription screens in ScreensProvider take one as an argument.
 */
package ru.brirolor.extern.common.domain.models.smsSubscription

enum class SmsSubscriptionFeature {
    Main, Settings
}
