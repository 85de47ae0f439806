/*
 * Names the two onboarding kinds: notification settings and New Year.
 */
package ru.brirolor.extern.common.shared.presentation.onboarding

enum class OnboardingType {

    NotificationSettings,

    NewYear
}
